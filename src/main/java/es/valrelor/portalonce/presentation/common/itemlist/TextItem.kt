/*
 * List row model that holds display text and a flag marking it as a header.
 */
package es.valrelor.portalonce.presentation.common.itemlist

import es.valrelor.portalonce.domain.model.DomainModel

data class TextItem(
    val text: String,
    val isHeader: Boolean = false
) : DomainModel()

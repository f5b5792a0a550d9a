/*
 * Base menu entry: a numeric id dispatched on click, a title, an image resource, and navigation,
 * link and accessibility flags.
 */
package es.valrelor.portalonce.presentation.managment.sections.model

import es.valrelor.portalonce.domain.model.DomainModel

open class SectionItem(
    val id: Int,
    val title: String,
    val image: Int = 0,
    val navigable: Boolean = true,
    val isLink: Boolean = false,
    val contentDescription: String? = null
) : DomainModel()

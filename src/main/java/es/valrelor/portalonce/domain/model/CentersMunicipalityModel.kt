/*
 * Bundles the centers, as CodeItem entries, with an ErrorModel and text.
 */
package es.valrelor.portalonce.domain.model

import app.domain.selector.CodeItem

data class CentersMunicipalityModel(
    val error: ErrorModel,
    val text: String,
    val centers: List<CodeItem>
) : DomainModel()

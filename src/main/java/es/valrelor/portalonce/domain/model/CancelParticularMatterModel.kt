/*
 * Bundles the cancel-item list with an ErrorModel and accompanying text.
 */
package es.valrelor.portalonce.domain.model

class CancelParticularMatterModel (
    val particularMattersList: List<CancelParticularMatterItemModel>,
    val errorModel : ErrorModel,
    val text : String
) : DomainModel()

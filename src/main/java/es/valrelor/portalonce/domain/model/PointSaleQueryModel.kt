/*
 * The PDF file and the empty-result warning are optional; the ErrorModel is always present.
 */
package es.valrelor.portalonce.domain.model

data class PointSaleQueryModel(
    val filePDF: String?,
    val warningTextEmpty: String?,
    val error: ErrorModel
) : DomainModel()

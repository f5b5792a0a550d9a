/*
 * A single product's code, date and description, each nullable, alongside an optional error.
 */
package es.valrelor.portalonce.domain.model

data class ProductModel (
    val productCode: String?,
    val productDate: String?,
    val productDesc: String?,
    val error: ErrorModel?
): DomainModel()

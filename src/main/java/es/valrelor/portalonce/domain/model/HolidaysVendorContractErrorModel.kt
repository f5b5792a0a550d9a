/*
 * Pairs a private contract-type string with a required, non-null error value.
 */
package es.valrelor.portalonce.domain.model

class HolidaysVendorContractErrorModel (
    private val contractType: String,
    val error: ErrorModel
): DomainModel()

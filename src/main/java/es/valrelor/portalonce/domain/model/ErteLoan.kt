/*
 * Nullable amount and date, both held as strings rather than parsed values.
 */
package es.valrelor.portalonce.domain.model

data class ErteLoan(
    val amount: String?,
    val date: String?
) : DomainModel()

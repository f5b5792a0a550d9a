/*
 * Error descriptor whose default idError of 0 makes a bare ErrorModel() a success.
 */
package es.valrelor.portalonce.domain.model

data class ErrorModel(
    val idError: Int? = 0,
    val businessName: Any? = null,
    val sourceSQL: String? = "",
    val msgError: String? = "",
    val source: String? = "",
) : DomainModel() {
    /**
     * A null idError counts as failure, not success.
     */
    fun isIdErrorZero(): Boolean = idError != null && idError == 0

    fun isSuccess() = isIdErrorZero()
}

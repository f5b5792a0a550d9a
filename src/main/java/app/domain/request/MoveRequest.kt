package app.domain.request

/**
 * Passbook download parameters for the ONCE card.
 */
data class MoveRequest(
    val passTypeId: String,
    val fullName: String,
    val serialNumber: String
)

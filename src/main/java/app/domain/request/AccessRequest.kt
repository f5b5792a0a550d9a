package app.domain.request

/**
 * Excess hours to authorise and, in year, the reason the user types (sent as the request's
 * reason); the repository sends the first five entries.
 */
data class AccessRequest(
    val year: String,
    val excessHours: List<ExcessHour>
)

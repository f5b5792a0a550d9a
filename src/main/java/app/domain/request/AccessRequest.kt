package app.domain.request

/**
 * Excess hours to authorise for a year; the repository sends the first five entries.
 */
data class AccessRequest(
    val year: String,
    val excessHours: List<ExcessHour>
)

package app.domain.request

/**
 * Commission query parameters, all strings; monthYear is the period.
 */
data class CalculationRequest(
    val year: String,
    var month: String,
    val place: String,
    val monthYear: String
)

/*
 * Same four string fields as CalculationRequest, but all read-only.
 */
package app.domain.request

data class ExpressFilterModel(
    val year: String,
    val month: String,
    val place: String,
    val monthYear: String
)

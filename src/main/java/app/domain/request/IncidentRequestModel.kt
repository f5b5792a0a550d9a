/*
 * Holds one date string, like DateRequest, under its own type.
 */
package app.domain.request

data class IncidentRequestModel(
    val date: String
)

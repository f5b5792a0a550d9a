/*
 * Same two string fields as CodeTypeRequest: a code and a year.
 */
package app.domain.request

data class CodeYearRequest(
    val code: String,
    val year: String
)

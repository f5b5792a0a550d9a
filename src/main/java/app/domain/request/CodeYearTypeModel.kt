/*
 * Code and year as in CodeYearRequest, plus a type string.
 */
package app.domain.request

data class CodeYearTypeModel(
    val code: String,
    val year: String,
    val type: String
)

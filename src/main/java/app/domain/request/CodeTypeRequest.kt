/*
 * Pairs a code with a year, both as plain strings.
 */
package app.domain.request

data class CodeTypeRequest(
    val code: String,
    val year: String
)

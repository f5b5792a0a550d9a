/*
 * Wraps a single year string under the name visorYear.
 */
package app.domain.request

data class FormRequest(
    val visorYear: String
)

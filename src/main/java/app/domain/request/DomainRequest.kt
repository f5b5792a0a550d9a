package app.domain.request

/**
 * A secure question and its answer.
 */
data class DomainRequest(
    val question: String,
    val answer: String
)

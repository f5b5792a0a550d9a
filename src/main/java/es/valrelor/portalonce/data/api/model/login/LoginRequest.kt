/*
 * Pairs a non-null username and password for a login call.
 */
package es.valrelor.portalonce.data.api.model.login

data class LoginRequest(
    val username: String,
    val password: String
)

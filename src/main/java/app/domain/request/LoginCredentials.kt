package app.domain.request

/**
 * rememberMe is carried as text ("true"/"false"), as the session stores it.
 */
data class LoginCredentials(
    val username: String,
    val password: String,
    val rememberMe: String
)

package domain

/**
 * The user whose password was changed; all null when the response has no user.
 */
data class PasswordPortalModel(
    val uniqueCode: String?,
    val fullname: String?,
    val lefttries: String?
)

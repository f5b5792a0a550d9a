/*
 * Holds the string values for a personal-data edit, including an email confirmation copy; only
 * nameCard is nullable, and isSellerUser stays a String.
 */
package app.domain.request

data class EditPersonalDataModel(
    val phone: String,
    val typeStreet: String,
    val nameStreet: String,
    val number: String,
    val postalCode: String,
    val province: String,
    val city: String,
    val portal: String,
    val stairs: String,
    val email: String,
    val confirmEmail: String,
    val floor: String,
    val dni: String,
    val nameCard: String?,
    val isSellerUser: String
)

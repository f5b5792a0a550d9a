/*
 * Holds permit or license request values; file, fileName and lactation are nullable, and the rest
 * are required strings.
 */
package app.domain.request

data class RequestPermitLicenseModel(
    val permissionType: String,
    val detailType: String,
    val detailSubtype: String,
    val file: String?,
    val fileName: String?,
    val dateFrom: String,
    val dateTo: String,
    val observations: String,
    val lactation: String?
)

package es.valrelor.portalonce.domain.model

/**
 * The hours annex of a pay sheet; conceptAH may be null.
 */
data class PaySheetAnexoHoursModel(
    val typePaysheet: String,
    val cotypePaysheet: String,
    val numberPerson: String,
    val dateAH: String,
    val orderAH: String,
    val cocenterAH: String,
    val typePlantilaAH: String,
    val pdfAH: String,
    val dSCenterAH: String,
    val dSDatePayAH: String,
    val totalHours: String,
    val conceptAH: List<String>?,
    val trabFirma1AH: String,
    val trabFirma2AH: String
) : DomainModel()

package es.valrelor.portalonce.domain.model

/**
 * hasData is true only when the response carried the annex.
 */
data class PaySheetAnexoICModel(
    val dateMonthYear: String,
    val coCenter: String,
    val dsDatePaid: String,
    val order: String,
    val importTotalPrima: String,
    val destinataryPrima: String,
    val importPromedVac: String,
    val journeyVac: String,
    val liquidationList: List<LiquidationICAnexoModel>?,
    val extraDrawsList: List<ExtraDrawICAnexoModel>?,
    val pdfAnexo: String,
    val hasData: Boolean
) : DomainModel()

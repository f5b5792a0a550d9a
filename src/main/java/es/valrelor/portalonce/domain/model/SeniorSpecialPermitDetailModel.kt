package es.valrelor.portalonce.domain.model

/**
 * Detalle de permiso especial para personas mayores
 */
data class SeniorSpecialPermitDetailModel(
  val datePermit: String?,
  val codeRequest: String?,
  val typeRequest: String?,
  val dateRequest: String?,
  val statusRequest: String?,
  val observations: String?,
  val error: ErrorModel
) : DomainModel()

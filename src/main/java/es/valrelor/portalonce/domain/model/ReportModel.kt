/*
 * Domain data for one liquidation report; every field, including the error, is nullable.
 */
package es.valrelor.portalonce.domain.model

data class ReportModel (
  val error: ErrorModel?,
  val liquidationDate: String?,
  val liquidationAmount: String?,
  val liquidationProduct: ProductModel?,
  val liquidationTotal: String?
) : DomainModel()

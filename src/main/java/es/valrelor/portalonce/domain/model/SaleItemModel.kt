/*
 * Domain record of a vendor's sale figures for a period. Every field defaults to an empty string
 * or zero, so SaleItemModel() builds a blank item.
 */
package es.valrelor.portalonce.domain.model

data class SaleItemModel(
  val center: String = "",
  val vendorCode: String = "",
  val equivalentJourneys: Int = 0,
  val realJourneys: Int = 0,
  val startDate: String = "",
  val endDate: String = "",
  val finalAmount: Int = 0,
  val initialAmount: Int = 0,
  val minimumSaleAmount: Int = 0,
  val thresholdSaleAmount: Int = 0,
  val monthYear: String = "",
  val fullName: String = "",
  val sectionNumber: Int = 0,
  val vendorNumber: String = ""
) : DomainModel()

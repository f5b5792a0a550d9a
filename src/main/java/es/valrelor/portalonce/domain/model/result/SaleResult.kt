/*
 * Immutable sale record extending DomainModel. Every field is nullable but defaults to an empty
 * string or zero, so callers can name only the fields they have.
 */
package es.valrelor.portalonce.domain.model.result

import es.valrelor.portalonce.domain.model.DomainModel

/**
 * A null field therefore means null was passed explicitly, not that the field was left out.
 */
data class SaleResult(val date: String? = "", val maxDate: String? = "", val idProduct: String? = "",
                      val place: String? = "", val calcType: String? = "", val productCode: String? = "",
                      val productType: String? = "", val tradSale: Double? = 0.0, val tpvSale: Double? = 0.0,
                      val regSale: Double? = 0.0, val susSale: Double? = 0.0, val pt: String? = "",
                      val amountAssigned: Int? = 0, val amountRequested: Int? = 0,
                      val amountWithdrawal: Int? = 0, val amountFluctuating: Int? = 0,
                      val amountRefunded: Int? = 0, val monthYear: String? = ""): DomainModel()

/*
 * Keeps a barcode set by setBarcode and on run hands it to CouponApi.getCouponScanned, returning
 * the DomainModel; the barcode stays empty until it is set.
 */
package app.interactors

import app.domain.repository.CouponApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByBarcode(private val repository: CouponApi): Interactor() {
    private var barcode = ""

    override suspend fun run(): DomainModel = repository.getCouponScanned(barcode)

    fun setBarcode(barcode: String) {
        this.barcode = barcode
    }
}

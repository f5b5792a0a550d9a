/*
 * Stores a date through setDate and fetches the returned coupons for it from CouponApi on each
 * run. The date starts as an empty string.
 */
package app.interactors

import app.domain.repository.CouponApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ProfileDateInteractor(
        private val repository: CouponApi
) : Interactor() {

    private var date: String = ""

    override suspend fun run(): DomainModel {
        return repository.getCouponsReturned(date)
    }

    fun setDate(date: String) {
        this.date = date
    }

}

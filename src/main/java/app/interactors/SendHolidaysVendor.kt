/*
 * Two-step interactor: send captures the year and the date pairs in a HolidaysVendorRequest, and
 * run hands that request to the repository's getDomainByFilter and returns its DomainModel.
 */
package app.interactors

import app.domain.repository.DomainQueryApi
import app.domain.request.HolidaysVendorRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Sends a vendor holiday request: the year and nine from/to date pairs, stored by send. Run it only
 * after send, since the request is built there.
 */
class SendHolidaysVendor(
    private val repository: DomainQueryApi
) : Interactor() {

    /**
     * Reading this before send has run throws UninitializedPropertyAccessException.
     */
    private lateinit var request: HolidaysVendorRequest

    /**
     * Uses whatever request the latest send built.
     */
    override suspend fun run(): DomainModel {
        return repository.getDomainByFilter(request)
    }

    fun send(
        year: String,
        dateFrom1: String?, dateTo1: String?,
        dateFrom2: String?, dateTo2: String?,
        dateFrom3: String?, dateTo3: String?,
        dateFrom4: String?, dateTo4: String?,
        dateFrom5: String?, dateTo5: String?,
        dateFrom6: String?, dateTo6: String?,
        dateFrom7: String?, dateTo7: String?,
        dateFrom8: String?, dateTo8: String?,
        dateFrom9: String?, dateTo9: String?
    ) {
        // Each call replaces the earlier request; null dates are passed on as given, so unused
        // pairs stay null.
        this.request = HolidaysVendorRequest(
            year,
            dateFrom1, dateTo1,
            dateFrom2, dateTo2,
            dateFrom3, dateTo3,
            dateFrom4, dateTo4,
            dateFrom5, dateTo5,
            dateFrom6, dateTo6,
            dateFrom7, dateTo7,
            dateFrom8, dateTo8,
            dateFrom9, dateTo9
        )
    }
}

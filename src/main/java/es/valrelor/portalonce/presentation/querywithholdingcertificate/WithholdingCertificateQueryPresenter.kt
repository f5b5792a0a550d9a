/*
 * Loads the year and order-number choices and routes the certificate result to the right view
 * method. onViewAttached fetches the years; the first year becomes current and at once triggers
 * queryOrderNumbers, so one progress indicator spans both loads until the order numbers arrive.
 * The same SelectorListInteractor serves both lists, and setYearAndOrder is called before each
 * execute to pick what it returns. queryWithholdingCertificate records the order code that
 * successWithholdingCertificate later uses to choose the screen.
 */
package es.valrelor.portalonce.presentation.querywithholdingcertificate

import a5.WithholdingCertificateView
import app.interactors.SelectorListInteractor
import app.interactors.WithholdingCertificateInteractor
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.SelectorListModel
import es.valrelor.portalonce.domain.model.WithholdingCertificateModel
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.domain.selector.CodeItem

class WithholdingCertificateQueryPresenter(
        private val querySelector: SelectorListInteractor,
        private val queryWithholdingCertificate: WithholdingCertificateInteractor)
    : BasePresenter<WithholdingCertificateView>() {

    private lateinit var year: String
    /**
     * Set from the first loaded order number or by queryWithholdingCertificate; because it is
     * lateinit, reading it before either has run throws.
     */
    private lateinit var orderNumber: String

    override fun onViewAttached() {
        view.showProgress()
        querySelector.setYearAndOrder("", "")
        this.execute(querySelector, this::successSelectorYear)
    }

    private fun successSelectorOrderNumbers(model: DomainModel) {
        view.hideProgress()
        with(model as SelectorListModel) {
            if (list.isNotEmpty()) {
                // Keep a single entry per order number code
                list = list.distinctBy { it.code } as ArrayList<CodeItem>
                // After duplicate codes are removed, the first entry becomes current; for codes A,
                // A, B the list becomes A, B and orderNumber is A.
                orderNumber = list[0].code
                view.showOrderNumbers(ArrayList(list))
            } else {
                view.hideProgress()
                view.showRetry()
            }
        }
    }

    private fun successSelectorYear(model: DomainModel) {
        with(model as SelectorListModel) {
            if (list.isNotEmpty()) {
                year = list[0].code
                view.showYears(ArrayList(list))
                queryOrderNumbers(year)
            } else {
                view.hideProgress()
                view.showRetry()
            }
        }
    }

    private fun successWithholdingCertificate(model: DomainModel) {
        view.hideProgress()
        val certificateModel = model as WithholdingCertificateModel
        // A null or blank text opens the plain certificate screen. Otherwise the stored order code
        // decides: 99 selects showCertificateWithoutOrder and any other code selects
        // showCertificateWithOrder.
        if (certificateModel.text.isNullOrBlank()) {
            view.showWithholdingCertificate(certificateModel)
        } else {
            if (orderNumber == "99") {
                view.showCertificateWithoutOrder(certificateModel)
            } else {
                view.showCertificateWithOrder(certificateModel)
            }

        }
    }

    fun queryOrderNumbers(year: String) {
        this.year = year
        view.showProgress()

        // The shared selector is reset to this year with an empty order, and its result is handled
        // as the order-number list.
        this.querySelector.setYearAndOrder(year, "")
        this.execute(this.querySelector, this::successSelectorOrderNumbers)
    }

    private var restorable: Boolean = true

    fun queryWithholdingCertificate(year: String?, ordenador: String?) {
        view.showProgress()
        orderNumber = ordenador ?: ""
        this.queryWithholdingCertificate.setYearAndOrderNumber(year!!, ordenador!!)
        this.execute(this.queryWithholdingCertificate, this::successWithholdingCertificate)
    }

    /**
     * Returns restorable, which starts true and is not reassigned in this class.
     */
    override fun isGestionaEnabled(): Boolean {
        return restorable
    }
}

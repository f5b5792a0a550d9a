/*
 * Loads the user for the personal data screen in two chained steps. requestData runs the first
 * interactor, and success stores its result as the User. getSellerUser then runs the settings
 * interactor and copies its isSeller flag onto that User before calling showPersonalData. The
 * stored user is shared state that openEdit reads later.
 */
package es.valrelor.portalonce.presentation.personal

import app.tracking.AppTracker as Tracker2
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.User
import es.valrelor.portalonce.domain.model.result.SellerUserResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.LoadCurrentSummary
import app.interactors.SettingsInteractor
import javax.inject.Inject
import views.PersonalDataView

class PersonalDataPresenter @Inject constructor(
    private val personalDataInteractor: LoadCurrentSummary,
    private val isSellerUserInteractor: SettingsInteractor,
    private val tracking: Tracker2
) : BasePresenter<PersonalDataView>() {

    /**
     * Set only in success. Calling openEdit before then fails, because this lateinit property is
     * still unset.
     */
    private lateinit var user: User

    private var isFirstLoad = true

    override fun onViewAttached() {
        requestData()
    }

    fun getSellerUser() {
        execute(isSellerUserInteractor, ::successGetSellerUser)
    }

    private fun successGetSellerUser(model: DomainModel) {
        view.hideProgress()
        val sellerResult = model as SellerUserResult
        user.isSellerUser = sellerResult.isSeller
        view.showPersonalData(user)
        view.hideProgress()
    }

    fun openEdit() {
        view.navigateToEdit(user)
    }

    fun requestData() {
        view.showProgress()
        execute(personalDataInteractor, ::success)
    }

    private fun success(model: DomainModel) {
        user = model as es.valrelor.portalonce.domain.model.User
        getSellerUser()
    }

    /**
     * Returns isFirstLoad, which starts as true and is not reassigned anywhere in this class.
     */
    override fun isGestionaEnabled(): Boolean {
        return isFirstLoad
    }
}

/*
 * Loads the card code and the logged-in user, passes them to the view, and builds a passbook
 * download request from both. The card and the user are kept in two fields filled by interactor
 * callbacks. downloadPassbook reads both, so it only sends a request once requestCode has stored a
 * card, and it uses an empty name if the user has not loaded yet.
 */
package es.valrelor.portalonce.presentation.oncecard

import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.FileUriModel
import es.valrelor.portalonce.domain.model.OnceCardModel
import es.valrelor.portalonce.domain.model.UserLogin
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.FetchProfile
import app.interactors.GetPassbookReport
import app.interactors.GetUserLogin
import app.domain.request.MoveRequest
import app.tracking.AppTracker as Tracker2
import views.OnceCardView

class OnceCardPresenter(private val tracking: Tracker2,
                        private val getOnceCardInteractor: FetchProfile,
                        private val downloadPassbookInteractor: GetPassbookReport,
                        private val getUserLoginInteractor: GetUserLogin) :
    BasePresenter<OnceCardView>() {

    private var card: OnceCardModel? = null
    private var userLogin: UserLogin? = null

    override fun onViewAttached() {
        // No error callback is passed here, so only success updates the user name.
        execute(getUserLoginInteractor, ::onGetUserLoginSuccess)
    }

    fun downloadPassbook() {
        view.showProgress()
        // If no card has been stored yet, no request is made.
        card?.let {
            // Missing hex code, name or decimal code are sent as empty strings.
            val codHex = it.codHex ?: ""
            val fullName = userLogin?.fullname?:""
            val codDec = it.codDec ?: ""
            downloadPassbookInteractor.setPassbookParams(MoveRequest(codHex,fullName,codDec))
            execute(downloadPassbookInteractor, ::successGetPassbook)
        }
    }

    fun requestCode() {
        view.showProgress()
        execute(getOnceCardInteractor, ::successRequestCode, onApiError = ::onError)
    }



    private fun onError(msgError: String, t: Any?) {
        // The same hideProgress call runs on both success and error paths.
        view.hideProgress()
        view.showMessage(msgError)
    }

    private fun onGetUserLoginSuccess(user: DomainModel) {
        // The cast throws if the interactor returns any other model type.
        userLogin = user as UserLogin
        userLogin?.let{ user ->
            view.showUserName(user.fullname)
        }
    }

    private fun successGetPassbook(file: DomainModel) {
        view.hideProgress()
        (file as FileUriModel?)?.let {
            val file = it.uri
            file?.let{ fileDetails ->
                view.openFile(fileDetails)
            }

        }
        tracking.trackWalletDownload()
    }

    private fun successRequestCode(onceCard: DomainModel) {
        view.hideProgress()
        card = onceCard as OnceCardModel?
        val isValid = card?.error == null || card?.error?.idError == 0

        if (!isValid) {
            view.showMessage(card?.error?.msgError ?: "")
        } else {
            val strNac = card?.codDec ?: ""
            // The same decimal code feeds both barcodes and the printed number.
            view.showBarcode(strNac)
            view.showCodeNumber(card?.codDec?:"")
        }

    }
}

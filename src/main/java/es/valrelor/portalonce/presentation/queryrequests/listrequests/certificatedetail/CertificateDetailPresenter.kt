/*
 * Loads a certificate request's detail by its code and year when the view attaches.
 * requestCertificateDetail shows progress, gives the code and year to the interactor and runs it
 * with success as the callback. success casts the result, passes it to the view, and only then
 * hides progress. No error model is checked on this path.
 */
package es.valrelor.portalonce.presentation.queryrequests.listrequests.certificatedetail

import certificate.CertificateDetailView
import es.valrelor.portalonce.domain.model.CertificateDetailModel
import es.valrelor.portalonce.domain.model.DomainModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult
import es.valrelor.portalonce.presentation.common.BasePresenter
import app.interactors.RequestAuthCode
import javax.inject.Inject

class CertificateDetailPresenter
@Inject constructor(
        private val certificateDetailInteractor: RequestAuthCode
) : BasePresenter<CertificateDetailView>() {
  // Must be set before attachView, because onViewAttached reads it straight away.
  lateinit var queryRequestResult: QueryRequestResult
  private var reloadEnabled = true

  override fun onViewAttached() {
    requestCertificateDetail()
  }

  private fun success(model: DomainModel) {
    val certificateDetailModel = model as CertificateDetailModel
    view.showCertificateDetail(certificateDetailModel)
    view.hideProgress()
  }

  // Public, so it can be called again to reload with the same request.
  fun requestCertificateDetail() {
    view.showProgress()
    certificateDetailInteractor.setCodeYear(queryRequestResult.requestCode, queryRequestResult.requestYear)
    execute(certificateDetailInteractor, ::success)
  }

  // reloadEnabled is never changed here, so this always returns true.
  override fun isGestionaEnabled() = reloadEnabled
}

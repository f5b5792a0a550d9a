/*
 * Reports the secure-key form screen to the tracker as soon as a view is attached. It also reports
 * each download tap that the activity forwards through trackDownloadClick.
 */
package es.valrelor.portalonce.presentation.passwordmanagement.downloadform

import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import app.tracking.AppTracker as Tracker2

class DownloadFormPMPresenter(private val tracking: Tracker2) : BasePresenter<BaseView>() {

  override fun isGestionaEnabled(): Boolean = enabled

  override fun onViewAttached() {
    tracking.trackSecureKeyFormScreen()
  }

  fun trackDownloadClick() {
    tracking.trackSecureKeyForm()
  }

  private var enabled = true
}

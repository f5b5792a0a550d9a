/*
 * Abstract fragment base that implements the BaseView display callbacks by handing them to
 * injected helpers (loading indicator, modal dialog) or to the hosting BaseActivity. The injected
 * fields are lateinit, so injection must happen before any callback runs, or access throws
 * UninitializedPropertyAccessException. Subclasses begin their work in onViewReady, which runs
 * from onActivityCreated. Blank error texts fall back to showRetry's generic message. Callbacks
 * that need a Context do nothing while the fragment is detached.
 */
package es.valrelor.portalonce.presentation.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di2.ActivityInjector
import app.navigation.Navigator
import app.tracking.AppTracker
import ui.dialog.LoadingIndicator
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.ModalDialog
import javax.inject.Inject

abstract class BaseFragment2 : Fragment(), BaseView {

    @Inject
    lateinit var spinnerLoading: LoadingIndicator

    @Inject
    lateinit var modalDialog: ModalDialog

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var tracking: AppTracker

    override fun showProgress() {
        context?.let { spinnerLoading.showLoading(it) }
    }

    override fun hideProgress() {
        // onDestroy also calls this, so an open spinner does not outlive the fragment.
        spinnerLoading.dismiss()
    }

    override fun showConnectionError() {
        context?.let {
            modalDialog.showMessage(
                it,
                getString(R.string.default_connection_error_message)
            )
        }
    }

    override fun showDefaultErrorAndFinish(cancelable: Boolean) {
        context?.let {
            // The positive button finishes the host activity, and cancelable is passed straight to
            // the dialog.
            modalDialog.showPositiveDialog(it, getString(R.string.default_error_message), { _, _ -> activity?.finish() }, cancelable)
        }
    }

    override fun showErrorAndFinish(
        errorDescription: String,
        cancelable: Boolean
    ) {
        // Empty or whitespace-only text goes to showRetry, which shows the generic message and
        // does not finish the activity.
        if (errorDescription.isBlank()) {
            showRetry()
        } else {
            context?.let { modalDialog.showPositiveDialog(it, errorDescription, { _, _ -> activity?.finish() }, cancelable) }
        }
    }

    override fun showMessage(errorDescription: String) {
        if (errorDescription.isBlank()) {
            showRetry()
        } else {
            context?.let { modalDialog.showMessage(it, errorDescription) }
        }
    }

    /**
     * The Int is a string resource id that is resolved here. If the resolved text is blank, the
     * flow ends in showRetry.
     */
    override fun updateCount(errorDescription: Int, isCancelable: Boolean) {
        showErrorAndFinish(getString(errorDescription), isCancelable)
    }

    override fun clearInput() {
        (activity as? BaseActivity)?.clearInput()
    }

    override fun hideKeyboard() {
    }

    override fun dismissDialog() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewReady runs here, after the host activity has been created.
        onViewReady()
    }

    override fun showRetry() { context?.let { modalDialog.showMessage(it, getString(R.string.default_error_message)) } }

    /**
     * This cast throws ClassCastException if the host is not a BaseActivity. A null activity
     * simply skips the call.
     */
    override fun showContent() { (activity as BaseActivity?)?.showContent() }

    override fun  showDialog(message : String, url : String){
        (activity as? BaseActivity)?.showDialog(message, url)
    }

    fun getAppComponent(): ActivityInjector {
        // This non-null cast throws if the fragment is detached or the host is not a BaseActivity,
        // so call it only while attached.
        return (activity as BaseActivity).appComponent
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun onViewReady()

    open fun clearViewCache() {
    }

    override fun showEmptyState() { (activity as? BaseActivity)?.showEmptyState() }
    override fun hideEmptyState() { (activity as? BaseActivity)?.hideEmptyState() }
    override fun showTitle(message : String) {
        (activity as? BaseActivity)?.showTitle(message) }
}

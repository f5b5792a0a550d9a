/*
 * Base activity that ties injection, layout setup and a presenter into the Android lifecycle, and
 * turns BaseView callbacks into modal dialogs, navigation and finishing. onCreate runs
 * initInjection before setupView, so subclasses must assign modalDialog, spinnerLoading and
 * navigator there before any callback uses them. Field validation errors are collected through
 * showScrollError or showNestedScrollError into invalidViews. showContent or hideEmptyState then
 * scrolls to the first collected view, gives it accessibility focus and empties the list. The
 * scroll container used is whichever one the most recent error call stored.
 */
package es.valrelor.portalonce.presentation.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity
import com.daltetra.mcmsdk.controllers.Tracker
import passwords.CoreComponent
import passwords.DataComponent
import app.di2.ActivityInjector
import es.valrelor.portalonce.PortalOnceApplication
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.widget.ModalDialog
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorDate
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorHour
import es.valrelor.portalonce.presentation.widget.selector.TextSelectorList
import extensions.setLayoutError
import extensions.setTextInputError
import ui.dialog.LoadingIndicator
import app.navigation.Navigator
import app.repository.UriFileHelper

abstract class BaseActivity : TrackingAppCompatActivity(), BaseView {

    val appComponent: ActivityInjector
        get() = (application as PortalOnceApplication).appComponent

    val coreComponent: CoreComponent
        get() = (application as PortalOnceApplication).passwordCrypto

    val dataComponent: DataComponent
        get() = (application as PortalOnceApplication).passwordSettings

    lateinit var modalDialog: ModalDialog
    lateinit var spinnerLoading: LoadingIndicator

    lateinit var navigator: Navigator
    lateinit var fileManager: UriFileHelper

    private var presenterStarted = false
    private var scrollView: ScrollView? = null
    private var nestedScrollView: NestedScrollView? = null

    /**
     * Lazy, so the presenter is built on first access; onDestroy touches it, so it is created
     * there if nothing used it earlier.
     */
    val basePresenter: BasePresenter<BaseView> by lazy { createPresenter() }

    /**
     * Kept in the order errors were reported; index 0 is the view scrolled to and focused, and
     * entries pile up until focusFirstInvalid clears them.
     */
    private val invalidViews: MutableList<View> = mutableListOf()

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    abstract fun createPresenter(): BasePresenter<BaseView>
    protected abstract fun initInjection()

    open fun onRetryRequested() {
        // no-op
    }

    open fun onDismissRequested() {
        finish()
    }

    fun setPresenterStarted(started: Boolean) {
        presenterStarted = started
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first so setupView and later callbacks find the lateinit fields
        // assigned.
        initInjection()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume calls checkConfiguration again until a subclass calls
        // setPresenterStarted(true).
        if (!presenterStarted) {
            createPresenter().checkConfiguration()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        basePresenter.retryConfigurationCheck()
        hideProgress()
    }

    override fun hideProgress() {
        // Guarded because onDestroy calls this even when injection never assigned the spinner,
        // which would otherwise throw.
        if (::spinnerLoading.isInitialized) {
            spinnerLoading.dismiss()
        }
    }

    override fun showMessage(errorDescription: String) {
        // A blank description falls back to the generic retry dialog with the default error text.
        if (errorDescription.isBlank()) {
            showRetry()
        } else
            modalDialog.showDismissableDialog(this, errorDescription,
                    DialogInterface.OnClickListener { _, _ -> onRetryRequested() })
    }

    override fun showTitle(message: String) {
        modalDialog.showMessage(this, message)
    }

    override fun showDefaultErrorAndFinish(cancelable: Boolean) {
        modalDialog.showDismissableDialog(this, getString(R.string.default_error_message),
                DialogInterface.OnClickListener { _, _ -> onDismissRequested() }, cancelable)
    }

    override fun hideKeyboard() {
        finish()
    }

    override fun clearInput() {
        // Passing null clears the tracked user document before going to login.
        Tracker.getInstance(this).setUserDoc(null)
        navigator.openLogin(this)
        finish()
    }

    override fun showErrorAndFinish(errorDescription: String, cancelable: Boolean) {
        // A blank description shows the default error, always cancelable whatever the argument
        // says.
        if (errorDescription.isBlank()) {
            showDefaultErrorAndFinish(true)
        } else {
            modalDialog.showDismissableDialog(this, errorDescription,
                    DialogInterface.OnClickListener { _, _ -> onDismissRequested() }, cancelable,
                    { onDismissRequested() })
        }
    }

    override fun showEmptyState() {
        navigator.openLogin(this)
        finish()
    }

    override fun showProgress() {
        // Unlike hideProgress this is unguarded, so spinnerLoading must already be injected.
        spinnerLoading.showLoading(this)
    }

    override fun hideEmptyState() {
        if (invalidViews.isNotEmpty()) {
            val view = nestedScrollView
            if (view != null) {
                // Posting defers the scroll until queued layout work has run, so the measured
                // positions are current.
                view.post {
                    // Offset of the field's enclosing container plus the field's own top
                    val top = (invalidViews[0].parent.parent.parent as View).parent.let {
                        it as View
                    }.top + invalidViews[0].top
                    view.scrollTo(0, top)
                    focusFirstInvalid()
                }
            } else {
                focusFirstInvalid()
            }
        }
    }

    protected open fun setupView() {
        setContentView(getLayoutId())
    }

    fun showScrollError(@StringRes messageResource: Int, viewWithError: View, scrollView: ScrollView?) {
        // The container stays stored, so later showContent calls keep scrolling it until another
        // error call replaces it.
        this.scrollView = scrollView
        markFieldError(messageResource, viewWithError)
    }

    fun showNestedScrollError(@StringRes messageResource: Int, viewWithError: View, scrollView: NestedScrollView?) {
        this.nestedScrollView = scrollView
        markFieldError(messageResource, viewWithError)
    }

    override fun dismissDialog() {
        navigator.openHomeWithIndex(this)
        finish()
    }

    override fun showContent() {
        // A stored ScrollView wins over a NestedScrollView; the first jumps directly, the second
        // scrolls smoothly, both to the view's y within its parent.
        if (invalidViews.isNotEmpty()) {
            val view = scrollView
            if (view != null) {
                view.post {
                    view.scrollTo(0, invalidViews[0].y.toInt())
                    focusFirstInvalid()
                }
            } else {
                val view2 = nestedScrollView
                if (view2 != null) {
                    view2.post {
                        view2.smoothScrollTo(0, invalidViews[0].y.toInt())
                        focusFirstInvalid()
                    }
                } else {
                    focusFirstInvalid()
                }
            }
        }
    }

    override fun showRetry() {
        modalDialog.showDismissableDialog(this,
                getString(R.string.default_error_message),
                DialogInterface.OnClickListener { _, _ -> onRetryRequested() })
    }

    override fun showDialog(message: String, url: String) {
        modalDialog.showUrlDialog(this, message, url)
    }

    override fun showConnectionError() {
        modalDialog.showDismissableDialog(this,
                getString(R.string.default_connection_error_message),
                DialogInterface.OnClickListener { _, _ -> onRetryRequested() })
    }

    override fun updateCount(errorDescription: Int, cancelable: Boolean) {
        modalDialog.showDismissableDialog(this, getString(errorDescription),
                DialogInterface.OnClickListener { _, _ -> onDismissRequested() }, cancelable)
    }

    private fun markFieldError(@StringRes errorId: Int, view: View) {
        // Each matched widget type shows the message in its own way; unmatched views get no
        // message but are still recorded.
        when (view) {
            is TextInput -> setTextInputError(view, getString(errorId))
            is TextInputLayout -> {
                setLayoutError(view, getString(errorId))
                val editText = view.editText
                if (editText != null) {
                    // The inner EditText is recorded instead of the layout so focus lands on the
                    // editable field; with no EditText nothing is recorded.
                    invalidViews.add(editText)
                }
                // Returning skips the shared add below, which would otherwise record the layout as
                // well.
                return
            }
            is TextSelectorList -> view.showMessage(getString(errorId))
            is TextSelectorDate -> view.showMessage(getString(errorId))
            is TextSelectorHour -> view.showMessage(getString(errorId))
        }
        invalidViews.add(view)
    }

    private fun focusFirstInvalid() {
        // Callers check that the list is not empty first, since index 0 is read unconditionally.
        when (val invalidView = invalidViews[0]) {
            is TextInput -> {
                // For TextInput the focus goes to its inner edit text; nothing is focused if that
                // is null.
                invalidView.editText?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            }
            else -> {
                invalidView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            }
        }
        // Only the first view is focused; clearing drops the rest so the next validation pass
        // starts from an empty list.
        invalidViews.clear()
    }
}

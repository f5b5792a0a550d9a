package es.valrelor.passwordmanager.core.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import blockpass.BlockPassListener
import changepass.ChangePassListener
import com.google.android.material.textfield.TextInputLayout
import app.binding2.LoadingOverlayBinding
import es.valrelor.passwordmanager.core.presentation.extensions.showError
import es.valrelor.passwordmanager.core.presentation.extensions.showInputError
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorDate
import es.valrelor.passwordmanager.core.presentation.widgets.TextSelectorList
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R
import di.base.PassManagerTracking

/**
 * Parent Fragment class.
 *
 * Implements the observation of the viewmodel LiveData.
 * By overriding the render() method the View will be redrawn with the S parameter of the state generic class.
 * The navigation is done by using the navigateTo() method.
 *
 * @param S the data type rendered when a Loaded state is received
 */
abstract class BaseFragment<S : Any>(rId: Int) : Fragment(rId) {
    protected abstract val viewModel: BaseViewModel<S>

    private val dialogs: DialogHelper by inject()
    val sessionStore: PassManagerTracking by inject()
    val resourceProvider: ChangePassListener by inject()
    val navigator: BlockPassListener by inject()

    /**
     * Inflated once into the activity's content view, not into this Fragment's layout, so the
     * overlay covers the whole screen and survives view recreation of this Fragment.
     */
    private val progressBinding: LoadingOverlayBinding by lazy {
        val content = requireActivity().findViewById<ViewGroup>(android.R.id.content)
        layoutInflater
            .inflate(R.layout.layout_progressbar, content, false)
            .also(content::addView)
            .run(LoadingOverlayBinding::bind)
    }
    private val errorViews: MutableList<View> = mutableListOf()
    private var errorScrollView: ScrollView? = null
    private var errorNestedScrollView: NestedScrollView? = null

    /**
     * Hides progressbar.
     */
    fun hideProgress() {
        progressBinding.contentLayout.visibility = View.GONE
    }

    /**
     * Shows progressbar.
     */
    fun showProgress() {
        progressBinding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the error message as Dialog.
     *
     * @param errorDescription Description of error.
     */
    fun showError(errorDescription: String) {
        errorDescription.run {
            // A blank message falls back to the generic error text rather than showing an empty
            // dialog.
            if (this.isBlank()) showDefaultError()
            else dialogs.showAlertDialog(requireActivity(), this) { _, _ -> onErrorAcknowledged() }
        }
    }

    /**
     * Navigates from this Fragment to the Fragment pointed by the resource id,
     * passing the Bundle argument to the destination.
     *
     * @param navResId Navigation id.
     * @param bundle Arguments to pass to the destination.
     */
    fun navigateTo(navResId: Int, bundle: Bundle?) {
        findNavController().navigate(navResId, bundle)
    }

    /**
     * Called when an error dialog is accepted.
     */
    fun onErrorAcknowledged() {}

    /**
     * Abstract method to be implemented by each Fragment.
     *
     * Each Fragment implements this method to the own view drawing.
     * @param state Shared data class for in BaseViewModel<S: Any>.
     */
    protected abstract fun render(state: S)

    /**
     * Sets the failed field style in [view] and keeps [scrollView]
     * to later scroll to the first failed field.
     */
    fun setFieldError(
        @StringRes errorId: Int,
        view: View,
        scrollView: ScrollView?
    ) {
        // Each call overwrites the stored container, so the last call's scrollView is used for all
        // errors.
        errorScrollView = scrollView
        showFieldError(errorId, view)
    }

    /**
     * Shows the confirm dialog to exit this view,
     * calling [acceptListener] when it is accepted.
     */
    fun showExitDialog(acceptListener: () -> Unit) {
        dialogs.showMessage(
            requireContext(),
            getString(R.string.text_alert_exit),
            { _, _ -> acceptListener.invoke() },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Subscribes to viewmodel LiveData.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, avoiding
        // updates to a detached view.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { event -> handleState(event) }
        // start runs on every view creation, so init may run again after the Fragment's view is
        // recreated.
        viewModel.start(arguments)
    }

    private fun showErrorAndClose(errorDescription: String) {
        dialogs.showAlertDialog(
            requireActivity(),
            errorDescription.ifBlank { getString(R.string.default_error_message) }
        ) { _, _ ->
            onErrorAcknowledged()
            requireActivity().finish()
        }
    }

    fun showDefaultError() {
        dialogs.showAlertDialog(
            requireActivity(),
            getString(R.string.default_error_message)
        ) { _, _ -> onErrorAcknowledged() }
    }

    /**
     * Sets the failed field style in [view].
     */
    private fun showFieldError(
        @StringRes errorId: Int,
        view: View
    ) {
        when (view) {
            is TextInput -> view.showInputError(getString(errorId))
            is TextInputLayout -> {
                view.showError(getString(errorId))
                // For TextInputLayout the inner EditText is tracked instead of the layout, and the
                // early return skips adding the layout itself; with no editText nothing is
                // tracked.
                view.editText?.let { errorViews.add(it) }
                return
            }
            is TextSelectorList -> view.showError(getString(errorId))
            is TextSelectorDate -> view.showError(getString(errorId))
        }

        // Views of any other type get no error style but are still tracked for scrolling and
        // focus.
        errorViews.add(view)
    }

    private fun scrollToFirstError() {
        if (errorViews.isNotEmpty()) {
            errorScrollView?.let {
                // Scrolling is posted so it runs after layout, when the error view's y position is
                // final.
                it.post {
                    it.scrollTo(0, errorViews[0].y.toInt())
                    focusFirstError()
                }
            }
                ?: errorNestedScrollView?.let {
                    it.post {
                        it.smoothScrollTo(0, errorViews[0].y.toInt())
                        focusFirstError()
                    }
                }
                ?: run { focusFirstError() }
        }
    }

    /**
     * Gives accessibility focus to the first failed field. Also, clear errorViews list
     */
    private fun focusFirstError() {
        // Callers must ensure errorViews is not empty; scrollToFirstError checks this before any
        // path reaches here.
        when (val v = errorViews[0]) { // Focus the first view with the error
            is TextInput -> v.editText?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            else -> v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
        // Cleared after focusing so the next validation round starts with no stale views; errors
        // marked later are collected fresh.
        errorViews.clear()
    }

    /**
     * Handles each state emitted by the viewmodel.
     */
    private fun handleState(state: ViewModelState<S>) {
        // consume() returning null means this event was already handled, so a re-delivered
        // LiveData value (after a configuration change or re-observe) is not shown twice.
        state.consume()?.let { // First we hide the progress if it is shown
            // Progress is hidden before every state, so InProgress must be re-sent for the overlay
            // to stay visible across other events.
            hideProgress()
            when (state) {
                is ViewModelState.InProgress -> showProgress()
                is ViewModelState.Message -> showError(getString(state.idMessage))
                is ViewModelState.ApiError -> showError(state.message)
                is ViewModelState.MessageClose -> showErrorAndClose(getString(state.idMessage))
                is ViewModelState.ApiErrorClose -> showErrorAndClose(state.message)
                is ViewModelState.Navigate -> navigateTo(state.navResId, state.bundle)
                is ViewModelState.ErrorAccessibility -> scrollToFirstError()
                else -> { // Loaded state, render the view to represent loaded data
                    render((state as ViewModelState.Loaded<S>).value)
                }
            }
        }
    }
}

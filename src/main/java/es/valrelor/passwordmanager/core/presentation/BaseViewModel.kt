package es.valrelor.passwordmanager.core.presentation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import result.PortalError
import es.valrelor.passwordmanager.R

/**
 * Parent ViewModel class
 *
 * @property S Shared data class
 * @property stateLiveData LiveData which hold the state data
 */
abstract class BaseViewModel<S : Any> : ViewModel() {
    val stateLiveData: MutableLiveData<ViewModelState<S>> = MutableLiveData()

    /**
     * Custom start for each ViewModel.
     *
     * @param arguments Arguments of Fragment.
     */
    protected abstract fun init(arguments: Bundle)

    /**
     * Convenience method for navigation
     *
     * @property navResId Gets the number of the resource id.
     * @property bundle Bundle with arguments for the Fragment.
     */
    fun navigate(
        @IdRes navResId: Int,
        bundle: Bundle? = null
    ) {
        // Each setter assigns value directly, so these calls must run on the main thread.
        stateLiveData.value = ViewModelState.Navigate(navResId, bundle)
    }

    /**
     * Convenience method for error accessibility
     */
    fun showAccessibilityError() {
        // A new instance each time, so repeated requests are each delivered as separate events.
        stateLiveData.value = ViewModelState.ErrorAccessibility()
    }

    /**
     * Convenience method for manage network errors
     */
    open fun handleFailure(requestFailure: PortalError) {
        // Api and Server failures return early with their own message text; every other failure
        // maps to a string resource shown through showMessage.
        @StringRes val errorMsg: Int = when (requestFailure) {
            is PortalError.Unavailable -> {
                R.string.unavailable_error_message
            }
            is PortalError.Api -> {
                showApiError(requestFailure.message)
                return
            }
            is PortalError.Server -> {
                showApiError(requestFailure.message)
                return
            }
            else -> R.string.default_error_message
        }
        showMessage(errorMsg)
    }

    /**
     * Convenience method for showing messages
     *
     * @property errorMsg Gets the message to be shown in a dialog
     */
    fun showMessage(@StringRes errorMsg: Int) {
        stateLiveData.value = ViewModelState.Message(errorMsg)
    }

    /**
     * Convenience method for showing error messages
     *
     * @property message Error message to be shown in a dialog
     */
    fun showApiError(message: String) {
        stateLiveData.value = ViewModelState.ApiError(message)
    }

    /**
     * Convenience method for showing in progress
     */
    fun showInProgress() {
        stateLiveData.value = ViewModelState.InProgress()
    }

    /**
     * Convenience method for setting the value in LiveData
     *
     * @property data Data to send to LiveData
     */
    fun postLoaded(data: S) {
        stateLiveData.value = ViewModelState.Loaded(data)
    }

    /**
     * Start method to execute the initialization code.
     *
     * @param arguments Arguments of Fragment.
     */
    fun start(arguments: Bundle?) {
        // Null arguments become an empty Bundle, so init never receives null.
        init(arguments ?: Bundle())
    }
}

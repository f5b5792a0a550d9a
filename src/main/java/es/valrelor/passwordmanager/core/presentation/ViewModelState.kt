package es.valrelor.passwordmanager.core.presentation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * Sealed class to represent modes used for stateLiveData
 *
 * @param T Shared data class.
 */
sealed class ViewModelState<out T> : AppEvent() {

    /**
     * State to focus the first field with an error
     */
    class ErrorAccessibility : ViewModelState<Nothing>()

    /**
     * State when loaded event is triggered
     *
     * @param value Shared data class to be passed for setting the view
     */
    data class Loaded<out T>(val value: T) : ViewModelState<T>()

    /**
     * State to show messages to inform the user
     *
     * @param idMessage Message string id to show in the dialog
     */
    data class Message(@StringRes val idMessage: Int) : ViewModelState<Nothing>()

    /**
     * State to navigate to the new destination
     *
     * @param bundle Bundle with arguments for the Fragment
     */
    data class Navigate(
        @IdRes val navResId: Int,
        val bundle: Bundle?
    ) : ViewModelState<Nothing>()

    /**
     * State to show progressbar before request finish
     */
    class InProgress : ViewModelState<Nothing>()

    /**
     * State carrying a message string id
     *
     * @param idMessage Message string id
     */
    data class MessageClose(@StringRes val idMessage: Int) : ViewModelState<Nothing>()

    /**
     * State to show errors from the response
     *
     * @param message Message to show in the error dialog
     */
    data class ApiError(val message: String) : ViewModelState<Nothing>()

    /**
     * State to show an error from the response
     *
     * @param message Message to show in the error dialog
     */
    data class ApiErrorClose(val message: String) : ViewModelState<Nothing>()
}

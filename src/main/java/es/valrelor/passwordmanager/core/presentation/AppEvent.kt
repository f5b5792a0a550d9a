package es.valrelor.passwordmanager.core.presentation

import java.io.Serializable

/**
 * Single events return themselves from consume only once; later calls return null.
 */
abstract class AppEvent(private val isSingleEvent: Boolean = true) : Serializable {
    private var hasBeenHandled = false

    /**
     * Returns the event if it hasn't been handled yet; non-single events are always returned
     */
    fun consume(): AppEvent? = if (isSingleEvent.not()) this else when (hasBeenHandled) {
        true -> null
        else -> {
            hasBeenHandled = true
            this
        }
    }
}

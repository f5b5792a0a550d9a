/*
 * Holds one callback. goPortalHome does nothing until setListener has stored one, and a later
 * setListener replaces it.
 */
package passwords

import blockpass.BlockPassListener

/**
 * The app's BlockPassListener: runs the action the menu set (log out).
 */
class CoreComponent : BlockPassListener {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun goPortalHome() {
        listener?.invoke()
    }
}

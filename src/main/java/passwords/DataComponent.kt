/*
 * onPasswordChanged runs the stored action only after setOnLinkAction; before that it does
 * nothing, and each later setter call replaces the action.
 */
package passwords

import changepass.ChangePassListener

/**
 * The app's ChangePassListener: runs the action the login screen set.
 */
class DataComponent : ChangePassListener {
    private var linkAction: (() -> Unit)? = null

    fun setOnLinkAction(action: () -> Unit) {
        linkAction = action
    }

    override fun onPasswordChanged() {
        linkAction?.invoke()
    }
}

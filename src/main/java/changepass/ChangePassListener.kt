/*
 * A one-method, argument-free callback contract for the password manager's listeners.
 */
package changepass

/**
 * Told by the password manager when the user's password has been changed.
 */
interface ChangePassListener {
    fun onPasswordChanged()
}

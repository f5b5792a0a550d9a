/*
 * A one-method callback contract with no arguments and no result.
 */
package blockpass

/**
 * Told by the password manager when the user got blocked and must leave the portal.
 */
interface BlockPassListener {
    fun goPortalHome()
}

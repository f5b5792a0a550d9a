/*
 * Shows a success placeholder after a password reset, supplying the image, the title, the
 * description and the accept text to the inherited layout. The primary action and the navigation
 * are both hidden. The accept button, the navigation and the primary action all finish the host
 * activity. A success event is tracked once the base view setup has run.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.presentation

import android.os.Bundle
import android.view.View
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import es.valrelor.passwordmanager.R.drawable as DrawableIds
import es.valrelor.passwordmanager.R.string as StringIds

class ResetForgetPassSuccessFragment : PlacerHolderFragment() {
    override val imageRes: Int
        get() = DrawableIds.img_success

    override val title: String
        get() = getString(StringIds.changePassword_success_title)

    override val description: String
        get() = getString(StringIds.changePassword_success_text)

    override val actionText: String
        get() = getString(StringIds.passmanager_accept)

    override val actionClickListener: View.OnClickListener
        get() = View.OnClickListener { onAcceptClicked() }

    override val isPrimaryActionVisible: Boolean
        get() = false

    override val isNavigationVisible: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sessionStore.trackChangePassResetSuccess()
    }

    /**
     * These controls are hidden, but if they are triggered they end the activity just as accept
     * does.
     */
    override fun onNavigationClick() {
        requireActivity().finish()
    }

    override fun onPrimaryActionClick() {
        requireActivity().finish()
    }

    private fun onAcceptClicked() {
        requireActivity().finish()
    }
}

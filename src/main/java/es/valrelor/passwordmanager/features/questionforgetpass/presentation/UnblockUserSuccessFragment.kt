/*
 * Shown after a user is unlocked. It gives the base placeholder fragment a title, description,
 * button text and icon. The action button, navigation click and primary action each finish the
 * hosting activity, so leaving the screen ends the flow. A tracking event is recorded once the
 * view is created.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.presentation

import android.os.Bundle
import android.view.View
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import es.valrelor.passwordmanager.R.drawable as DrawableIds
import es.valrelor.passwordmanager.R.string as StringIds

class UnblockUserSuccessFragment: PlacerHolderFragment() {
    /**
     * These are getters, so the strings are read each time the base class asks for them, once the
     * fragment is attached.
     */
    override val title: String get() = getString(StringIds.unblock_user_success_title)
    override val description: String get() = getString(StringIds.unblock_user_success_text)
    override val actionText: String get() = getString(StringIds.passmanager_accept)
    override val imageRes: Int = DrawableIds.unblock_user_success_icon
    override val actionClickListener: View.OnClickListener = View.OnClickListener { requireActivity().finish() }
    override val isNavigationVisible: Boolean = false

    override val isPrimaryActionVisible: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionStore.trackUnblockUserSuccess()
    }

    override fun onNavigationClick() {
        requireActivity().finish()
    }

    override fun onPrimaryActionClick() {
        requireActivity().finish()
    }
}

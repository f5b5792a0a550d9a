package es.valrelor.passwordmanager.features.questionforgetpass.presentation

import android.os.Bundle
import android.view.View
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import res.DrawableIds
import res.StringIds

/**
 * Final screen after a successful unblock. Every exit finishes the activity instead of going back
 * to the question form.
 */
class UnblockUserSuccessFragment: PlacerHolderFragment() {
    override fun getTitleText(): String = getString(StringIds.unblock_user_success_title)
    override fun getSubtitleText(): String = getString(StringIds.unblock_user_success_text)
    override fun getAcceptButtonText(): String = getString(StringIds.passmanager_accept)
    override fun getIconRes(): Int = DrawableIds.unblock_user_success_icon
    /**
     * Accept, back and cancel all close the activity, so the form cannot be submitted again.
     */
    override fun getButtonListener(): View.OnClickListener = View.OnClickListener { requireActivity().finish() }
    override fun showsBackArrow(): Boolean = false

    override fun isProgressVisible(): Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionStore.onUnblockUserSuccessShown()
    }

    override fun onBackAction() {
        requireActivity().finish()
    }

    override fun onCancelAction() {
        requireActivity().finish()
    }
}

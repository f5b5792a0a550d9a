package es.valrelor.passwordmanager.features.portalchangepassword.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import resources.R

class PortalChangePasswordSuccessFragment : PlacerHolderFragment() {

    override fun getIconResId(): Int {
        return R.drawable.success
    }

    override fun getTitleText(): String {
        return getString(R.string.changePassword_success_title)
    }

    override fun getBodyText(): String {
        return getString(R.string.changePassword_success_text)
    }

    override fun getAcceptButtonText(): String {
        return getString(R.string.passmanager_accept)
    }

    override fun onResume() {
        super.onResume()
        sessionStore.changePasswordSuccessShown()
    }

    override fun getAcceptClickListener(): View.OnClickListener? {
        return View.OnClickListener { onAcceptClicked(it) }
    }

    override fun showBackButton(): Boolean {
        return true
    }

    /**
     * Back, accept and the button listener all end in returnResult, so every way out reports
     * success.
     */
    override fun onBackAction() {
        returnResult()
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onAcceptAction() {
        returnResult()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAcceptClicked(view: View) {
        returnResult()
    }

    private fun returnResult() {
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            // The value stored under "pass.key" is returned as "result", or an empty string when
            // the arguments or the key are missing.
            putExtra("result", arguments?.getString("pass.key") ?: "")
        })
        // The activity is finished after the result is set, so its caller receives RESULT_OK.
        requireActivity().finish()
    }
}

/*
 * Success screen shown after a password change, which fills the placeholder layout with its image,
 * texts and accept label and logs a tracking event on each resume. The accept button, the
 * navigation control and the primary action handler all go through returnResult. That method ends
 * the activity with RESULT_OK and a "result" extra taken from the "pass.key" argument.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import es.valrelor.passwordmanager.features.placeholder.PlacerHolderFragment
import es.valrelor.passwordmanager.R

class PortalChangePasswordSuccessFragment : PlacerHolderFragment() {

    override val imageRes: Int
        get() = R.drawable.success

    override val title: String
        get() = getString(R.string.changePassword_success_title)

    override val description: String
        get() = getString(R.string.changePassword_success_text)

    override val actionText: String
        get() = getString(R.string.passmanager_accept)

    override fun onResume() {
        super.onResume()
        sessionStore.trackChangePassResetSuccess()
    }

    override val actionClickListener: View.OnClickListener
        get() = View.OnClickListener { onAcceptClicked(it) }

    override val isNavigationVisible: Boolean
        get() = true

    override fun onNavigationClick() {
        returnResult()
    }

    /**
     * The primary action is hidden, yet its handler still returns the same result.
     */
    override val isPrimaryActionVisible: Boolean
        get() = false

    override fun onPrimaryActionClick() {
        returnResult()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAcceptClicked(view: View) {
        returnResult()
    }

    private fun returnResult() {
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
            // If there are no arguments or no key, an empty string is used, so the extra is always
            // set.
            putExtra("result", arguments?.getString("pass.key") ?: "")
        })
        // setResult must come before finish so that the caller receives the result.
        requireActivity().finish()
    }
}

/*
 * Shows the blocked-user screen, forwards taps to BlockedUserPortalViewModel, and draws the states
 * it posts through render. The view model decides where each tap leads: the back button cancels,
 * and the help button starts loading the unlock questions. Each tap also records its own tracking
 * event on sessionStore, and onResume records a screen event. The system back press goes around
 * the view model and closes the hosting activity directly.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding2.ResetPasswordContentBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import es.valrelor.passwordmanager.core.presentation.extensions.setVisible
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.string as StringIds

class BlockedUserPortalFragment : BaseFragment<BlockedUserPortalState>(LayoutIds.blockedUserPortal) {
    private val portalViewModel by inject<BlockedUserPortalViewModel>()

    override val viewModel: BlockedUserPortalViewModel get() = portalViewModel

    /**
     * The help button is shown only when the state allows unlocking. The title is rewritten only
     * for a non-null phone, so a state that keeps the default empty phone still formats
     * unlockMessage, with an empty string.
     */
    override fun render(state: BlockedUserPortalState) {
        binding.helpButton.setVisible(state.unlockable)
        state.phone?.let {
            binding.titleText.text = getString(StringIds.unlockMessage, it)
        }
    }

    override fun onResume() {
        super.onResume()
        sessionStore.trackChangePassUserBlocked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupListeners, because the listeners are attached
        // through it.
        binding = ResetPasswordContentBinding.bind(view)
        setupListeners()
    }

    private fun onCancelClick(view: View) {
        portalViewModel.onCancel()
        sessionStore.trackChangePasswordUserBlocked()
    }

    private fun onContinueClick(view: View) {
        portalViewModel.onContinue()
        sessionStore.trackKeepPasswordUserBlocked()
    }

    private lateinit var binding: ResetPasswordContentBinding

    private fun setupListeners() {
        binding.backButton.setOnClickListener(::onCancelClick)
        binding.helpButton.setOnClickListener(::onContinueClick)
        // The callback is tied to viewLifecycleOwner, so it stops intercepting back presses once
        // the fragment's view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // RESULT_CANCELED is set only when the arguments carry the blocked-flow flag.
                    // Otherwise the activity finishes without this code setting a result.
                    if (checkBlockedFlow()) requireActivity().setResult(
                        Activity.RESULT_CANCELED,
                        Intent()
                    )
                    requireActivity().finish()
                }
            }
        )
    }


    // True when the screen was opened from the blocked-user change-password flow.
    private fun checkBlockedFlow() =
        arguments?.getBoolean("change.pass.flow.blocked.key", false) ?: false
}

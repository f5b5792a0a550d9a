/*
 * Drives the screen for resetting a forgotten password: it collects the code, the new password,
 * its repetition, the chosen selector entry and an optional text answer, then hands them to the
 * view model. The view model's state comes back through render, which maps each non-null error or
 * text field onto its input, label or selector. The binding is set in onViewCreated before the
 * toolbar and click-listener setup, since both read it. The back button and the close menu item
 * take the same path: they show the exit dialog and finish the host activity from its callback.
 */
package es.valrelor.passwordmanager.features.resetforgetpass.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ResetPasswordBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.menu as MenuIds
import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds

class ResetForgetPassFragment : BaseFragment<ResetForgetPassState>(LayoutIds.fragment_reset_forget_pass) {

    override val viewModel: ResetForgetPassViewModel by inject()
    /**
     * Assigned in onViewCreated, so nothing may read it before the view exists.
     */
    private lateinit var binding: ResetPasswordBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ResetPasswordBinding.bind(view)
        setupToolbar()
        setupClickListeners()
        sessionStore.trackChangePassReset()

        // Registered against viewLifecycleOwner, so the callback is dropped with the view. Because
        // it is created enabled, system back goes through the exit dialog instead of the default
        // back handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog {
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the close item is consumed here, returning true. Every other item falls through to
        // the superclass.
        return if (item.itemId == ViewIds.action_close) {
            showExitDialog {
                requireActivity().finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        // The host must be an AppCompatActivity, because the cast is unchecked and
        // setSupportActionBar needs it.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarBinding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        activity.title = ""

        // Without this call, onCreateOptionsMenu is never invoked and the close item never
        // appears.
        setHasOptionsMenu(true)

        // These inputs are emptied each time the view is created.
        binding.codeInput.clearInput()
        binding.passwordInput.clearInput()
        binding.repeatPasswordInput.clearInput()
    }

    private fun setupClickListeners() {
        binding.sendButton.setOnClickListener {
            // The selector's code is null when nothing is selected. The last input's text is sent
            // only when it is not blank, otherwise null.
            viewModel.submit(
                binding.codeInput.text,
                binding.passwordInput.text,
                binding.repeatPasswordInput.text,
                binding.selectorList.getElementSelected()?.getCode(),
                binding.emailInput.text.takeIf { it.isNotBlank() }
            )
        }
    }

    override fun render(state: ResetForgetPassState) {
        binding.setViewModel(state)
        binding.setLifecycleOwner(this)

        // These three errors are applied only when the state carries them.
        state.emptyProvisionalPass?.let { field ->
            setFieldError(field,binding.codeInput,binding.scrollView)
        }

        state.emptyNewPass?.let { field ->
            setFieldError(field,binding.passwordInput,binding.scrollView)
        }

        state.errorPassConfirm?.let { field ->
            setFieldError(field,binding.repeatPasswordInput,binding.scrollView)
        }

        state.methodText?.let {
            binding.ruleTwoText.setText(it)
        }

        state.questions?.let {
            binding.selectorList.setListFromList(it)
        }

        // The selector and the last input get their error resource on every render, even when it
        // is null.
        binding.selectorList.showErrorRes(state.emptySelect)

        binding.emailInput.showErrorRes(state.emptyAnswer)

        state.phoneCau?.let {
            binding.ruleOneText.text = getString(StringIds.resetForgetPass_phone, it)
        }
    }
}

/*
 * Shows the change-password form and sends its five inputs (current, new and repeated password,
 * chosen question code and answer) to the view model when the button is pressed. The base fragment
 * passes states to render, which binds the state to the layout, marks each input whose error field
 * is non-null, fills the question selector and leaves for portal home if the password is blocked.
 * The binding is lateinit and is assigned only in onViewCreated, so render must not run before
 * that.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ChangePasswordBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R

class PortalChangePasswordFragment : BaseFragment<PortalChangePasswordState>(
    R.layout.change_password
) {

    private lateinit var binding: ChangePasswordBinding

    /**
     * Resolved lazily on first use. Because the module binds the view model as a factory, each
     * fragment instance gets its own view model.
     */
    private val changePasswordViewModel: PortalChangePasswordViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChangePasswordBinding.bind(view)
        setupToolbar()
        setupListeners()
    }

    /**
     * Gives BaseFragment the same injected instance that the submit handler calls.
     */
    override val viewModel: PortalChangePasswordViewModel get() = changePasswordViewModel

    override fun render(state: PortalChangePasswordState) {
        binding.setPresenter(state)
        // Lets data-binding expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        // A null error field means that input has no error, so only inputs with a value get
        // marked.
        state.emptyActualPass?.let {
            setFieldError(
                it,
                binding.oldPasswordInput,
                binding.scrollView
            )
        }

        state.emptyNewPass?.let {
            setFieldError(
                it,
                binding.newPasswordInput,
                binding.scrollView
            )
        }

        state.errorPassConfirm?.let { setFieldError(it, binding.repeatPasswordInput, binding.scrollView) }
        state.emptySelect?.let { setFieldError(it, binding.selector, binding.scrollView) }
        state.emptyAnswer?.let { setFieldError(it, binding.hintInput, binding.scrollView) }

        // A null list leaves the selector's current entries as they are.
        state.questions?.let {
            binding.selector.setListFromList(it)
        }

        // A blocked password skips the form entirely and navigates to portal home.
        if (state.blockedPassword) {
            navigator.goPortalHome()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow acts like the system back action.
                requireActivity().onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, not only on the first display.
        sessionStore.trackChangePassLogged()
    }

    private fun setupToolbar() {
        with(activity as AppCompatActivity) {
            setSupportActionBar(binding.includedBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
            // An empty title keeps the activity label off the toolbar.
            title = ""
        }
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        // Runs on every view creation, so a recreated view starts with empty password fields.
        binding.oldPasswordInput.clearInput()
        binding.newPasswordInput.clearInput()
        binding.repeatPasswordInput.clearInput()
    }

    private fun setupListeners() {
        binding.button.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSubmitClicked(view: View) {
        // Raw texts are passed without any checks here. The question code is null when nothing is
        // selected.
        changePasswordViewModel.clickChangePass(
            binding.oldPasswordInput.getText(),
            binding.newPasswordInput.getText(),
            binding.repeatPasswordInput.getText(),
            binding.selector.getElementSelected()?.getCode(),
            binding.hintInput.getText()
        )
    }
}

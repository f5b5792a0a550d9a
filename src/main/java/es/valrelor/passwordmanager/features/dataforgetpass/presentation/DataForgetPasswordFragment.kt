/*
 * Shows the forget-password form, which asks for a NIF and a date and hands both to the view model
 * when the action button is pressed. onViewCreated binds FormDateBinding first, and the toolbar,
 * date-selector setup and click listener all use that binding, so they must run after it. render
 * shows field errors and refills the NIF input. The toolbar's home item goes back, and the close
 * item opens an exit dialog.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.binding2.FormDateBinding
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.menu as MenuIds
import es.valrelor.passwordmanager.R.id as ViewIds

import es.valrelor.passwordmanager.core.presentation.BaseFragment
import es.valrelor.passwordmanager.core.presentation.extensions.isNotBlank

import org.koin.android.ext.android.inject

class DataForgetPasswordFragment : BaseFragment<DataForgetPassState>(LayoutIds.fragment_data_forget_password) {
    override val viewModel: DataForgetPasswordViewModel
            by inject()

    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FormDateBinding

    private fun onSubmitClicked(it: View) {
        // The fragment sends the raw values, and the view model decides whether they are empty.
        viewModel.submitForm(
            binding.input.text,
            binding.dateSelector.value
        )
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).run {
            setSupportActionBar(binding.includedBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // Clears the activity title, so the toolbar shows no text.
        requireActivity().title = ""
        binding.dateSelector.setPreviousDateDisabled(false)
        binding.dateSelector.setMaxDateDisabled(true)

        // Without this, onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true)
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener { onSubmitClicked(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
            ViewIds.action_close -> {
                // finish is passed to the dialog as its callback instead of being run here.
                showExitDialog {
                    requireActivity().finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        sessionStore.trackChangePassData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FormDateBinding.bind(view)
        setupToolbar()

        setupClickListeners()
    }

    override fun render(state: DataForgetPassState) {
        // setFieldError is called only for non-null error string ids.
        state.emptyNif?.let { setFieldError(it, binding.input, binding.scrollView) }
        state.emptyBirthday?.let { setFieldError(it, binding.dateSelector, binding.scrollView) }
        // A blank NIF never overwrites the input, so a state without a NIF keeps what the user
        // typed.
        if (state.userNif.isNotBlank()) {
            binding.input.text = state.userNif
        }
    }
}

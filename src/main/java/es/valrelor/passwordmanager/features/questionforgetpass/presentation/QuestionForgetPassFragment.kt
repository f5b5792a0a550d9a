/*
 * Drives the security-question step of unlocking a user. It binds the view, sets up a toolbar with
 * an up button, and on each button press passes the selected question code and the typed answer to
 * the view model. States from the view model come back through render, which applies only the
 * fields that are not null. So a state without questions or subtitle keeps the list and header
 * already shown. The toolbar home item goes through the activity's back handling, and every resume
 * records a tracking event.
 */
package es.valrelor.passwordmanager.features.questionforgetpass.presentation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.SelectorFormBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.string as StringIds

class QuestionForgetPassFragment : BaseFragment<QuestionForgetPassState>(
    LayoutIds.fragment_question_forget_pass
) {

    /**
     * Injected by Koin and handed to the base class through the viewModel override further down.
     */
    private val questionViewModel: QuestionForgetPassViewModel by inject()

    private lateinit var binding: SelectorFormBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before setupToolbar and before any render call, since both read the
        // binding.
        binding = SelectorFormBinding.bind(view)

        setupToolbar()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            button.apply {
                setOnClickListener {
                    // The code is null when nothing is selected in the selector.
                    questionViewModel.submit(selector.getElementSelected()?.getCode(), input.getText())
                }
            }
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.includedBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            // Clears the activity title so the toolbar carries no text next to the up arrow.
            title = ""
        }

        // Without this the fragment does not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun render(state: QuestionForgetPassState) {
        with(binding) {
            // A false enableQuestion locks the selector, because the question is fixed rather than
            // chosen.
            selector.setEnabled(state.enableQuestion)
            state.textSubtitle?.let {
                header.setDescription(getString(it))
            }
            state.questions?.let {
                selector.setListFromList(it)
                // The question can't be chosen, so the first one is preselected
                if (!state.enableQuestion) {
                    selector.selectById(it[0].getCode())
                }
            }
            // The string ids come from the view model's validation, and setFieldError receives the
            // scroll view alongside the field.
            state.emptySelect?.let {
                setFieldError(it, selector, scrollView)
            }
            state.emptyAnswer?.let {
                setFieldError(it, input, scrollView)
            }
            state.phoneCau?.let {
                // The phone string is formatted into the phone_cau_info resource.
                infoText.setText(getString(StringIds.phone_cau_info, it))
            }
        }
    }

    override val viewModel: QuestionForgetPassViewModel get() = questionViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in setupToolbar.
        return if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        sessionStore.trackChangePassQuestion()
    }
}

/*
 * A screen that draws each MethodForgetPassState handed to render by BaseFragment from the
 * injected view model. Each render rebinds the state and attaches child list fragments for user
 * data and method data. It also fills the method selector, updates the tracking, errors and
 * subtitle, and rewires the button. When the method layout is shown, the button sends the selected
 * option's code back to the view model; otherwise it closes the activity. The binding is created
 * in onViewCreated, and render and every helper rely on it existing by then.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.presentation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ForgetPasswordBinding
import app.listdata.ui.ListDataFragment
import app.model.CategoryNode
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import es.valrelor.passwordmanager.core.presentation.extensions.addFragment
import es.valrelor.passwordmanager.core.presentation.extensions.spaceDigits
import es.valrelor.passwordmanager.core.presentation.listdata.DataItem
import es.valrelor.passwordmanager.core.presentation.listdata.ListDataItem
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.menu as MenuIds
import es.valrelor.passwordmanager.R.string as StringIds
import es.valrelor.passwordmanager.R.id as ViewIds

class MethodForgetPassFragment : BaseFragment<MethodForgetPassState>(LayoutIds.fragment_method_forget_pass) {

    private lateinit var binding: ForgetPasswordBinding

    /**
     * Resolved lazily through the module's factory, so each fragment instance gets its own view
     * model.
     */
    override val viewModel: MethodForgetPassViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ForgetPasswordBinding.bind(view)
        setupToolbar()
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.includedBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            // These calls run on the activity, so the activity title is cleared and the toolbar
            // shows no text.
            title = ""
            // AppCompatActivity has no setHasOptionsMenu, so this resolves to the fragment and
            // enables onCreateOptionsMenu below.
            setHasOptionsMenu(true)
        }
    }

    override fun render(state: MethodForgetPassState) {
        binding.setPresenter(state)
        binding.fragment = this

        // Each non-null field triggers its own step; a null field leaves that part of the screen
        // as it was.
        state.userData?.let { navigateToMethodList(it) }
        state.options?.let { populateMethodList(it) }
        state.dataMethod?.let { navigateToDataList(it) }

        // The listener captures this state, so it is set again on every render to act on the
        // latest isShowLayoutMethod.
        binding.button.setOnClickListener { onNextClick(state, this, it) }

        // One of the two tracking events is sent on every render, not only on the first.
        if (state.isShowLayoutMethod) {
            sessionStore.trackChangePassMethod()
        } else {
            sessionStore.trackChangePassMethodEmpty()
        }

        // The emptySelector string is converted with toInt() before being passed to setFieldError
        // with the selector and scroll view.
        state.emptySelector?.let { setFieldError(it.toInt(), binding.selectMethodBinding.selectorList, binding.scrollView) }

        // This runs on every render where the flag is set, not only the first time.
        if (state.changedPassword) {
            resourceProvider.onPasswordChanged()
        }

        state.phoneCau?.let { setSubtitle(it) }
    }

    private fun setSubtitle(phoneCau: String) {
        binding.noMethodBinding.textOne.text = phoneCau
        // The visible text keeps the value as given, while the content description gets its
        // spaceDigits form.
        binding.noMethodBinding.textOne.contentDescription = phoneCau.spaceDigits()
    }

    private fun navigateToDataList(dataMethod: ArrayList<DataItem>) {
        // Passes 0 as the title where navigateToMethodList passes a string resource.
        addFragment(ListDataFragment.newInstance(ListDataItem(0, dataMethod)), ViewIds.data_method_container)
    }

    private fun navigateToMethodList(userData: ArrayList<DataItem>) {
        addFragment(ListDataFragment.newInstance(ListDataItem(StringIds.user_data_title, userData)), ViewIds.user_data_container)
    }

    private fun populateMethodList(options: List<CategoryNode>) {
        binding.selectMethodBinding.selectorList.setListFromList(options)
    }

    private fun onNextClick(state: MethodForgetPassState, fragment: MethodForgetPassFragment, it: View) {
        if (state.isShowLayoutMethod) {
            // elementSelected may be null, so the view model can receive a null code when nothing
            // is chosen.
            viewModel.onMethodSelected(binding.selectMethodBinding.selectorList.elementSelected?.getCode())
        } else {
            // Without the method layout there is nothing to submit, so the button just ends the
            // activity.
            fragment.requireActivity().finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.method_forget_pass, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both handled items return true to consume the event, and other items go to the superclass.
     * Home triggers the activity's back handling. Close hands a finish lambda to showExitDialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            ViewIds.action_close -> {
                showExitDialog { requireActivity().finish() }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

/*
 * Connects the forced-user layout to its ViewModel, which BaseFragment reaches through the
 * overridden viewModel property. The binding is bound in onViewCreated, and render draws nothing
 * for any state.
 */
package es.valrelor.passwordmanager.features.forceduser.presentation

import android.os.Bundle
import android.view.View
import app.binding2.LayoutBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds

class ForcedUserFragment : BaseFragment<ForcedUserPresentationStub>(LayoutIds.forcedUser) {
    /**
     * Only set in onViewCreated, so reading it earlier throws.
     */
    private lateinit var binding: LayoutBinding
    /**
     * Koin's inject() resolves this lazily, on first access.
     */
    private val forcedViewModel: ForcedUserViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LayoutBinding.bind(view)
    }
    /**
     * States are ignored, so only BaseFragment's handling reacts to the ViewModel.
     */
    override fun render(state: ForcedUserPresentationStub) {}

    override val viewModel: ForcedUserViewModel get() = forcedViewModel

}

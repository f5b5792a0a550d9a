/*
 * Base fragment for a static screen: subclasses supply the image, texts, button listener and two
 * menu flags, and onViewCreated binds them into the layout and toolbar. The toolbar becomes the
 * host activity's support action bar. setHasOptionsMenu makes the framework call the three menu
 * overrides, which send the primary action and home/up items to the abstract callbacks. The view
 * model comes from Koin, and render ignores the state.
 */
package es.valrelor.passwordmanager.features.placeholder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.ImageTextBinding
import es.valrelor.passwordmanager.core.presentation.BaseFragment
import org.koin.android.ext.android.inject
import es.valrelor.passwordmanager.R.layout as LayoutIds
import es.valrelor.passwordmanager.R.menu as MenuIds
import es.valrelor.passwordmanager.R.id as ViewIds

/*
    Base screen showing an image, a title, a description and an action button,
    with an optional toolbar action and optional up navigation.
 */
abstract class PlacerHolderFragment :
    BaseFragment<PlaceholderStub>(LayoutIds.placeholder) {

    private val placeHolderViewModel: PlaceHolderViewModel by inject()
    private lateinit var binding: ImageTextBinding

    abstract val imageRes: Int
    abstract val title: String
    abstract val description: String
    abstract val actionText: String
    abstract val actionClickListener: View.OnClickListener

    abstract val isPrimaryActionVisible: Boolean
    abstract fun onPrimaryActionClick()

    abstract val isNavigationVisible: Boolean
    abstract fun onNavigationClick()

    override fun render(state: PlaceholderStub) {
    }

    override val viewModel: PlaceHolderViewModel
        get() = placeHolderViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(MenuIds.menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.primaryAction -> {
                onPrimaryActionClick()
                true
            }
            // android.R.id.home is the id the action bar uses for the up button that onViewCreated
            // enables.
            android.R.id.home -> {
                onNavigationClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Visibility is reapplied each time the menu is prepared. findItem returns null when the
        // item is absent, and the safe call then skips it.
        menu.findItem(ViewIds.primaryAction)?.isVisible = isPrimaryActionVisible
        menu.findItem(android.R.id.home)?.isVisible = isNavigationVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is assigned only here, so reading it before onViewCreated
        // throws.
        binding = ImageTextBinding.bind(view)

        // The abstract properties are read once here, so later changes are not shown until the
        // view is recreated.
        binding.titleText.setText(title)
        binding.subtitleText.setText(description)
        binding.imageView.setImageResource(imageRes)
        binding.button.setOnClickListener(actionClickListener)
        binding.button.setText(actionText)

        (activity as AppCompatActivity).setSupportActionBar(binding.includedBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(isNavigationVisible)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).title = ""
        // Without this call, the framework never invokes the menu callbacks, so the primary action
        // and both visibility flags have no effect.
        setHasOptionsMenu(true)
    }
}

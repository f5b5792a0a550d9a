/*
 * Lists the items that can be cancelled and lets the user pick one with a radio button before
 * sending the cancellation. Attaching the presenter in onCreate starts the load, and the presenter
 * answers through showItems, showError, setLoading and showCancelSuccess. Each selection change
 * goes from the adapter callback to presenter.updateSelectionState, which calls setLoading back to
 * turn the send button on or off.
 */
package es.valrelor.portalonce.presentation.cancelparticularmatter

import android.os.Bundle
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CancelParticularMatterBinding
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.CancelParticularMatterItemModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import es.valrelor.portalonce.presentation.utils.getDialogCancelParticularMatter
import javax.inject.Inject

class CancelParticularMatterActivity : BaseActivity(), CancelParticularMatterView {

    @Inject
    lateinit var presenter: CancelParticularMatterPresenter
    private lateinit var binding: CancelParticularMatterBinding

    /**
     * If the extras bundle or the "extra_title" entry is missing, the cast to a non-null String
     * throws, so callers must supply this extra.
     */
    private fun getExtraTitle(): String = intent.extras?.get("extra_title") as String

    private fun initListeners() {
        binding.sendCancelButton.setOnClickListener {
            // The adapter clears the other items when one is checked, so at most one item should
            // be selected; if none is, the click does nothing.
            val particularMatterSelected =
                (binding.particularMatterList.adapter as CancelParticularMatterAdapter).particularMatters.firstOrNull { it.isSelected }

            particularMatterSelected?.let {
                // The presenter call is passed as a callback, so the cancellation is sent only
                // when the dialog invokes it.
                getDialogCancelParticularMatter(it) { presenter.cancelParticularMatter(it) }
            }
        }
    }

    override fun showError(text: String) {
        binding.subtitleText.text = text
    }

    override fun setLoading(loading: Boolean) {
        // The flag comes from updateSelectionState and means "an item is selected", so the button
        // is enabled only while a selection exists.
        binding.sendCancelButton.isEnabled = loading
    }

    override fun showCancelSuccess() {
        navigator.navigateAfterCancel(this)
        finish()
    }

    override fun showItems(list: List<CancelParticularMatterItemModel>) {
        binding.particularMatterList.layoutManager = LinearLayoutManager(this)

        // Each call creates a new adapter over the presenter's list, and the adapter changes the
        // items' isSelected in place.
        binding.particularMatterList.adapter =
            CancelParticularMatterAdapter(list) { typeSelected ->
                presenter.updateSelectionState(typeSelected)
                // Posting delays the refresh until after the checked-change callback returns, so
                // the RecyclerView is not rebound while it is still handling the click; the
                // refresh then redraws the radios the adapter unchecked.
                binding.particularMatterList.post {
                    binding.particularMatterList.adapter?.notifyDataSetChanged()
                    // Accessibility focus moves to the send button, so a screen reader goes to the
                    // next action after a choice.
                    binding.sendCancelButton.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                }
            }
    }

    override fun createPresenter(): BasePresenter<BaseView> = presenter as BasePresenter<BaseView>

    override fun getLayoutId(): Int = R.layout.activity_cancel_particular_matter

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun initInjection() {
        appComponent.injectCancelParticularMatter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so binding is set before setupView or any other override
        // that reads it can run; reading an unset lateinit throws.
        binding = CancelParticularMatterBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The toolbar label is blanked, and titleText shows the heading taken from the extra.
        title = ""
        binding.titleText.text = getExtraTitle()

        setNamePage(getString(R.string.tracking_screen_management_cancel_particular_matter_request))

        initListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

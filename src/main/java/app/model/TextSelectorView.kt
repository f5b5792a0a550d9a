/*
 * Clickable selector row that shows a hint until a value is set, then reveals the title and
 * switches the status text colour. Subclasses supply onSelected, which runs on every click of the
 * view. The title's visibility is the state flag: value returns the status text only while the
 * title is visible. Saved state stores that value so restore can call setText again. A separate
 * message line is shown or cleared on its own.
 */
package app.model

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import app.binding2.ListItemBinding
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R.styleable as AppResourceIds
import es.valrelor.portalonce.R.color as ColorIds

abstract class TextSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var binding: ListItemBinding
    var titleDialog: String = ""
    private var text: String = ""


    init {
        val inflater = LayoutInflater.from(context)
        binding = ListItemBinding.inflate(inflater, this, true)

        // Attributes are applied before hideTitle, so the hint is already in place when the view
        // settles into its empty, title-hidden look.
        applyAttributes(attrs)
        hideTitle()

        setOnClickListener { selectedView ->
            onSelectorClicked(this, selectedView)
        }
    }

    private fun onSelectorClicked(componentView: TextSelectorView, selectedView: View) {
        componentView.onSelected()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, AppResourceIds.TextSelector, 0, 0
            ).apply {
                if (hasValue(AppResourceIds.TextSelector_hint)) {
                    // The hint fills both description and status text, so the status line shows
                    // the hint until setText replaces it.
                    binding.descriptionText.text = getString(AppResourceIds.TextSelector_hint)
                    binding.statusText.text = getString(AppResourceIds.TextSelector_hint)
                }

                if (hasValue(AppResourceIds.TextSelector_titleDialog)) {
                    titleDialog = getString(AppResourceIds.TextSelector_titleDialog).toString()
                }

                // Without maxLines the status text is fixed to exactly one line, because setLines
                // also sets the minimum, while maxLines only caps it.
                if (hasValue(AppResourceIds.TextSelector_maxLines)) {
                    binding.statusText.maxLines = getInteger(AppResourceIds.TextSelector_maxLines, 1)
                } else {
                    binding.statusText.setLines(1)
                }
                // The typed array is recycled after all reads, inside the same apply block.
                recycle()
            }
        }
    }

    private fun hideTitle() {
        binding.descriptionText.visibility = View.INVISIBLE
        binding.statusText.setTextColor(ContextColorCompat.getColor(context, ColorIds.blue_5BC9DF))
    }

    fun isTitleVisible(): Boolean {
        return binding.descriptionText.visibility == View.VISIBLE
    }

    abstract fun onSelected()

    protected fun showTitle() {
        binding.descriptionText.visibility = View.VISIBLE
        binding.statusText.setTextColor(ContextColorCompat.getColor(context, ColorIds.blue_000091))
    }

    fun clearMessage() {
        binding.titleText.text = ""
        binding.titleText.visibility = GONE
    }

    /**
     * Empty while the title is hidden, so the hint text is never reported as a chosen value.
     */
    val value: String
        get() = if (isTitleVisible()) binding.statusText.text.toString() else ""

    fun setText(text: String) {
        binding.statusText.text = text
        showTitle()
    }

    fun showMessageResource(@StringRes resId: Int?) {
        if (resId == null) {
            clearMessage()
        } else {
            binding.titleText.text = context.getString(resId)
            binding.titleText.visibility = VISIBLE
        }
    }

    fun showMessage(message: String) {
        binding.titleText.text = message
        binding.titleText.visibility = VISIBLE
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var pState : Parcelable? = state
        if (pState is Bundle) {
            text = pState.getString("textInput", "")
            pState = pState.getParcelable("superState")
            // Only a non-empty saved value is re-applied through setText. An empty one leaves the
            // title hidden, as init set it.
            if (text.length > 0) {
                setText(text)
            }
        } else {
            // A state that is not a Bundle carries no saved text, so the view falls back to the
            // title-hidden colours.
            hideTitle()
        }
        // The unwrapped superState is passed on, so the base class restores its own part rather
        // than receiving the wrapper Bundle.
        super.onRestoreInstanceState(pState)
    }

    /**
     * Saving value rather than the raw status text means a selector still showing its hint saves
     * an empty string, which restore skips.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putString("textInput", value)
        return bundle
    }
}

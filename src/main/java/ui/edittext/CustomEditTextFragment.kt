/*
 * Builds a screen from a serialized ListDataItem passed in the fragment arguments. Once the view
 * exists, onViewCreated fills the title, subtitle and second-title text views, then appends one
 * view per list item to the layoutItems container: a plain TextView or a TextInput field,
 * optionally followed by a divider. Every view lookup goes through findCachedView, an id-keyed
 * cache filled lazily from the current fragment view. onDestroyView clears that cache so a
 * recreated view is never served stale references. newInstance stores the argument under the key
 * that onViewCreated reads.
 */
package ui.edittext

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import es.valrelor.portalonce.R.id as ViewIds
import androidx.core.content.ContextCompat as ContextColorCompat
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.common.listdatafragment.DataItem
import es.valrelor.portalonce.presentation.common.listdatafragment.ListDataItem
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput

class CustomEditTextFragment : Fragment() {

    // Views found by id, kept until the fragment's view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The style, line count and hint resource go to the TextInput constructor, and the margins are
     * in raw pixels (40 above, 20 below). Disabled fields get a colour state list so the text
     * colour follows the enabled state.
     */
    private fun createTextInput(
        context: Context,
        dataItem: DataItem,
        isEnabled: Boolean
    ): TextInput {
        val editText = TextInput(context, null, R.style.Text_TextInput, dataItem.lines, dataItem.hint)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 40, 0, 20)
        editText.layoutParams = layoutParams
        editText.editText?.isClickable = false
        editText.editText?.isLongClickable = false
        editText.editText?.isEnabled = isEnabled
        if (!isEnabled) {
            val colorStateList =
                ContextColorCompat.getColorStateList(context, R.color.selector_edittext_enabled)
            editText.editText?.setTextColor(colorStateList)
        }
        // A hint resource wins over hintText. For example, hint=0 with hintText "Name" shows
        // "Name", while any nonzero hint shows its resource string and ignores hintText.
        if (dataItem.hint != 0) {
            editText.hint = getString(dataItem.hint)
        }
        if (dataItem.hintText != "" && dataItem.hint == 0) {
            editText.hint = dataItem.hintText
        }
        editText.setText(dataItem.value)
        // maxLines is capped at 10 for every field. Multiline items also drop single-line mode,
        // and IME_FLAG_NO_ENTER_ACTION lets the enter key insert newlines instead of firing an
        // editor action.
        editText.editText?.maxLines = 10
        if (dataItem.allowMultiline) {
            editText.editText?.setSingleLine(false)
            editText.editText?.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
        return editText
    }

    /**
     * The constructor style gives the base appearance. Subtitles then replace it with the title
     * appearance.
     */
    private fun createTextView(context: Context, dataItem: DataItem, isSubTitle: Boolean): TextView {
        val txt = TextView(context, null, 0, R.style.Text_TextView_16)
        if (isSubTitle)
            txt.setTextAppearance(R.style.Text_TitleActivity_Title2)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 40, 0, 20)
        txt.layoutParams = layoutParams
        txt.text = dataItem.value
        return txt
    }

    /**
     * The height is 1 dp converted to pixels and truncated by toInt. Density 2.0 gives 2 px, while
     * density 0.75 gives 0 px.
     */
    private fun createDivider(): View {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (1 * resources.displayMetrics.density).toInt()
        )
        layoutParams.setMargins(0, 30, 0, 30)
        val view = View(context)
        view.setBackgroundColor(context?.resources?.getColor(R.color.isabelline)!!)
        view.layoutParams = layoutParams
        return view
    }

    /**
     * Items are appended in list order to layoutItems, and any item is skipped while the fragment
     * has no context. Only text inputs with showSeparator get a divider after them; text views
     * never do.
     */
    private fun addDataItems(dataItem: ListDataItem) {
        dataItem.listItems.forEach {
            context?.let { context ->
                if (it.isTextView) {
                    (findCachedView(ViewIds.layoutItems) as LinearLayout).addView(
                        createTextView(
                            context,
                            it,
                            it.isTextViewSubtitle
                        )
                    )
                } else {
                    (findCachedView(ViewIds.layoutItems) as LinearLayout).addView(
                        createTextInput(
                            context,
                            it,
                            it.isEnabled
                        )
                    )
                    if (it.showSeparator)
                        (findCachedView(ViewIds.layoutItems) as LinearLayout).addView(createDivider())
                }
            }
        }
    }

    /**
     * A title resource id of 0 hides the title view instead of setting text.
     */
    private fun bindTitle(dataItem: ListDataItem) {
        if (dataItem.title != 0) {
            (findCachedView(ViewIds.txtTitle) as TextView).text = getString(dataItem.title)
        } else {
            (findCachedView(ViewIds.txtTitle) as TextView).visibility = View.GONE
        }
    }

    /**
     * A subtitle resource id of 0 hides the subtitle view instead of setting text.
     */
    private fun bindSubtitle(dataItem: ListDataItem) {
        if (dataItem.subtitle != 0) {
            (findCachedView(ViewIds.txtSubtitle) as TextView).text = getString(dataItem.subtitle)
        } else {
            (findCachedView(ViewIds.txtSubtitle) as TextView).visibility = View.GONE
        }
    }

    /**
     * The second title picks its text in this order: the title2 resource if nonzero, otherwise the
     * titleString text, otherwise the view is hidden.
     */
    private fun bindDescription(dataItem: ListDataItem) {
        if (dataItem.title2 != 0) {
            (findCachedView(ViewIds.txtTitle2) as TextView).text = getString(dataItem.title2)
        }
        else if (dataItem.titleString == "") {
            (findCachedView(ViewIds.txtTitle2) as TextView).visibility = View.GONE
            return
        }
        else {
            (findCachedView(ViewIds.txtTitle2) as TextView).text = dataItem.titleString

        }
    }

    /**
     * A cached view is returned directly, otherwise it is looked up in the fragment view. Only
     * non-null hits are stored, so a miss before the view exists is retried on the next call. The
     * result is null when nothing is cached and there is no view.
     */
    fun findCachedView(id: Int): View? {
        var foundView = viewCache[id]
        if (foundView == null) {
            foundView = view?.findViewById(id)
            if (foundView != null) {
                viewCache[id] = foundView
            }
        }
        return foundView
    }

    fun clearViewCache() {
        viewCache.clear()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_custom_edittext, container, false)
    }

    /**
     * Clearing after super.onDestroyView drops references to the destroyed views, so lookups on
     * the next created view find the new instances.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast to a non-null type throws if the argument is missing, so the fragment must be
        // created with this key set, as newInstance does.
        val dataItem = arguments?.getSerializable("extra.listdataitem") as ListDataItem
        // All header views are bound before the item views are appended.
        bindSubtitle(dataItem)
        bindDescription(dataItem)
        bindTitle(dataItem)
        addDataItems(dataItem)
    }


    companion object {
        /**
         * The ListDataItem must be Serializable to be put in the Bundle, and the key must match
         * the one read in onViewCreated.
         */
        fun newInstance(listDataItem: ListDataItem): CustomEditTextFragment {
            val fragment = CustomEditTextFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra.listdataitem", listDataItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/*
 * Builds a screen from a ListDataItem that newInstance stores in the fragment arguments under
 * "extra.listdataitem". onViewCreated reads it back, fills three header text views and then
 * appends one view per DataItem to the binding's linear layout. Items flagged isTextView become
 * styled title text views, and all others become TextInput fields with an optional divider after
 * them. A resource id of 0 or an empty string means the header text is absent, and its view is
 * hidden. binding is assigned in onViewCreated, and every helper that reads it must run after
 * that.
 */
package app.listdata.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat as ContextColorCompat
import app.binding2.LinearTextBinding as FragmentLinearTextBinding
import es.valrelor.passwordmanager.core.presentation.listdata.DataItem
import es.valrelor.passwordmanager.core.presentation.listdata.ListDataItem
import es.valrelor.passwordmanager.core.presentation.widgets.TextInput
import es.valrelor.portalonce.R

class ListDataFragment :
    Fragment(R.layout.fragment_linear_text) {

    private lateinit var binding: FragmentLinearTextBinding
    /**
     * Height is one dp in pixels, truncated by toInt: density 2.75 gives 2 px. The 30 top and
     * bottom margins are raw pixels and are not scaled by density.
     */
    private fun createDivider(): View {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (1 * resources.displayMetrics.density).toInt()
        )
        params.setMargins(0, 30, 0, 30)
        val divider = View(context)
        val color = context?.resources?.getColor(R.color.grayA6)
        divider.setBackgroundColor(color!!)
        divider.layoutParams = params
        return divider
    }

    /**
     * The four-argument TextView constructor applies title6Style as the default style resource, so
     * the row gets that style without XML.
     */
    private fun createTitleView(context: Context, dataItem: DataItem): TextView {
        val titleTextView = TextView(context, null, 0, R.style.title6Style).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 40, 0, 20)
            layoutParams = params
            text = dataItem.value
        }

        return titleTextView
    }

    private fun addItems(listDataItem: ListDataItem) {
        // Views are added in list order, so list order is screen order. With no context,
        // return@forEach skips that item and the loop carries on, like continue.
        listDataItem.listItems.forEach { dataItem ->
            val ctx = context ?: return@forEach

            if (dataItem.isTextView) {
                val view = createTitleView(
                    context = ctx,
                    dataItem = dataItem
                )
                binding.linearLayout.addView(view)
            } else {
                val view = createInput(
                    context = ctx,
                    dataItem = dataItem,
                    isEnabled = dataItem.isEnabled
                )
                binding.linearLayout.addView(view)

                // Only input rows can add a divider; title rows never read showSeparator.
                if (dataItem.showSeparator) {
                    val divider = createDivider()
                    binding.linearLayout.addView(divider)
                }
            }
        }
    }

    private fun bindHeader(listDataItem: ListDataItem) {
        // textView1 takes the subtitle id, while bindSubheader puts title into textView2. GONE
        // removes the view from layout so it leaves no gap.
        if (listDataItem.subtitle != 0) {
            binding.textView1.text = getString(listDataItem.subtitle)
        } else {
            binding.textView1.visibility = View.GONE
        }
    }

    private fun bindSubheader(listDataItem: ListDataItem) {
        if (listDataItem.title != 0) {
            binding.textView2.text = getString(listDataItem.title)
        } else {
            binding.textView2.visibility = View.GONE
        }
    }

    private fun bindFooter(listDataItem: ListDataItem) {
        // The resource id wins over titleString. With title2 = 0 and titleString "Total", "Total"
        // is shown. textView3 is hidden only when both are empty.
        if (listDataItem.title2 != 0) {
            binding.textView3.text = getString(listDataItem.title2)
        } else if (listDataItem.titleString != "") {
            binding.textView3.text = listDataItem.titleString
        } else {
            binding.textView3.visibility = View.GONE
        }
    }

    private fun createInput(
        context: Context,
        dataItem: DataItem,
        isEnabled: Boolean
    ): TextInput {
        val input = TextInput(
            context,
            null,
            R.style.baseStyleTextInputOnceAppearance,
            dataItem.lines,
            dataItem.hint
        ).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 40, 0, 20)
            layoutParams = params
            // Click and long-click are turned off on the inner edit text, so the field's
            // editability depends on isEnabled alone.
            editText?.isClickable = false
            editText?.isLongClickable = false
            editText?.isEnabled = isEnabled
            // Disabled fields get the colorOnceInputBlue color state list for their text.
            if (!isEnabled) {
                val reutersColors = ContextColorCompat.getColorStateList(context, R.color.colorOnceInputBlue)
                editText?.setTextColor(reutersColors)
            }
            // The hint resource takes precedence. With hint = 0 and hintText "Email", the hint
            // becomes "Email". With both empty, the hint from the constructor stays.
            if (dataItem.hint != 0) {
                hint = getString(dataItem.hint)
            }
            if (dataItem.hintText != "" && dataItem.hint == 0) hint = dataItem.hintText
            text = dataItem.value
        }
        // This runs after apply on the finished input and caps the edit text at 10 lines, separate
        // from the dataItem.lines passed to the constructor.
        input.editText?.setMaxLines(10)
        return input
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLinearTextBinding.bind(view)

        // The arguments must come from newInstance. If the entry is missing, the cast of null to
        // the non-null ListDataItem throws.
        val arg = arguments?.getSerializable("extra.listdataitem") as ListDataItem
        // The three header binds touch separate text views, so their order doesn't matter, and all
        // of them run before the items are added.
        bindSubheader(arg)
        bindFooter(arg)
        bindHeader(arg)
        addItems(arg)
    }

    companion object ListDataFragmentFactory {
        /**
         * The item goes into arguments under the same key that onViewCreated reads, so it is
         * available again when the framework recreates the fragment.
         */
        fun newInstance(listDataItem: ListDataItem): ListDataFragment {
            val fragment = ListDataFragment()
            val args = Bundle()
            args.putSerializable("extra.listdataitem", listDataItem)
            fragment.arguments = args
            return fragment
        }
    }
}

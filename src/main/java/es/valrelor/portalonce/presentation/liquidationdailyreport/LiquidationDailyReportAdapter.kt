/*
 * Feeds an expandable list whose groups are the strings in titles and whose children are the
 * FormAction lists stored in dataMap under each title. getChildView picks a row layout from the
 * FormAction subtype, inflates it and hands it to bindItem. bindItem fills the texts, a spoken
 * description and an alternating background. getGroupView reuses header views and restyles one
 * specific title as a larger header without the selector icon. Views are looked up with safe
 * calls, so an id missing from a layout is skipped rather than failing.
 */
package es.valrelor.portalonce.presentation.liquidationdailyreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import app.domain.request.FormAction
import extensions.dpToPx

import es.valrelor.portalonce.R

/**
 * The order of titles fixes the group order, and each title is also the key into dataMap for that
 * group's children.
 */
class LiquidationDailyReportAdapter(
    private val titles: List<String>,
    private val dataMap: HashMap<String, List<FormAction>>
) :
    BaseExpandableListAdapter() {

    /**
     * The !! throws if a title has no entry in dataMap. getChildrenCount reports 0 for such a
     * title, so a caller that asks only below that count never reaches this for it.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): FormAction {
        val proId = titles[groupPosition]
        return dataMap[proId]!![childPosition]
    }

    /**
     * Ids are positions inside the group, so two groups share ids 0, 1, 2 and so on, which is why
     * hasStableIds returns false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val childData = getChild(groupPosition, childPosition)
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
            LayoutInflater

        // The singleton subtypes map to section header layouts and the data subtypes to row
        // layouts. IndexRemoved and NameRemoved share one layout, and only their product text
        // source differs.
        val layoutId = when (childData) {
            is FormAction.NameDateAmount -> R.layout.item_product_liquidation_daily_report
            is FormAction.Empty -> R.layout.item_header_product_liquidation_daily_report
            is FormAction.NameAmount -> R.layout.item_product_complementary_liquidation_daily_report
            is FormAction.Idle -> R.layout.item_header_product_complementary_liquidation_daily_report
            is FormAction.IndexAmount -> R.layout.item_product_payments_liquidation_daily_report
            is FormAction.Cleared -> R.layout.item_header_payments_liquidation_daily_report
            is FormAction.IndexAmountRemoved -> R.layout.item_twyp_liquidation_daily_report
            is FormAction.Reset -> R.layout.item_header_twyp_liquidation_daily_report
            is FormAction.IndexRemoved -> R.layout.item_product_amounts_liquidation_daily_report
            is FormAction.NameRemoved -> R.layout.item_product_amounts_liquidation_daily_report
            is FormAction.Initial -> R.layout.item_header_amounts_liquidation_daily_report
            is FormAction.IndexDateAmount -> R.layout.item_general_liquidation_daily_report
            is FormAction.Done -> R.layout.item_header_general_liquidation_daily_report
        }

        // convertView is ignored and a new view is inflated on every call, because the child at a
        // position may need a different layout than the recycled view has.
        val view: View? = layoutInflater.inflate(layoutId, null)
        if (childData is FormAction && view != null) {
            // Parity counts every child in the group, header rows included. If a header sits at
            // position 0, the first data row at 1 stays plain, the row at 2 is highlighted, and so
            // on.
            bindItem(view, childData, childPosition % 2 == 0)
        }
        return view!!
    }

    /**
     * Only sets the colour and never clears it. That is enough for child rows, which are always
     * freshly inflated. Layouts without clItemProductLiquidationReport are left untouched.
     */
    private fun setHighlightBackground(view: View, highlight: Boolean) {
        if (highlight) view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)
            ?.setBackgroundColor(view.context.getColor(R.color.whiteSmoke))
    }

    private fun setProductText(view: View, text: String) {
        view.findViewById<AppCompatTextView>(R.id.tvProductDailyLiquidationReport)?.text = text
    }

    private fun setAmountText(view: View, text: String) {
        view.findViewById<AppCompatTextView>(R.id.tvAmountDailyLiquidationReport)?.text = text
    }

    /**
     * Header subtypes return early because their layouts carry fixed content. Each data branch
     * writes the visible texts and a contentDescription on the row container, so the row is
     * announced as one sentence of localized label plus value pairs.
     */
    private fun bindItem(view: View, item: FormAction, highlight: Boolean) {
        when (item) {
            FormAction.Empty -> { return }
            FormAction.Idle -> { return }
            FormAction.Cleared -> { return }
            FormAction.Reset -> { return }
            FormAction.Initial -> { return }
            FormAction.Done -> { return }
            is FormAction.NameDateAmount -> {
                setProductText(view, item.name)
                setAmountText(view, item.amount)
                // Only layouts that contain a date field show it. In the others the safe call does
                // nothing.
                view.findViewById<AppCompatTextView>(R.id.tvDateDailyLiquidationReport)?.text =
                    item.date
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_product) +
                        "  " +
                        item.name + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_date) +
                        " " + item.date + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_amount) +
                        "  " +
                        item.amount + " "
                }
                setHighlightBackground(view, highlight)
                return
            }
            is FormAction.NameAmount -> {
                setProductText(view, item.name)
                setAmountText(view, item.amount)
                setHighlightBackground(view, highlight)
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_product) +
                        "  " +
                        item.name + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_amount) +
                        "  " +
                        item.amount + " "
                }
                return
            }
            is FormAction.IndexAmount -> {
                // item.index is a string resource id, resolved here to the displayed product label
                // and reused in the description.
                setProductText(view, view.context.getString(item.index))
                setAmountText(view, item.amount)
                setHighlightBackground(view, highlight)
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(item.index) + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_amount) +
                        "  " +
                        item.amount + " "
                }
                return
            }
            is FormAction.IndexRemoved -> {
                setProductText(view, view.context.getString(item.index))
                // Removed rows show amountRemoved in the generic amount field and label it with
                // the removed header text instead of the amount header.
                setAmountText(view, item.amountRemoved)
                setHighlightBackground(view, highlight)
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(item.index) + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_removed) +
                        "  " +
                        item.amountRemoved + " "
                }
                return
            }
            is FormAction.NameRemoved -> {
                setProductText(view, item.name)
                setAmountText(view, item.amountRemoved)
                setHighlightBackground(view, highlight)
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        item.name + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_removed) +
                        "  " +
                        item.amountRemoved + " "
                }
                return
            }
            is FormAction.IndexAmountRemoved -> {
                setProductText(view, view.context.getString(item.index))
                setAmountText(view, item.amountRemoved)
                // This layout shows the removed amount in the general amount field and the sale
                // amount in the sale field.
                view.findViewById<AppCompatTextView>(R.id.tvAmountSaleDailyLiquidationReport)?.text =
                    item.amount
                // The highlight is applied after all three texts are set. It only affects the
                // container background, so its position among these calls does not change the
                // result.
                setHighlightBackground(view, highlight)
                view.findViewById<ConstraintLayout>(R.id.clItemProductLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(item.index) + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_sale_once) + " " +
                        item.amount + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_removed) +
                        "  " +
                        item.amountRemoved + " "
                }
                return
            }
            is FormAction.IndexDateAmount -> {
                // General rows are described through clItemGeneralLiquidationReport and never call
                // setHighlightBackground, so they get no alternating background.
                setProductText(view, view.context.getString(item.index))
                setAmountText(view, item.amount)
                view.findViewById<AppCompatTextView>(R.id.tvDateDailyLiquidationReport)?.text =
                    item.date
                view.findViewById<ConstraintLayout>(R.id.clItemGeneralLiquidationReport)?.apply {
                    contentDescription =
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_product) +
                        "  " + view.context.getString(item.index) + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_date) + " " +
                         item.date + " " +
                        view.context.getString(R.string.virtualOffice_liquidation_report_header_list_amount) +
                        "  " + item.amount + " "
                }
                return
            }
        }
    }

    /**
     * A title without an entry in dataMap yields 0 children instead of throwing, which keeps
     * getChild's !! from being reached for it.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val proId = titles[groupPosition]
        return dataMap[proId]?.size ?: 0
    }

    /**
     * Returns Any per the adapter contract. getGroupView casts the result back to String, which
     * holds because titles is a List<String>.
     */
    override fun getGroup(groupPosition: Int): Any {
        return titles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return titles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val groupName = getGroup(groupPosition) as String
        var view = convertView

        // All groups share one header layout, so a recycled convertView can be reused as is. For
        // that reason both branches below must reset padding, icon visibility and text size, or a
        // reused view would keep the previous group's style.
        if (view == null) {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
            view = layoutInflater.inflate(R.layout.item_expandable_header_liquidation_daily_report, null)
        }

        view?.findViewById<AppCompatTextView>(R.id.tvHeaderTypeProductDailyLiquidationReport)?.text = groupName
        // Para que un header que no tiene button o flecha deba tener más padding vertical y tamaño de fuente más grande
        if (groupName == parent.context.getString(R.string.liquidation_products_title)) {
            // The match is against the localized resource text, so only a title exactly equal to
            // liquidation_products_title gets the 40 padding value, a hidden selector and 18 text.
            // Every other title gets 13 padding, a visible selector and 16 text.
            view?.findViewById<ConstraintLayout>(R.id.clExpandableHeader)
                ?.setPadding(0, view.dpToPx(40), 0, view.dpToPx(40))
            view?.findViewById<AppCompatImageView>(R.id.ivSelector)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tvHeaderTypeProductDailyLiquidationReport)
                ?.textSize = 18.0f
        } else {
            view?.findViewById<ConstraintLayout>(R.id.clExpandableHeader)
                ?.setPadding(0, view.dpToPx(13), 0, view.dpToPx(13))
            view?.findViewById<AppCompatImageView>(R.id.ivSelector)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tvHeaderTypeProductDailyLiquidationReport)
                ?.textSize = 16.0f
        }
        // The selector's selected state follows isExpanded on every bind, including when it is
        // hidden, so a state-based image can reflect whether the group is open.
        view?.findViewById<AppCompatImageView>(R.id.ivSelector)?.isSelected = isExpanded
        return view!!
    }

    /**
     * Ids come from positions, and positions shift if titles or dataMap change, so they are not
     * reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child, header rows included, is selectable, so child click callbacks can fire for any
     * row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}

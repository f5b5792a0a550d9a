/*
 * Feeds a RecyclerView with a mixed list: HolidaysModule entries become header rows, and every
 * other entry is cast to HolidayRangeModel and drawn as a from/to date row. The layout resource id
 * doubles as the view type, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on which item class maps to which layout.
 */
package es.valrelor.portalonce.presentation.holidays

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.HolidayRangeModel
import es.valrelor.portalonce.R.id as ViewIds

class HolidayRangeAdapter(private val ranges: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = ranges.size

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id itself as the view type lets onCreateViewHolder inflate straight
        // from it. Any item that is not a HolidaysModule must be a HolidayRangeModel, or the cast
        // in onBindViewHolder fails.
        return if (ranges[position] is HolidaysModule)
            R.layout.item_header_range_date_list_vendor_holiday
        else
            R.layout.item_range_date_list_vendor_holiday
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows carry no data, so binding only casts the holder. If the item class and
        // holder type don't match, a ClassCastException is thrown here.
        if (ranges[position] is HolidaysModule) {
            (holder as HeaderViewHolder)
        } else {
            (holder as RangeViewHolder).bindRange(ranges[position] as HolidayRangeModel)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == R.layout.item_header_range_date_list_vendor_holiday) {
            val rangeHeaderView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_range_date_list_vendor_holiday, parent, false)
            return HeaderViewHolder(rangeHeaderView)
        } else {
            val rangeView = LayoutInflater.from(parent.context).inflate(R.layout.item_range_date_list_vendor_holiday, parent, false)
            return RangeViewHolder(rangeView)
        }
    }


    class RangeViewHolder(private var rangeConfirmItemView: View) : RecyclerView.ViewHolder(rangeConfirmItemView) {
        /**
         * Fills both date labels with the preformatted strings. It then gives the whole container
         * one accessibility description, built from the localized template with the from and to
         * strings, so the range is announced as a single item.
         */
        fun bindRange(range: HolidayRangeModel) {
            (rangeConfirmItemView.findViewById<AppCompatTextView>(ViewIds.rangeDateFrom)).text = range.stringDateFrom
            (rangeConfirmItemView.findViewById<AppCompatTextView>(ViewIds.rangeDateTo)).text = range.stringDateTo
            (rangeConfirmItemView.findViewById<ConstraintLayout>(ViewIds.rangeContainer)).contentDescription =
                String.format(rangeConfirmItemView.context.getString(R.string.range_dates_holidays_accessibility), range.stringDateFrom, range.stringDateTo)
        }
    }

    class HeaderViewHolder(private var view: View) : RecyclerView.ViewHolder(view)

}

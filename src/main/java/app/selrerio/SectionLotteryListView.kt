/*
 * Section block for the lottery list. It inflates a section layout into itself, and callers then
 * fill the title, an optional right-hand count and the total prize. Item views are appended to the
 * inner section container in list order, and setTitleRight and setTotalPrize also make their
 * fields visible.
 */
package app.selrerio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R

class SectionLotteryListView : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_section_lottery_list, this, true)
    }

    /**
     * Each view is added in list order; a view that already has a parent makes addView throw
     * IllegalStateException.
     */
    fun addViews(list: List<View>) {
        list.forEach { view ->
            context?.let {
                findViewById<LinearLayout>(ViewIds.sectionContainer).addView(view)
            }
        }
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(ViewIds.sectionTitle).text = title
    }

    fun setTitleRight(text: String) {
        findViewById<TextView>(ViewIds.sectionTitleRight).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.sectionTitleRight).text =
            resources.getQuantityString(R.plurals.quantity_total_ud, text.toInt(), text)
    }

    fun setTotalPrize(text: String) {
        findViewById<TextView>(ViewIds.sectionTotalPrize).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.sectionTotalPrize).text =
            String.format(context.getString(R.string.category_total), text)
    }

}

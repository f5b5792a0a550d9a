/*
 * Row view for one lottery item. The constructor inflates the row layout into itself, and each
 * setter looks up its target TextView by id on every call and writes to it. The indicator,
 * subtitle and sum amount keep the layout's visibility until a setter shows them, and no method
 * hides them again.
 */
package app.selrerio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R

class LotteryListItemView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_lottery_list, this, true)
    }

    fun showIndicator() {
        findViewById<TextView>(ViewIds.lotteryIndicator).visibility = View.VISIBLE
    }

    fun setDate(date: String?) {
        findViewById<TextView>(ViewIds.lotteryDate).text = date
    }

    fun setNumber(number: String?) {
        findViewById<TextView>(ViewIds.lotteryNumber).text = number
    }

    fun setStatus(status: String?) {
        findViewById<TextView>(ViewIds.lotteryStatus).text = status
    }

    fun setSubtitle(subtitle: String?) {
        // The subtitle is made visible even when it is null, which leaves an empty field showing.
        findViewById<TextView>(ViewIds.lotterySubtitle).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.lotterySubtitle).text = subtitle
    }

    fun setSumAmount(sumAmount: String?) {
        // An empty string leaves the field untouched; null does not equal "" here, so null makes
        // the field visible with empty text.
        if (!sumAmount.equals("", ignoreCase = false)) {
            findViewById<TextView>(ViewIds.lotterySumAmount).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.lotterySumAmount).text = sumAmount
        }
    }

}

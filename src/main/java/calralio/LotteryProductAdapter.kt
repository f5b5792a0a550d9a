/*
 * RecyclerView adapter that shows a list of IndividualBooksModel items, one row each, with the
 * book state, number and change date in three text views. The list passed at construction sets the
 * item count and is indexed by position when rows are bound.
 */
package calralio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.IndividualBooksModel

class LotteryProductAdapter(
    calraLioProducts: List<IndividualBooksModel>
) : RecyclerView.Adapter<LotteryProductAdapter.LotteryProductViewHolder>() {

    private var products: List<IndividualBooksModel> = calraLioProducts

    override fun onBindViewHolder(holder: LotteryProductViewHolder, position: Int) {
        // RecyclerView passes positions from 0 until getItemCount, so the index stays within
        // products.
        val lotteryProduct = products[position]
        holder.bind(lotteryProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryProductViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_lottery_product_detail, parent, false)
        return LotteryProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class LotteryProductViewHolder(private var lotteryProductView: View) : RecyclerView.ViewHolder(lotteryProductView) {

        fun bind(lotteryProduct: IndividualBooksModel) {
            // The three views are looked up again on every bind rather than cached in the holder.
            lotteryProductView.findViewById<TextView>(ViewIds.textStateBook).text = lotteryProduct.stateBook
            lotteryProductView.findViewById<TextView>(ViewIds.textNumberBook).text = lotteryProduct.numberBook
            lotteryProductView.findViewById<TextView>(ViewIds.textChangeDate).text = lotteryProduct.changeDate
        }

    }
}

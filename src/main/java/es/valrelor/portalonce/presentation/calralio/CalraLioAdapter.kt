/*
 * Feeds a RecyclerView with one row per StoreControlModel. Each row shows the model's description
 * and its book counts by state. A click reports that model to the listener given by the caller.
 */
package es.valrelor.portalonce.presentation.calralio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.StoreControlModel

class CalraLioAdapter(
    private var calraLioProducts: List<StoreControlModel>,
    private val clickListener: (StoreControlModel) -> Unit
): RecyclerView.Adapter<CalraLioAdapter.LotteryProductViewHolder>() {
    companion object {
    }

    /**
     * Rows are reused, so each bind rewrites every field and the click listener.
     */
    override fun onBindViewHolder(holder: LotteryProductViewHolder, position: Int) {
        holder.bind(calraLioProducts[position], clickListener)
    }

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryProductViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_product, parent, false)
        return LotteryProductViewHolder(root)
    }

    override fun getItemCount() = calraLioProducts.size

    class LotteryProductViewHolder(private var lotteryProductView: View): RecyclerView.ViewHolder(lotteryProductView) {
        fun bind(lotteryProduct: StoreControlModel, clickListener: (StoreControlModel) -> Unit) {
            // itemView and lotteryProductView are the same view, passed to the ViewHolder
            // constructor.
            lotteryProductView.findViewById<TextView>(R.id.lotteryDescription).text = lotteryProduct.description
            // Only the four listed states fill a field; other states are ignored. A field that
            // gets no match is left blank.
            listOf(R.id.lotteryActivated, R.id.lotteryConfirmed, R.id.lotterySold, R.id.lotteryRemoved).forEach { itemView.findViewById<TextView>(it).text = "" }
            // Example: a globalBooks entry with state "VENDIDO" and numberBooks 3 sets lotterySold
            // to "3". If two entries share a state, the later one wins.
            lotteryProduct.globalBooks.forEach{
                when (it.state){
                    "ACTIVADO" -> {itemView.findViewById<TextView>(R.id.lotteryActivated).text = it.numberBooks.toString()}
                    "CONFIRMADO" -> {itemView.findViewById<TextView>(R.id.lotteryConfirmed).text = it.numberBooks.toString()}
                    "VENDIDO" -> {itemView.findViewById<TextView>(R.id.lotterySold).text = it.numberBooks.toString()}
                    "RETIRADO" -> {itemView.findViewById<TextView>(R.id.lotteryRemoved).text = it.numberBooks.toString()}
                }
            }
            // Replaces any listener left from the row's previous model.
            lotteryProductView.setOnClickListener{ clickListener(lotteryProduct)}
        }
    }

}

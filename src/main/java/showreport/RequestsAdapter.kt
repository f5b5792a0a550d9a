/*
 * Binds an ArrayList of ReportModel to a RecyclerView. The adapter reads the list only by position
 * and never changes it. Rows inflate item_report_list through the given context, and each
 * ViewHolder looks up its three TextViews once, then rebinds them for whichever report lands on
 * it.
 */
package showreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.ReportModel

/**
 * One row per liquidation of the report: its product, its date and its amount. Missing fields show
 * as empty text.
 */
class RequestsAdapter(
    private val reports: ArrayList<ReportModel>,
    private val context: Context
) : RecyclerView.Adapter<RequestsAdapter.ReportViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder =
        ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false))

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(reports[position])
    }

    override fun getItemCount(): Int = reports.size

    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textProduct: TextView = view.findViewById(R.id.textReportProduct)
        private val textDate: TextView = view.findViewById(R.id.textReportDate)
        private val textAmount: TextView = view.findViewById(R.id.textReportAmount)

        fun bind(report: ReportModel) {
            // A missing liquidationProduct and a missing productDesc both give empty text, so a
            // recycled row never keeps the previous report's product.
            textProduct.text = report.liquidationProduct?.productDesc.orEmpty()
            textDate.text = report.liquidationDate.orEmpty()
            textAmount.text = report.liquidationAmount.orEmpty()
        }
    }
}

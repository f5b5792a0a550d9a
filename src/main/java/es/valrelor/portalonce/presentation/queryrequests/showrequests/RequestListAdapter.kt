/*
 * Shows a fixed list of query request results in a RecyclerView, one row per entry, and reports
 * row taps through a callback. RecyclerView sizes the list with getItemCount, inflates rows in
 * onCreateViewHolder, and passes each entry to the holder's bind, which fills four labelled text
 * fields and sets the click handler.
 */
package es.valrelor.portalonce.presentation.queryrequests.showrequests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import app.format.DateFormats
import app.format.StateColorMapper
import utils.StringUtils
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.result.QueryRequestResult

class RequestListAdapter(
    private val requests: List<QueryRequestResult>,
    clickListener: (QueryRequestResult) -> Unit
) :
    RecyclerView.Adapter<RequestListAdapter.RequestViewHolder>() {

    private val itemClickListener = clickListener

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, so the position indexes the list
        // directly.
        holder.bind(requests[position], itemClickListener)
    }

    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Inflate the custom layout
        val requestsItemView = inflater.inflate(R.layout.item_request_list, parent, false)
        return RequestViewHolder(requestsItemView)
    }

    // Returns the total count of items in the list
    override fun getItemCount(): Int {
        return requests.size
    }

    class RequestViewHolder(requestsItemView: View) :
        RecyclerView.ViewHolder(requestsItemView) {

        /**
         * Looks up each TextView on every bind and inserts its value into a localized format
         * string; every value first goes through StringUtils.valueOrDefault with the item's
         * context.
         */
        fun bind(queryRequestResult: QueryRequestResult, clickListener: (QueryRequestResult) -> Unit) {

            val typeRequestTv = itemView.findViewById<TextView>(ViewIds.tvRequestType)
            val typeRequestString = itemView.context.getString(R.string.type_request)
            typeRequestTv.text = typeRequestString.format(
                StringUtils.valueOrDefault(queryRequestResult.requestType, (itemView.context))
            )

            val codeRequestTv = itemView.findViewById<TextView>(ViewIds.tvRequestCode)
            val codeRequestString = itemView.context.getString(R.string.code_request)
            codeRequestTv.text = codeRequestString.format(
                StringUtils.valueOrDefault(queryRequestResult.requestCode, (itemView.context))
            )

            val dateRequestTv = itemView.findViewById<TextView>(ViewIds.tvRequestDate)
            val dateRequestString = itemView.context.getString(R.string.date_request)
            // The date is converted for display first; the result may be null, and valueOrDefault
            // receives it either way.
            val date: String? = DateFormats.toDisplayDate(queryRequestResult.requestDate)
            dateRequestTv.text = dateRequestString.format(
                StringUtils.valueOrDefault(date, (itemView.context))

            )

            val stateRequestTv = itemView.findViewById<TextView>(ViewIds.tvRequestState)
            val stateRequestString = itemView.context.getString(R.string.state_request)
            stateRequestTv.text = stateRequestString.format(
                StringUtils.valueOrDefault(queryRequestResult.requestStatus, (itemView.context))
            )
            // Same state view as above: its background is a resource id that StateColorMapper
            // picks from the raw status.
            itemView.findViewById<TextView>(ViewIds.tvRequestState).setBackgroundResource(
                StateColorMapper.colorForState(queryRequestResult.requestStatus))

            // Set on every bind so a recycled row reports the entry it shows now, not the one it
            // was first bound to.
            itemView.setOnClickListener { clickListener(queryRequestResult) }
        }
    }
}

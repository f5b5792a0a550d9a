/*
 * RecyclerView adapter over a fixed list of inbox notifications. Each row is inflated from one
 * layout, and its view holder writes the item's title and formatted date into two text views.
 */
package app.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.portalonce.R.id as ViewIds
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.NotificationInboxModel

class NotificationInboxAdapter(private val notifications: List<NotificationInboxModel>) :
    RecyclerView.Adapter<NotificationInboxAdapter.NotificationViewHolder>() {

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // The position indexes straight into the list, which must still match the size reported by
        // getItemCount.
        holder.bind(notifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification_inbox,
                parent,
                false
            )
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int = notifications.size

    class NotificationViewHolder(private var notificationItemView: View) : RecyclerView.ViewHolder(notificationItemView) {
        /**
         * Views are looked up on each bind rather than kept in the holder, so rebinding a recycled
         * row repeats both findViewById calls.
         */
        fun bind(notification: NotificationInboxModel) {
            val title = notificationItemView.findViewById<AppCompatTextView>(`ViewIds`.notificationTitle)
            title.text = notification.title

            val text = notificationItemView.findViewById<TextView>(`ViewIds`.notificationText)
            text.text = notification.formattedDate
        }


    }
}

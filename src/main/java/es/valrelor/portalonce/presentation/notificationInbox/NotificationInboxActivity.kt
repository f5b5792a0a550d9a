/*
 * Displays the notification inbox as a divided list, or an empty-inbox layout when there is
 * nothing to show. The activity attaches itself to the injected NotificationInboxPresenter in
 * onCreate. The presenter then fetches the notifications and answers through the
 * NotificationInboxView methods showNotifications or showEmptyInbox. Views are reached through
 * synthetic properties for the layout.
 */
package es.valrelor.portalonce.presentation.notificationInbox

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.portalonce.R
import es.valrelor.portalonce.domain.model.NotificationInboxModel
import es.valrelor.portalonce.presentation.common.BaseActivity
import es.valrelor.portalonce.presentation.common.BasePresenter
import es.valrelor.portalonce.presentation.common.BaseView
import app.util.addDivider
import extensions.hide
import extensions.show
import inbox.NotificationInboxView
import app.ui.notifications.NotificationInboxAdapter as RequestsAdapter
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_notification_inbox.*

class NotificationInboxActivity : BaseActivity(), NotificationInboxView {

    @Inject
    lateinit var presenter: NotificationInboxPresenter

    override fun getLayoutId(): Int = R.layout.activity_notification_inbox

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit and must be injected through initInjection before this call, or
        // reading it throws.
        presenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = ""
        setNamePage(getString(R.string.tracking_screen_menju_inbox_notifications))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun initInjection() {
        appComponent.injectNotificationInbox(this)
    }

    override fun showNotifications(notifications: List<NotificationInboxModel>) {
        // Each call builds a new layout manager and adapter over the given list, replacing any
        // earlier ones.
        rvNotificationsInbox.layoutManager = LinearLayoutManager(this)
        rvNotificationsInbox.addDivider()
        rvNotificationsInbox.adapter = RequestsAdapter(notifications)

        // Exactly one of the empty layout and the list is shown, the reverse of showEmptyInbox.
        layoutEmptyInbox.hide()
        rvNotificationsInbox.show()
    }

    override fun showEmptyInbox() {
        layoutEmptyInbox.show()
        rvNotificationsInbox.hide()
    }
}

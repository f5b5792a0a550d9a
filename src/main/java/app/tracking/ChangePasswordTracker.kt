/*
 * Provides BaseInjector's tracking overrides by resolving a string resource and sending it through
 * TrackingEventFactory. It keeps its own private copies of AppTracker's two senders: trackScreen
 * sends a slash plus the string as a page view, and trackEvent sends a named event with the string
 * in both name arguments. The first ten overrides report page views and the last two report named
 * events.
 */
package app.tracking

import android.content.Context

import com.daltetra.mcmsdk.controllers.TrackingEventFactory

import di.base.BaseInjector

import es.valrelor.portalonce.R

class ChangePasswordTracker(private val context: Context) : BaseInjector() {

    private fun trackEvent(resId: Int) {
        val name = context.getString(resId)
        TrackingEventFactory.initWithName(name, name, "", null, context).execute()
    }

    /**
     * Builds the page name the same way AppTracker.trackScreen does, so both trackers report a
     * resource reading X as /X.
     */
    private fun trackScreen(resId: Int) {
        val name = context.getString(resId)
        TrackingEventFactory.initWithPage("/$name", context).execute()
    }

    override fun trackChangePassData() = trackScreen(R.string.tracking_screen_library_change_pass_data)

    override fun trackChangePassLogged() = trackScreen(R.string.tracking_screen_library_change_pass_logged)

    override fun trackChangePassMethod() = trackScreen(R.string.tracking_screen_library_change_pass_method)

    override fun trackChangePassMethodEmpty() =
        trackScreen(R.string.tracking_screen_library_change_pass_method_empty)

    override fun trackChangePassMethodSuccess() =
        trackScreen(R.string.tracking_screen_library_change_pass_method_success)

    override fun trackChangePassQuestion() = trackScreen(R.string.tracking_screen_library_change_pass_question)

    override fun trackChangePassReset() = trackScreen(R.string.tracking_screen_library_change_pass_reset)

    override fun trackChangePassResetSuccess() =
        trackScreen(R.string.tracking_screen_library_change_pass_reset_success)

    override fun trackChangePassUserBlocked() =
        trackScreen(R.string.tracking_screen_library_change_pass_user_blocked)

    override fun trackUnblockUserSuccess() =
        trackScreen(R.string.tracking_screen_library_unblock_user_success)

    /**
     * The two user-blocked clicks are the only overrides sent as named events rather than page
     * views.
     */
    override fun trackChangePasswordUserBlocked() =
        trackEvent(R.string.tracking_event_click_change_password_user_blocked)

    override fun trackKeepPasswordUserBlocked() =
        trackEvent(R.string.tracking_event_click_keep_password_user_blocked)


}

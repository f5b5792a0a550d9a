/*
 * Builds the fixed list of menu rows in display order. Each id matches a branch in
 * MenuFragment.onClickSection.
 */
package es.valrelor.portalonce.presentation.menu

import android.content.Context
import es.valrelor.portalonce.BuildConfig
import es.valrelor.portalonce.R
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItem
import java.io.Serializable

class SectionMenu : Serializable {

    /**
     * Returns an empty list when context is null. Otherwise it returns seven navigable entries,
     * top to bottom: version, card, notifications, website, change password, exit, privacy policy.
     * The first title is formatted with BuildConfig.VERSION_NAME, so it changes with each build.
     */
    fun buildItems(context: Context?): ArrayList<SectionItem> {
        val items = ArrayList<SectionItem>()
        context?.let {
            val title = it.getString(R.string.menu_version, BuildConfig.VERSION_NAME)
            items.add(SectionItem(3, title, R.drawable.ic_information_green, true))
            items.add(SectionItem(6, it.getString(R.string.menu_once_card), R.drawable.ic_once_card_green, true))
            items.add(SectionItem(8, it.getString(R.string.menu_notification_inbox), R.drawable.ic_alerts_green, true))
            items.add(SectionItem(5, it.getString(R.string.menu_goToWeb), R.drawable.ic_website_green, true))
            items.add(SectionItem(51, it.getString(R.string.menu_changePassword), R.drawable.ic_change_password, true))
            items.add(SectionItem(4, it.getString(R.string.menu_exit), R.drawable.ic_logout_green, true))
            items.add(SectionItem(7, it.getString(R.string.menu_privacy_policy), R.drawable.ic_privacy_policy, true))
        }

        return items
    }
}

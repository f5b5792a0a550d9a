/*
 * Builds the common-zone menu item tree from the configuration response. Each item takes its icon,
 * tracking tag, back-button visibility and navigation target from its numeric id. Child options
 * are mapped by recursing with parent set to false. That flag suppresses the icon only. A child
 * still gets the same navigation, tag and back-button rules as a top-level item with the same id.
 */
package app.mapper

import android.view.View
import es.valrelor.portalonce.R
import es.valrelor.portalonce.data.api.model.configuration.MenuCommonZoneItemsResponse
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemCommonZone
import es.valrelor.portalonce.presentation.webview.WebViewActivity

fun MenuCommonZoneItemsResponse.toItem(parent: Boolean = true): SectionItemCommonZone =
    SectionItemCommonZone(
        id,
        title,
        if (parent) {
            when (id) {
                1 -> R.drawable.ic_offers_green
                2 -> R.drawable.ic_directory_green
                3 -> R.drawable.ic_commonzone_newsletter
                4 -> R.drawable.ic_ceo
                5 -> R.drawable.ic_participation_green
                6 -> R.drawable.ic_notice_board
                7 -> R.drawable.ic_electronic_office
                8 -> R.drawable.ic_virtual_campus
                9 -> R.drawable.ic_vote
                else -> 0
            }
        } else {
            0
        },
        options = options?.map { it.toItem(false) }?.toMutableList(),
        navigate = when (id) {
            // Id 3 never navigates. Any other id opens WebViewActivity only when url is non-null
            // and non-empty, so a null or "" url gives null.
            3 -> null
            else -> if ((url?.length ?: 0) > 0) WebViewActivity::class.java else null
        },
        url = url ?: "",
        tagTracking = when (id) {
            1 -> R.string.tracking_screen_commonZone_offers
            2 -> R.string.tracking_screen_commonZone_directory
            3 -> R.string.tracking_screen_commonZone_newsletter
            4 -> R.string.tracking_screen_commonZone_communications_ceo
            5 -> R.string.tracking_screen_commonZone_participation
            // Ids 6 and 9 share one tracking tag, while 7 and any unlisted id get null.
            6, 9 -> R.string.tracking_screen_commonZone_notice_board
            8 -> R.string.tracking_screen_commonZone_virtual_campus
            else -> null
        },
        visibilityBackButton = when (id) {
            // Only id 3 shows the back button; every other id hides it.
            3 -> View.VISIBLE
            else -> View.GONE
        }
    )

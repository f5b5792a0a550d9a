/*
 * Sets a HeaderView's description from a string resource id, resolved with the header view's own
 * context.
 */
@file:JvmName("HeaderViewKt")

package es.valrelor.passwordmanager.core.presentation.extensions

import es.valrelor.portalonce.presentation.widget.HeaderView

fun setHeaderDescription(headerView: HeaderView, description: Int) {
    headerView.setDescription(headerView.context.getString(description))
}

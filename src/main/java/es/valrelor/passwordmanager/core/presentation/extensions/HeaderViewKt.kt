package es.valrelor.passwordmanager.core.presentation.extensions

import es.valrelor.passwordmanager.core.presentation.widgets.HeaderView

/**
 * description is passed on unchanged to HeaderView.setDescription.
 */
fun setHeaderDescription(headerView: HeaderView, description: Int) {
    headerView.setDescription(description)
}

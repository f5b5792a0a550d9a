/*
 * Holds the state of the screen for choosing a password recovery method. Null lists mean there is
 * nothing to show. emptySelector and changedPassword are var, so the view model can change them in
 * place.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.presentation

import es.valrelor.passwordmanager.core.presentation.listdata.DataItem
import app.model.CategoryNode
import es.valrelor.passwordmanager.R.string as TextIds

data class MethodForgetPassState(
    val isShowLayoutMethod: Boolean = false,
    val userData: ArrayList<DataItem>? = null,
    val options: List<CategoryNode>? = null,
    val dataMethod: ArrayList<DataItem>? = null,
    var emptySelector: Int? = null,
    val textButton: Int = TextIds.defaultButtonText,
    var changedPassword: Boolean = false,
    val phoneCau: String? = null
)

/*
 * Holds the entered user NIF and nullable string-resource ids for an empty NIF or birthday, where
 * null means no message.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.presentation

import androidx.annotation.StringRes

data class DataForgetPassState(
    val userNif: String = "",
    @StringRes
    val emptyNif: Int? = null,
    @StringRes
    val emptyBirthday: Int? = null
)

/*
 * Holds a person's name, optional contact details and PhoneCau value, serializable as one object.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.domain.model

import es.valrelor.passwordmanager.core.domain.PhoneCau

import java.io.Serializable

data class PersonalDataBraveLixModel(
    val email: String?,
    val phone: String?,
    val fullname: String,
    val phoneCau: PhoneCau
) : Serializable {
    /**
     * False only when neither email nor phone has text.
     */
    fun hasEmailOrPhone(): Boolean {
        return !(email.isNullOrEmpty() && phone.isNullOrEmpty())
    }
}

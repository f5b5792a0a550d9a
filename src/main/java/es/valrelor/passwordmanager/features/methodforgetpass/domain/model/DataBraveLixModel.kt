/*
 * A Serializable value, so it can be put into a Bundle as the success screen does, with nif and
 * birthday empty when omitted.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.domain.model

import es.valrelor.passwordmanager.core.domain.PhoneCau
import java.io.Serializable

data class DataBraveLixModel(
    val required: Boolean,
    val questions: List<QuestionPasswordModel>?,
    val nif: String = "",
    val birthday: String = "",
    val phoneCau: PhoneCau,
) : Serializable

/*
 * A Serializable code and value pair, so DataBraveLixModel's questions list stays serializable.
 */
package es.valrelor.passwordmanager.features.methodforgetpass.domain.model

import java.io.Serializable

data class QuestionPasswordModel(
    val code: String,
    val value: String,
): Serializable

/*
 * Wraps the login info text, using an empty string when the text is null.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.login.LoginInfoResponse
import es.valrelor.portalonce.domain.model.LoginInfoModel

fun LoginInfoResponse.toLoginInfoModel() = LoginInfoModel(
    text ?: "",
)

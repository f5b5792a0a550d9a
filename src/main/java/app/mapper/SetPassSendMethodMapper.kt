/*
 * Copies ok and error from the send-method response unchanged into the model.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.passwordmanagement.SetPassSendMethodResponse
import es.valrelor.portalonce.domain.model.SetPassSendMethodModel

fun SetPassSendMethodResponse.toModel(): SetPassSendMethodModel =
    SetPassSendMethodModel(this.ok, this.error)

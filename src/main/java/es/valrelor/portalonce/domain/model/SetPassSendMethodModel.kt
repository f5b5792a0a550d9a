package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.ErrorStringData

/**
 * Resultado de establecer el método de envío de la contraseña
 */
data class SetPassSendMethodModel(val ok: Boolean, var error: ErrorStringData) : DomainModel()

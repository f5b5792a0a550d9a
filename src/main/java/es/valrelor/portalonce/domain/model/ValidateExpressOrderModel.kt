/*
 * Pairs a nullable ExpressOrderInfo with a non-null ErrorModel.
 */
package es.valrelor.portalonce.domain.model

import app.domain.request.ExpressOrderInfo

data class ValidateExpressOrderModel(val orderInfo: ExpressOrderInfo?, val error: ErrorModel ): DomainModel()

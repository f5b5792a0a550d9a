/*
 * Reduces an express order update response to just its error details.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.expressorder.ExpressOrderUpdateResponse

data class UpdateExpressOrderModel(val error: ErrorModel): DomainModel() {

    companion object {
        fun fromResponse(expressOrderUpdateResponse: ExpressOrderUpdateResponse) : UpdateExpressOrderModel {
            // The safe calls leave both ErrorModel values null when the response carries no error,
            // but an ErrorModel is still built.
            return UpdateExpressOrderModel(ErrorModel(expressOrderUpdateResponse.error?.idError ,msgError = expressOrderUpdateResponse.error?.msgError))
        }
    }
}

/*
 * Turns the different API error shapes into one ErrorModel. The shapes treat a missing error id
 * differently: the message and string forms default it to 0, while the nested and full forms keep
 * it as received.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ErrorData
import es.valrelor.portalonce.data.api.model.ErrorMsgData
import es.valrelor.portalonce.data.api.model.ErrorStringData
import es.valrelor.portalonce.domain.model.ErrorModel

/**
 *  ERROR =================================================================
 */
fun ErrorData.toErrorModel() = ErrorModel(
    idError = error?.idError,
    msgError = error?.msgError
)

fun Error.toErrorModel() = ErrorModel(
    idError = idError,
    msgError = msgError,
    businessName = businessName,
    source = source,
    sourceSQL = sourceSQL,
)

fun ErrorMsgData.toErrorModel() = ErrorModel(
    idError = idError ?: 0,
    msgError = msgError
)

/**
 * A null id gives 0 and "12" gives 12; any other text must be numeric for toInt to succeed.
 */
fun ErrorStringData.toErrorModel() = ErrorModel(
    idError = idError?.toInt() ?: 0,
    msgError = msgError
)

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
    code = error?.idError,
    msg = error?.msgError
)

/**
 * Unlike the other error mappers, the code stays null when idError is null.
 */
fun Error.toErrorModel() = ErrorModel(
    code = idError,
    msg = msgError,
    name = businessName,
    source = source,
    infoSql = sourceSQL,
)

/**
 * A missing code becomes 0.
 */
fun ErrorMsgData.toErrorModel() = ErrorModel(
    code = idError ?: 0,
    msg = msgError
)

/**
 * A non-numeric idError throws NumberFormatException; a null one becomes 0.
 */
fun ErrorStringData.toErrorModel() = ErrorModel(
    code = idError?.toInt() ?: 0,
    msg = msgError
)

/*
 * Turns a response status into a success flag that is true only for "OK", in any letter case.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.ModelResponse
import es.valrelor.portalonce.domain.model.result.ModelResult

fun ModelResponse.toModelResult(): ModelResult =
    ModelResult(
        response.equals("OK", ignoreCase = true)
    )

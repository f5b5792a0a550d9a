/*
 * Maps the ERTE loan-availability response to a result with a boolean visibility flag, its text
 * and an optional error. The flag is read from a string: a null flag counts as not visible, and
 * otherwise only a leading "1" makes it visible.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.loan.ErteLoanAvailableDataResponse
import es.valrelor.portalonce.data.api.model.loan.ErteLoanAvailableResponse
import es.valrelor.portalonce.domain.model.result.ErteLoanAvailable
import es.valrelor.portalonce.domain.model.result.ErteLoanAvailableResult

/**
 *  ERTE ======================================================
 */
// Visible when the visibility flag starts with "1"
fun String.isVisible(): Boolean = startsWith("1")

/**
 * For example, "1" or "10" gives true, while "0" or "" gives false.
 */
fun ErteLoanAvailableDataResponse.toErteLoanAvailable():ErteLoanAvailable =
    ErteLoanAvailable(
        visibility = loanAvailable.visibility?.isVisible() ?: false,
        text = loanAvailable.text
    )


/**
 * The error model is built only when the response carries an error; otherwise it stays null.
 */
fun ErteLoanAvailableResponse.toErteLoanAvailableResult(): ErteLoanAvailableResult =
    ErteLoanAvailableResult(
        data = data.toErteLoanAvailable(),
        error = error?.toErrorModel()
    )

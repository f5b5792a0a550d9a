/*
 * Turns loan API responses into domain loan objects, delegating the nested data block to
 * toErteLoan.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.loan.ErteLoanDataResponse
import es.valrelor.portalonce.data.api.model.loan.ErteLoanResponse
import es.valrelor.portalonce.domain.model.ErteLoan
import es.valrelor.portalonce.domain.model.ErteLoanModel

@JvmName("LoanDataToDomain")
fun ErteLoanDataResponse.toErteLoan() = ErteLoan(
    amount = helpLoan.amount,
    date = helpLoan.date
)

/**
 * The error is converted only when present; otherwise the model receives null.
 */
@JvmName("LoanToDomain")
fun ErteLoanResponse.toErteLoanModel() =
    ErteLoanModel(
        data = data.toErteLoan(),
        error?.toErrorModel()
    )

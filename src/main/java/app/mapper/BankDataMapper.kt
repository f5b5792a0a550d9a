/*
 * Converts bank-data API responses into domain models, using only the first entry of each
 * response's dataBank list. The full mapping also turns the methodPay code into a MethodPayBank
 * value. The name mapping copies only the entity and office names, plus the response's error.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.bankdata.GetBankDataResponse
import es.valrelor.portalonce.data.api.model.bankdata.GetNameBankDataResponse
import es.valrelor.portalonce.domain.model.BankDataModel
import es.valrelor.portalonce.domain.model.MethodPayBank
import es.valrelor.portalonce.domain.model.NameBankDataModel

fun GetBankDataResponse.toBankDataModel(): BankDataModel {
    // first() throws NoSuchElementException when dataBank is empty, and any entries after the
    // first are ignored.
    val firstDataBank = dataBank.first()
    // methodPay "01" gives CHEQUE and "02" gives TRANSFERENCIA; any other value, such as "03",
    // gives NOT_INFORMED.
    return BankDataModel(
        iban = firstDataBank.iban,
        entityNumber = firstDataBank.entityNumber,
        entityName = firstDataBank.entityName,
        officeNumber = firstDataBank.officeNumber,
        officeName = firstDataBank.officeName,
        dc = firstDataBank.dc,
        numberAccount = firstDataBank.numberAccount,
        methodPay = when (firstDataBank.methodPay) {
            "01" -> MethodPayBank.CHEQUE
            "02" -> MethodPayBank.TRANSFERENCIA
            else -> MethodPayBank.NOT_INFORMED
        }
    )
}

fun GetNameBankDataResponse.toNameBankDataModel(): NameBankDataModel {
    // Has the same empty-list rule as toBankDataModel.
    val nameData = dataBank.first()
    return NameBankDataModel(
        entityName = nameData.entityName,
        officeName = nameData.officeName,
        error = error
    )
}

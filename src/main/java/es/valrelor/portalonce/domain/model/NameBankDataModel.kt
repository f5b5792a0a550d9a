/*
 * Keeps the entity and office names found for a bank account, plus an error message, and builds a
 * full BankDataModel from an IBAN string. createBankData places the whole IBAN and four slices of
 * it around the stored names and sets the payment method to NOT_INFORMED. Equality and hashing
 * cover both names and the error.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.ErrorMsgData
import es.valrelor.portalonce.presentation.utils.slice12To14
import es.valrelor.portalonce.presentation.utils.slice4To8
import es.valrelor.portalonce.presentation.utils.slice8To12
import es.valrelor.portalonce.presentation.utils.sliceFromIndex14

class NameBankDataModel(private val entityName: String,
                        private val officeName: String,
                        private val error: ErrorMsgData) : DomainModel() {

    /**
     * Arguments are, in order: the whole IBAN, the 4-to-8 slice, entityName, the 8-to-12 slice,
     * officeName, the 12-to-14 slice and the rest from index 14. The slices assume the IBAN is
     * long enough for those positions.
     */
    fun createBankData(iban: String): BankDataModel {
        return BankDataModel(iban, iban.slice4To8(), entityName, iban.slice8To12(), officeName,
                iban.slice12To14(), iban.sliceFromIndex14(), MethodPayBank.NOT_INFORMED)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameBankDataModel) return false

        if (entityName != other.entityName) return false
        if (officeName != other.officeName) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entityName.hashCode()
        result = 31 * result + officeName.hashCode()
        result = 31 * result + error.hashCode()
        return result
    }

    override fun toString(): String {
        return "NameBankDataModel(entityName=$entityName, officeName=$officeName, error=$error)"
    }
}

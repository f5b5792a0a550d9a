/*
 * Pairs an optional amount string with a required error model, and compares and hashes by both.
 */
package es.valrelor.portalonce.domain.model

class PaySheetAmountDevModel(val amount: String?, val errorModel: ErrorModel) : DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaySheetAmountDevModel) return false

        if (amount != other.amount) return false
        if (errorModel != other.errorModel) return false

        return true
    }

    override fun hashCode(): Int {
        // A null amount hashes as 0 and two null amounts compare equal, so such instances differ
        // only by errorModel.
        var result = amount?.hashCode() ?: 0
        result = 31 * result + errorModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaySheetAmountDevModel(amount=$amount, errorModel=$errorModel)"
    }

}

/*
 * Groups a daily liquidation into ten lists of FormAction entries, one for general data and nine
 * for product categories. isAllEmpty reports whether none of them hold anything, while equality
 * and hashing cover all ten lists in declaration order.
 */
package es.valrelor.portalonce.domain.model

import app.domain.request.FormAction

data class LiquidationDailyModel(
    val generalData: List<FormAction>,
    val productsCoupon: List<FormAction>,
    val productsActives: List<FormAction>,
    val productsInstant: List<FormAction>,
    val productsComplementary: List<FormAction>,
    val productsPrizes: List<FormAction>,
    val productsCards: List<FormAction>,
    val productsTwyp: List<FormAction>,
    val productsCredit: List<FormAction>,
    val productsDeposit: List<FormAction>
) : DomainModel() {

    /**
     * True only when all ten lists are empty; the && chain stops at the first non-empty list, so a
     * single entry in productsDeposit alone makes the result false.
     */
    fun isAllEmpty(): Boolean = generalData.isEmpty()
        && productsCoupon.isEmpty()
        && productsActives.isEmpty()
        && productsInstant.isEmpty()
        && productsComplementary.isEmpty()
        && productsPrizes.isEmpty()
        && productsCards.isEmpty()
        && productsTwyp.isEmpty()
        && productsCredit.isEmpty()
        && productsDeposit.isEmpty()

    /**
     * Lists are compared in declaration order and the first mismatch returns false; a list field
     * added to the class has to appear here, in hashCode and in isAllEmpty to keep the three
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiquidationDailyModel) return false

        if (generalData != other.generalData) return false
        if (productsCoupon != other.productsCoupon) return false
        if (productsActives != other.productsActives) return false
        if (productsInstant != other.productsInstant) return false
        if (productsComplementary != other.productsComplementary) return false
        if (productsPrizes != other.productsPrizes) return false
        if (productsCards != other.productsCards) return false
        if (productsTwyp != other.productsTwyp) return false
        if (productsCredit != other.productsCredit) return false
        if (productsDeposit != other.productsDeposit) return false

        return true
    }

    /**
     * Starts from generalData's hash and multiplies by 31 before adding each further list hash, so
     * swapping the contents of two lists usually changes the result.
     */
    override fun hashCode(): Int {
        var result = generalData.hashCode()
        result = 31 * result + productsCoupon.hashCode()
        result = 31 * result + productsActives.hashCode()
        result = 31 * result + productsInstant.hashCode()
        result = 31 * result + productsComplementary.hashCode()
        result = 31 * result + productsPrizes.hashCode()
        result = 31 * result + productsCards.hashCode()
        result = 31 * result + productsTwyp.hashCode()
        result = 31 * result + productsCredit.hashCode()
        result = 31 * result + productsDeposit.hashCode()
        return result
    }
}

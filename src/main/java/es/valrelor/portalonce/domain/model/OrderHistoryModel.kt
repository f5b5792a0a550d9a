/*
 * Holds one past order as strings plus its product list and compares by value over all six fields;
 * only the date is reshaped, for display.
 */
package es.valrelor.portalonce.domain.model

import app.format.DateFormats

class OrderHistoryModel(
    private val uniqueCode: String,
    private val dateOrder: String,
    val idOrder: String,
    val status: String,
    val totalOrder: String,
    val products: List<ProductHistoryModel>
) : DomainModel() {

    /**
     * Reads dateOrder in the day/month/year slash pattern and asks DateFormats for a long form
     * with the literal word de around the month name; text in any other pattern gets whatever
     * DateFormats does with it.
     */
    fun getFormattedDateOrder(): String {
        return DateFormats.reformatDate(dateOrder, "dd/MM/yyyy", "dd 'de' MMMM 'de' yyyy")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryModel) return false

        // Private fields take part too, so two orders with the same idOrder but a different
        // uniqueCode are unequal.
        if (uniqueCode != other.uniqueCode) return false
        if (dateOrder != other.dateOrder) return false
        if (idOrder != other.idOrder) return false
        if (status != other.status) return false
        if (totalOrder != other.totalOrder) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uniqueCode.hashCode()
        result = 31 * result + dateOrder.hashCode()
        result = 31 * result + idOrder.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + totalOrder.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderHistoryModel(uniqueCode=$uniqueCode, dateOrder=$dateOrder, idOrder=$idOrder, status=$status, totalOrder=$totalOrder, products=$products)"
    }
}

/*
 * Wraps an ordered list of DataItemModel with an optional error; equality compares the list item
 * by item using DataItemModel.equals.
 */
package es.valrelor.portalonce.domain.model

/**
 * Modelo de dominio de los datos y su error opcional
 */
class DataModel(val data: ArrayList<DataItemModel>, val error: ErrorModel? = null) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataModel) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // With no error, the default, the hash is the list's hash times 31.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataModel(data=$data, error=$error)"
    }
}

/*
 * Holds an optional message and show id together with a required error and two required texts,
 * with equality, hashing and printing over all five properties.
 */
package es.valrelor.portalonce.domain.model

class HolidaysVendorShowModel (
    val msg: String?,
    val idShow: Int?,
    val error: ErrorModel,
    val textForm: String,
    val textAlert: String
    ): DomainModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HolidaysVendorShowModel) return false

        if (msg != other.msg) return false
        if (idShow != other.idShow) return false
        if (error != other.error) return false
        if (textForm != other.textForm) return false
        if (textAlert != other.textAlert) return false

        return true
    }

    override fun hashCode(): Int {
        // Only msg and idShow can be null and fall back to 0; error, textForm and textAlert are
        // non-null, so their hashCode is called directly.
        var result = msg?.hashCode() ?: 0
        result = 31 * result + (idShow?.hashCode() ?: 0)
        result = 31 * result + error.hashCode()
        result = 31 * result + textForm.hashCode()
        result = 31 * result + textAlert.hashCode()
        return result
    }

    override fun toString(): String {
        return "HolidaysVendorShowModel(msg=$msg, idShow=$idShow, error=$error, textForm=$textForm, textAlert=$textAlert)"
    }
}

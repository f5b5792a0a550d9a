/*
 * Holds nullable on/off flags for email, sms, push and tpv plus an optional error. Equality and
 * hashing cover all five fields.
 */
package es.valrelor.portalonce.domain.model

class NotificationModel(
        val email: Boolean?,
        private val error: ErrorModel?,
        val sms: Boolean?,
        val push: Boolean?,
        val tpv: Boolean?
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationModel) return false

        // Null and false are different here, so a model with email null is unequal to one with
        // email false.
        if (email != other.email) return false
        if (error != other.error) return false
        if (sms != other.sms) return false
        if (push != other.push) return false
        if (tpv != other.tpv) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0. Worked example: email true with the rest null gives 1231 × 31⁴ =
        // 1136854351.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (sms?.hashCode() ?: 0)
        result = 31 * result + (push?.hashCode() ?: 0)
        result = 31 * result + (tpv?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationModel(email=$email, error=$error, sms=$sms, push=$push, tpv=$tpv)"
    }
}

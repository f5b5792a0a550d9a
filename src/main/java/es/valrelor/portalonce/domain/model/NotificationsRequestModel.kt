/*
 * Pairs optional notification data with an optional error, both null by default so either can be
 * left out.
 */
package es.valrelor.portalonce.domain.model

class NotificationsRequestModel(
        val data: NotificationsDataModel? = null,
        val error: ErrorModel? = null
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsRequestModel) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // With both fields null the hash is 0. With only the error set, the hash equals the
        // error's hash, since 31 × 0 adds nothing.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationsRequestModel(data=$data, error=$error)"
    }
}

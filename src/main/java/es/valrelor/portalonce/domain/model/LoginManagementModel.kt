/*
 * Holds login data: a success flag, six user strings, an optional ValidateMessage2 and a private
 * nullable nameCard. Every field is var, so an instance can change after it is built, and its
 * equality and hash follow whatever values it holds at the moment of the call.
 */
package es.valrelor.portalonce.domain.model

import app.domain.request.ValidateMessage2

data class LoginManagementModel(
    var success: Boolean,
    var userType: String,
    var uniqueCode: String,
    var center: String,
    var antiquity: String,
    var identifier: String,
    var access: String,
    var validateMessageLoginManagementModel: ValidateMessage2?,
    private var nameCard: String?
) : DomainModel() {
    /**
     * All nine fields take part, including the private nameCard, so two instances that differ only
     * in nameCard are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginManagementModel) return false

        if (success != other.success) return false
        if (userType != other.userType) return false
        if (uniqueCode != other.uniqueCode) return false
        if (center != other.center) return false
        if (antiquity != other.antiquity) return false
        if (identifier != other.identifier) return false
        if (access != other.access) return false
        if (validateMessageLoginManagementModel != other.validateMessageLoginManagementModel) return false
        if (nameCard != other.nameCard) return false

        return true
    }

    /**
     * The success flag seeds the hash as 1 or 0, and each later field is folded in with multiplier
     * 31, using 0 for a null message or nameCard; reassigning any var field changes the result.
     */
    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + userType.hashCode()
        result = 31 * result + uniqueCode.hashCode()
        result = 31 * result + center.hashCode()
        result = 31 * result + antiquity.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + access.hashCode()
        result = 31 * result + (validateMessageLoginManagementModel?.hashCode() ?: 0)
        result = 31 * result + (nameCard?.hashCode() ?: 0)
        return result
    }
}

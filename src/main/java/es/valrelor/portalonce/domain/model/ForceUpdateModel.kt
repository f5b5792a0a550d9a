/*
 * Carries a version, message and url, each defaulting to an empty string, and compares instances
 * by those three values, so any two default-built instances are equal.
 */
package es.valrelor.portalonce.domain.model

class ForceUpdateModel(val version:String="", val message:String="", val url:String="") : DomainModel() {
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + message.hashCode()
        // Field order matters here: swapping the message and url values generally changes the
        // hash.
        result = 31 * result + url.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForceUpdateModel) return false
        if (version != other.version) return false
        if (message != other.message) return false
        if (url != other.url) return false
        return true
    }

    override fun toString(): String {
        return "ForceUpdateModel(version=$version, message=$message, url=$url)"
    }
}

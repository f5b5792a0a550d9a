/*
 * Holds a NIF, a name and a postal address split into street type, street name, number, city,
 * province and postal code, all non-null strings. Equality checks the eight fields in declaration
 * order and returns at the first mismatch. hashCode folds them in the same order with multiplier
 * 31, so equal objects always hash equally, as hash-based collections require.
 */
package es.valrelor.portalonce.domain.model

class OnceInfoModel(
        val nif: String,
        val name: String,
        val streetType: String,
        val streetName: String,
        val number: String,
        val city: String,
        val province: String,
        val postalCode: String
) : DomainModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnceInfoModel) return false

        if (nif != other.nif) return false
        if (name != other.name) return false
        if (streetType != other.streetType) return false
        if (streetName != other.streetName) return false
        if (number != other.number) return false
        if (city != other.city) return false
        if (province != other.province) return false
        if (postalCode != other.postalCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Order matters: swapping the city and province values changes the hash, because each
        // earlier field is multiplied by one more power of 31.
        var result = nif.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + streetType.hashCode()
        result = 31 * result + streetName.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + postalCode.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form prints the NIF and full address as plain text, so anything that logs this
        // object includes them.
        return "OnceInfoModel(nif=$nif, name=$name, streetType=$streetType, streetName=$streetName, number=$number, city=$city, province=$province, postalCode=$postalCode)"
    }
}

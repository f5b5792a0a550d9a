/*
 * Pairs a name with a count and gives them value equality and a readable toString.
 */
package es.valrelor.portalonce.domain.model

class HeaderScanned(val name:String, val count:Int) : DomainModel() {

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Example: name "a" (hash 97) and count 3 give 97*31+3 = 3010.
        result = 31 * result + count
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderScanned) return false
        if (name != other.name) return false
        if (count != other.count) return false
        return true
    }

    override fun toString(): String {
        return "HeaderScanned(name=$name, count=$count)"
    }

}

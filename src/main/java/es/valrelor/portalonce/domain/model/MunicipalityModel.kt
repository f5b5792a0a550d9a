/*
 * Names a municipality by a private id and a visible name, with value equality over both.
 */
package es.valrelor.portalonce.domain.model

class MunicipalityModel(
        private val id: String,
        val name: String
) : DomainModel(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MunicipalityModel) return false

        // Because the id is compared, two municipalities with the same name but different ids are
        // unequal.
        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "MunicipalityModel(id=$id, name=$name)"
    }
}

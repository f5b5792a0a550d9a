/*
 * Carries a person's editable address, identity and contact fields, all nullable, plus private
 * query fields and a required ErrorModel. It declares no equals, hashCode or toString of its own,
 * so comparing or printing it uses whatever DomainModel or Any provides.
 */
package es.valrelor.portalonce.domain.model

class ModifyPersonalDataModel(
        val typeStreet: String?, val nameStreet: String?, val number: String?,
        val portal: String?, val floor: String?, val stair: String?,
        val postalCode: String?, val province: String?, val city: String?,
        val observations: String?, val name: String?, val middleName: String?,
        val lastName: String?, val nif: String?, val noAfiliation: String?,
        val birthday: String?, val cityBirth: String?, val provinceBirth: String?,
        val nationality: String?, val email: String?, val phone: String?,
        val nameCard: String?, private val codeQuery: String?, private val typeQuery: String?,
        private val dateQuery: String?, private val statusQuery: String?, val errorModel: ErrorModel) : DomainModel()

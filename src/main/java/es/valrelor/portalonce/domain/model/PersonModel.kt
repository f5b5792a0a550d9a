package es.valrelor.portalonce.domain.model

/**
 * The personal fields shared by the user and the dependent persons.
 */
open class PersonModel(
    val name: String,
    val middleName: String,
    val lastName: String,
    val nif: String,
    val birthday: String
) : DomainModel()

/*
 * Extends PersonModel with dependent-specific details, all held as mutable strings.
 */
package es.valrelor.portalonce.domain.model

/**
 * The first five parameters are only forwarded to PersonModel, not declared as properties here;
 * equals and hashCode are not overridden in this class.
 */
class DependentPerson(name: String,
                      middleName: String,
                      lastName: String,
                      nif: String,
                      birthday: String,
                      var dataValidity : String,
                      var relationship : String,
                      var fullDescendant : String,
                      var numDescentands : String,
                      var gradeDiscapacity : String,
                      var typeDiscapacity : String,
                      var dependentPersonHelp: String,
                      var adoptionYear: String
) : PersonModel(name, middleName, lastName, nif, birthday)

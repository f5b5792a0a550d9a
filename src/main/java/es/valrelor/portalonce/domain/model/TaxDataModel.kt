/*
 * This is a plain class, not a data class, so equality is by reference. Every field is a mutable
 * String except the DependentPerson list, and all of them are required at construction.
 */
package es.valrelor.portalonce.domain.model

class TaxDataModel (
    var dataValidity: String,
    var taxFamily: String,
    var taxNIF: String,
    var gradeDiscapacity : String,
    var taxHelp: String,
    var taxCertificateDisability: String,
    var taxCertificateHelper: String,
    var taxCertificateDisabilityParental: String,
    var taxPension: String,
    var taxAnnuity: String,
    var taxGeograhical: String,
    var taxHouse: String,
    var listDependentPerson: List<DependentPerson>
): DomainModel()

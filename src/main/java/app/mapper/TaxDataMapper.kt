/*
 * Maps a tax-data response into a domain model of tax fields and dependent persons. The dependents
 * are converted first into a new list, then every text field of the data block is copied, with a
 * null field or a missing data block turning into an empty string.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.taxdata.TaxDataResponse
import es.valrelor.portalonce.domain.model.DependentPerson
import es.valrelor.portalonce.domain.model.TaxDataModel

fun TaxDataResponse.toTaxDataModel(): TaxDataModel {
    val listDependent = arrayListOf<DependentPerson>()
    // With no data block or no dependents list the model gets an empty list; dependents keep their
    // response order.
    this.data?.listDependentPersonResponse?.forEach { dependent ->
        dependent.toDependentPerson().let {
            listDependent.add(it)
        }
    }

    // Because data itself may be null, each field uses a safe call followed by orEmpty, so a
    // response without data gives a model made only of empty strings.
    return TaxDataModel(
        dataValidity = data?.dataValidity.orEmpty(),
        taxFamily = data?.taxFamily.orEmpty(),
        taxNIF = data?.taxNIF.orEmpty(),
        gradeDiscapacity = data?.gradeDiscapacity.orEmpty(),
        taxHelp = data?.taxHelp.orEmpty(),
        taxCertificateDisability = data?.taxCertificateDisability.orEmpty(),
        taxCertificateHelper = data?.taxCertificateHelper.orEmpty(),
        taxCertificateDisabilityParental = data?.taxCertificateDisabilityParental.orEmpty(),
        taxPension = data?.taxPension.orEmpty(),
        taxAnnuity = data?.taxAnnuity.orEmpty(),
        taxGeograhical = data?.taxGeograhical.orEmpty(),
        taxHouse = data?.taxHouse.orEmpty(),
        listDependentPerson = listDependent
    )
}

/*
 * Copies the salary and professional categories from the response data, giving empty strings when
 * data or either field is null.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.classificationprofessional.GalmeRexResponse
import es.valrelor.portalonce.domain.model.ProfessionalDataModel

fun GalmeRexResponse.toProfessionalDataModel(): ProfessionalDataModel {
    return ProfessionalDataModel(
        salaryCategory = this.data?.salaryCategory ?: "",
        professionalCategory = this.data?.professionalCategory ?: ""
    )
}

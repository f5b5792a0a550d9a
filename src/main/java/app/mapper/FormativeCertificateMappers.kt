package app.mapper

import es.valrelor.portalonce.data.api.model.formativehistory.GetFormativeCertificateResponse
import es.valrelor.portalonce.domain.model.FormativeCertificateModel

/**
 * Only the first entry's file is used; an empty data list throws IndexOutOfBoundsException.
 */
fun GetFormativeCertificateResponse.toFormativeCertificateModel(): FormativeCertificateModel {
    return FormativeCertificateModel(
        file = data[0].file,
        error = error.toErrorModel()
    )
}

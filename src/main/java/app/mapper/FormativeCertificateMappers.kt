package app.mapper

import es.valrelor.portalonce.data.api.model.formativehistory.GetFormativeCertificateResponse
import es.valrelor.portalonce.domain.model.FormativeCertificateModel

/**
 * Only the first entry's file is used; an empty or missing data list gives no file, so the error
 * still reaches the caller.
 */
fun GetFormativeCertificateResponse.toFormativeCertificateModel(): FormativeCertificateModel {
    return FormativeCertificateModel(
        file = data?.firstOrNull()?.file,
        error = error.toErrorModel()
    )
}

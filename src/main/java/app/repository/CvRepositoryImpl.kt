/*
 * Builds a CV result from two dependent calls through getApiService: the first returns a
 * curriculum id, and the second downloads the PDF for that id.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.CvApi
import es.valrelor.portalonce.domain.model.result.CVResult
import okhttp3.ResponseBody

class CvRepositoryImpl(
    sessionManager: SessionManager,
    apiService: LaborPortalApi
) : BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), CvApi {


    override fun getCurriculumVitae(): CVResult {
        val curriculumId = callApiService(getApiService().getCurriculumId()).body() as String
        // bytes() reads the whole PDF into memory, and it is paired with the session nif.
        val document = callApiService(getApiService().getDocumentPdf(curriculumId)).body() as ResponseBody
        return CVResult(
            document.bytes(),
            sessionManager.nif
        )
    }

}

/*
 * Fetches training history, training certificates and incidents from LaborPortalApi and turns each
 * response into a domain model. Each method runs its service call through executeCall from
 * BaseRemoteDataSource, which is built here with ApiErrorMapper. It then casts the response body
 * to the expected response type and applies a mapper. Each method returns its model directly, so
 * the caller waits for the call to finish.
 */
package app.repository

import app.api.service.LaborPortalApi
import app.data.request.ApiErrorMapper
import app.domain.repository.FormativeApi
import app.domain.request.IncidentRequestModel
import app.mapper.toFormativeCertificateModel
import app.mapper.toFormativeHistoryList
import app.mapper.toIncidents
import es.valrelor.portalonce.data.api.model.formativehistory.FormativeHistoryResponse
import es.valrelor.portalonce.data.api.model.formativehistory.GetFormativeCertificateResponse
import es.valrelor.portalonce.data.api.model.incidents.IncidentsResponse
import es.valrelor.portalonce.domain.model.FormativeCertificateModel
import es.valrelor.portalonce.domain.model.FormativeHistoryModel
import es.valrelor.portalonce.domain.model.IncidentsModel

class FormativeRepositoryImpl(sessionManager: SessionManager, private val apiService: LaborPortalApi, private val fileManager: UriFileHelper) :
    BaseRemoteDataSource(sessionManager, ApiErrorMapper(), apiService), FormativeApi {

    /**
     * The mapper is called on the response list and also receives that same list as its argument.
     * The cast checks only that the body is an ArrayList, not its element type. A null body makes
     * the cast throw.
     */
    override fun getFormativeHistory(): FormativeHistoryModel = FormativeHistoryModel(
        (executeCall(apiService.getFormativeHistory()).body() as ArrayList<FormativeHistoryResponse>).let { it.toFormativeHistoryList(it) })


    /**
     * The session's user code is sent along with the document id and file name.
     */
    override fun getFormativeCertificate(idDoc: String, nameFile: String): FormativeCertificateModel =
        (executeCall(apiService.getFormativeCertificate(sessionManager.userCode, idDoc, nameFile))
            .body() as GetFormativeCertificateResponse).toFormativeCertificateModel()



    /**
     * Only the date from the request model is sent to the service.
     */
    override fun getIncidents(incidentModel: IncidentRequestModel): IncidentsModel
        = IncidentsModel((executeCall(apiService.getIncidents(incidentModel.date)).body() as ArrayList<IncidentsResponse>).let { it.toIncidents(it) })

}

/*
 * Submits a permit or license request through submitDomainA. setPermission must be called first to
 * fill the nine values, which run packs into a RequestPermitLicenseModel. Later runs resend the
 * last values until setPermission is called again.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.RequestPermitLicenseModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class PermissionRequestInteractor(
    private val repository: DomainActionApi
) : Interactor() {

    /**
     * The lateinit fields have no default, so calling run before setPermission throws
     * UninitializedPropertyAccessException on the first one read.
     */
    private lateinit var permissionType: String
    private lateinit var detailType: String
    private lateinit var detailSubtype: String
    /**
     * Only reason and substitute may be null. They start as null and are passed through to the
     * request as given.
     */
    private var reason: String? = null
    private var substitute: String? = null
    private lateinit var dateFrom: String
    private lateinit var dateTo: String
    private lateinit var observations: String
    private lateinit var lactation: String

    override suspend fun run(): DomainModel {
        val request = RequestPermitLicenseModel(permissionType, detailType, detailSubtype, reason, substitute,
                dateFrom, dateTo, observations, lactation)
        return repository.submitDomainA(request)
    }

    fun setPermission(permissionType: String, detailType: String, detailSubtype: String, reason: String?, substitute: String?,
                      dateFrom: String, dateTo: String, observations: String, lactation: String) {
        this.permissionType = permissionType
        this.detailType = detailType
        this.detailSubtype = detailSubtype
        this.reason = reason
        this.substitute = substitute
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        this.observations = observations
        this.lactation = lactation
    }

}

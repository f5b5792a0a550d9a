package repository

import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import kotlinx.coroutines.flow.Flow
import resource.PortalResource

/**
 * One call per user name. The Flow yields either Success with the DataBraveLixModel or
 * ErrorResource with the PortalError.
 */
interface ForcedUserRepository {
    /** Security questions of [user], who must change the password. */
    fun fetchDataBraveLix(user: String): Flow<PortalResource<DataBraveLixModel>>
}

/*
 * Serves configuration to the domain layer. Two methods read it from the session manager.
 * getConfigurationByFlag fetches it through getApiServiceMW, maps it, and can store it in the
 * session first.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.ConfigurationApi
import app.mapper.toConfiguration
import es.valrelor.portalonce.data.api.model.configuration.ConfigurationResponse
import es.valrelor.portalonce.domain.model.ConfigurationModel
import es.valrelor.portalonce.domain.model.result.ConfigurationResult

class ConfigurationRepositoryImpl(
    sessionManager: SessionManager,
    apiService: PortalApi
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiService), ConfigurationApi {

    override fun getConfiguration(): ConfigurationResult =
        sessionManager.getConfiguration()

    /**
     * The raw response is stored in the session before mapping, and only when flag is true. With
     * false, the session keeps whatever configuration it already held.
     */
    override fun getConfigurationByFlag(flag: Boolean): ConfigurationModel =
        (callApiService(getApiServiceMW().getConfiguration()).body() as ConfigurationResponse).let {
            if (flag) { sessionManager.setConfiguration(it) }
            it.toConfiguration()
        }

    override fun getConfigurationSummary(): ConfigurationResult =
        sessionManager.getConfiguration()
}

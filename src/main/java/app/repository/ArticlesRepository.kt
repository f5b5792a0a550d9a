/*
 * Fetches articles from the remote API through the shared executeCall path and wraps the raw
 * response text in an ArticlesModel.
 */
package app.repository

import app.api.service.PortalApi
import app.data.request.MwErrorMapper
import app.domain.repository.ArticlesApi
import es.valrelor.portalonce.domain.model.ArticlesModel
import okhttp3.ResponseBody

/**
 * Clase que maneja las operaciones relacionadas con los artículos, proporcionando métodos para obtener los artículos
 * desde una API remota. Extiende [BaseRemoteDataSource] para realizar la llamada a la API.
 */
class ArticlesRepository(
    sessionManager: SessionManager,
    apiServiceMW: PortalApi,
) : BaseRemoteDataSource(sessionManager, MwErrorMapper(), apiServiceMW), ArticlesApi {

    /** Obtiene los artículos llamando a la API remota y gestionando posibles errores. */
    override fun getArticles(): ArticlesModel {
        // The body is cast to ResponseBody and read fully as a string; a null body throws at the
        // cast instead of producing an empty model.
        return ArticlesModel((executeCall(apiServiceMW.getArticles()).body() as ResponseBody).string())
    }
}

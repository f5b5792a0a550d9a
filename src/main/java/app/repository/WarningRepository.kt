/*
 * Stores the current warning and date through the CredentialsApi interface without any remote
 * call: the user methods hold the warning and the password methods hold the date.
 */
package app.repository

import app.data.request.ApiErrorMapper
import app.domain.repository.CredentialsApi

/**
 * Repositorio para gestionar el aviso y la fecha actuales de la aplicación. Esta clase permite guardar y obtener
 * el aviso y la fecha actuales almacenados en el [SessionManager].
 */
class WarningRepository(sessionManager: SessionManager) : BaseRemoteDataSource(sessionManager, ApiErrorMapper()),
    CredentialsApi {

    /**
     * Returns whatever setActualWarning last stored.
     */
    override fun getUser() = sessionManager.getActualWarning()

    override fun saveUser(warning: String) {
        sessionManager.setActualWarning(warning)
    }

    override fun getPassword() = sessionManager.getActualDate()

    override fun savePassword(date: String) {
        sessionManager.setActualDate(date)
    }
}

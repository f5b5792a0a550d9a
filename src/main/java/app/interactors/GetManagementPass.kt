/*
 * Fetches the secure-key HTML texts from PassManagementApi. run needs no parameters and returns
 * that repository's result as is.
 */
package app.interactors

import app.domain.repository.PassManagementApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class GetManagementPass internal constructor(private val repository: PassManagementApi) :
        Interactor() {
    override suspend fun run(): DomainModel {
        return repository.getSecureKeyHtmlTexts()
    }
}

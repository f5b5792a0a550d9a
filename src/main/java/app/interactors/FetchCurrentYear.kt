/*
 * Delegates run to FormativeApi.getFormativeHistory and returns its DomainModel directly, with no
 * input passed to the call.
 */
package app.interactors

import app.domain.repository.FormativeApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchCurrentYear(private val repository: FormativeApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.getFormativeHistory()
}

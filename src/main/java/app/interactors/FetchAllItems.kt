/*
 * Runs InboxApi.getInboxNotification and hands back its DomainModel as is, with no parameters or
 * setup needed.
 */
package app.interactors

import app.domain.repository.InboxApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchAllItems(private val repository: InboxApi): Interactor() {
    override suspend fun run(): DomainModel  = repository.getInboxNotification()
}

/*
 * Returns the pay sheet repository's getModel result unchanged. No input is set before running.
 */
package app.interactors

import app.domain.repository.PaySheetApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class LoadYearList(
    private val repository: PaySheetApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        return repository.getModel()
    }
}

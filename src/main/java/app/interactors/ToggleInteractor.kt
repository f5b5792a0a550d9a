/*
 * Passes a boolean flag to getModelByFlag on PaySheetApi. The flag starts as true, so a run before
 * setEnabled sends true.
 */
package app.interactors

import app.domain.repository.PaySheetApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class ToggleInteractor(
        private val repository: PaySheetApi
) : Interactor() {

    private var enabled: Boolean = true

    override suspend fun run(): DomainModel {
        return repository.getModelByFlag(enabled)
    }

    fun setEnabled(flag: Boolean) {
        enabled = flag
    }

}

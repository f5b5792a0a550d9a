/*
 * Returns the CVResult from getCurriculumVitae on the injected CvApi, with run declared to return
 * CVResult directly.
 */
package app.interactors

import app.domain.repository.CvApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.result.CVResult

class CvInteractor(
        private val repository: CvApi
) : Interactor() {

    override suspend fun run(): CVResult {
        return repository.getCurriculumVitae()
    }

}

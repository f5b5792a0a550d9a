/*
 * Reads the logged-in center from LoginApi, turns its leading segment into an integer office index
 * and fetches that office's data from CommissionsApi. Both repository calls happen in sequence on
 * every run.
 */
package app.interactors

import app.domain.repository.CommissionsApi
import app.domain.repository.LoginApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class OfficeIdInteractor(
    private val loginManagementRepository: LoginApi,
    private val officeRepository: CommissionsApi
) : Interactor() {

    override suspend fun run(): DomainModel {
        // The office code is the part before the first "/"
        val code = loginManagementRepository.getLoginManagement().center.split("/").first()
        // split always yields at least one element, so first never throws. With center "123/A" the
        // code is "123" and the index is 123, but a non-numeric segment makes toInt throw
        // NumberFormatException, which propagates out of run.
        return officeRepository.getDataByIndex(code.toInt())
    }

}

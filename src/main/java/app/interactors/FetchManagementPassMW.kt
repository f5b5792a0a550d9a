/*
 * Delegates run to PackageApi.getPackageControl through the repositoryMW field and returns its
 * DomainModel; no parameters are held.
 */
package app.interactors

import app.domain.repository.PackageApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchManagementPassMW(private val repositoryMW: PackageApi): Interactor() {

    override suspend fun run(): DomainModel = repositoryMW.getPackageControl()
}

/*
 * Stores a year string through setYear and, on run, passes it to OnceInfoApi.getOnceInfo,
 * returning that DomainModel.
 */
package app.interactors

import app.domain.repository.OnceInfoApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class FetchOnceInfoByYear(private var onceInfoRepository: OnceInfoApi)
    : Interactor() {

    /**
     * Empty until setYear runs, and run sends it without any check.
     */
    private var year = ""

    override suspend fun run(): DomainModel {
        return onceInfoRepository.getOnceInfo(year)
    }

    fun setYear(year: String) {
        this.year = year
    }

}

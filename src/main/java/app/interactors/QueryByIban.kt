/*
 * Stores an IBAN string through setIban and on run passes it to PersonalDataApi.getDomainById,
 * returning the DomainModel; the string stays empty until set.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class QueryByIban(private val repository: PersonalDataApi): Interactor() {
    private var iban = ""
    override suspend fun run(): DomainModel = repository.getDomainById(iban)
    fun setIban(iban: String) { this.iban = iban }
}

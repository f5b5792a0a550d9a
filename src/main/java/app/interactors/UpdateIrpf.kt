/*
 * Sends a new tax percentage. setPercentage stores the value, and run passes it to the tax
 * repository's getTaxError.
 */
package app.interactors

import app.domain.repository.TaxApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class UpdateIrpf(
    private val repository: TaxApi
) : Interactor() {

    /**
     * Kept as a string and passed on unchanged, with no parsing or range check here.
     */
    private var newIrpf: String = ""

    /**
     * Runs with an empty value until setPercentage is called.
     */
    override suspend fun run(): DomainModel {
        return repository.getTaxError(newIrpf)
    }

    fun setPercentage(newIRPF: String) {
        this.newIrpf = newIRPF
    }
}

/*
 * Flattens the IRPF block of a tax percentage response into a model, replacing each null among its
 * five text fields with an empty string.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageResponse
import es.valrelor.portalonce.domain.model.TaxPercentageModel

@JvmName("taxPercentageToDomain")
fun TaxPercentageResponse.toTaxPercentageModel() = TaxPercentageModel(
    error = error.toErrorModel(),
    idMostrar = this.dataIRPF.idMostrar ?: "",
    msgMostrar = this.dataIRPF.msgMostrar ?: "",
    calculatedIRPF = this.dataIRPF.calculatedIRPF ?: "",
    applyIRPF = this.dataIRPF.applyIRPF ?: "",
    info = this.dataIRPF.info ?: ""
)

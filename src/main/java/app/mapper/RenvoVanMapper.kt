/*
 * Flattens the IRPF detail block and the converted error into one detail model.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.renvovan.TaxPercentageDetailResponse
import es.valrelor.portalonce.domain.model.RenvoVanDetailModel

/**
 * Only irpf gets an empty-string fallback; the request code, type, date, status and observations
 * are copied as they are.
 */
@JvmName("taxPercentageDetailToDomain")
fun TaxPercentageDetailResponse.toRenvoVanDetailModel() =
    RenvoVanDetailModel(
        irpf = this.dataIRPF.irpf ?: "",
        codeRequest = this.dataIRPF.codeRequest,
        typeRequest = this.dataIRPF.typeRequest,
        dateRequest = this.dataIRPF.dateRequest,
        statusRequest = this.dataIRPF.statusRequest,
        observations = this.dataIRPF.observations,
        error = error.toErrorModel()
    )

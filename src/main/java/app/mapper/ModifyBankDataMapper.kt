/*
 * Maps a bank-data request response into a domain model. It copies the IBAN, the observations and
 * the query fields from the data block, each null when that block is missing, and adds the mapped
 * error.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.RequestsBankDataResponse
import es.valrelor.portalonce.domain.model.ModifyBankDataModel

fun RequestsBankDataResponse.toModifyBankDataModel(): ModifyBankDataModel =
    ModifyBankDataModel(
        iban = data?.iban,
        observations = data?.observations,
        codeQuery = data?.codeQuery,
        typeQuery = data?.typeQuery,
        dateQuery = data?.dateQuery,
        statusQuery = data?.statusQuery,
        errorModel = error.toErrorModel()
    )

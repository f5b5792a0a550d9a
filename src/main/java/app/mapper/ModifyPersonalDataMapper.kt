/*
 * Maps a personal-data request response to a domain model whose fields are copied from the
 * response's data block, each becoming null when the block is missing, with the mapped error last.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.ModifyPersonalDataResponse
import es.valrelor.portalonce.domain.model.ModifyPersonalDataModel

/**
 * Arguments are positional, so a change in ModifyPersonalDataModel's parameter order would shift
 * values between fields of the same type without a compile error.
 */
fun ModifyPersonalDataResponse.toModifyPersonalDataModel(): ModifyPersonalDataModel =
    ModifyPersonalDataModel(
        data?.typeStreet,
        data?.nameStreet,
        data?.number,
        data?.portal,
        data?.floor,
        data?.stair,
        data?.postalCode,
        data?.province,
        data?.city,
        data?.observations,
        data?.name,
        data?.middleName,
        data?.lastName,
        data?.nif,
        data?.noAfiliation,
        data?.birthday,
        data?.cityBirth,
        data?.provinceBirth,
        data?.nationality,
        data?.email,
        data?.phone,
        data?.nameCard,
        data?.codeQuery,
        data?.typeQuery,
        data?.dateQuery,
        data?.statusQuery,
        error.toErrorModel()
    )

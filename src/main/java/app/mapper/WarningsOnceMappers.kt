/*
 * Maps a warnings response by converting each warning entry field by field and the error through
 * toErrorModel. A null warnings list stays null rather than becoming empty, so callers must check
 * it before use.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.warningsonce.WarningDataResponse
import es.valrelor.portalonce.data.api.model.warningsonce.WarningsOnceResponse
import es.valrelor.portalonce.domain.model.WarningDataModel
import es.valrelor.portalonce.domain.model.WarningsOnceModel

fun WarningDataResponse.toWarningDataModel(): WarningDataModel{
    return WarningDataModel(
        nameWarning = nameWarning,
        typeWarning = typeWarning,
        descriptionWarning = descriptionWarning,
        idSection = idSection
    )
}

fun WarningsOnceResponse.toWarningsOnceModel(): WarningsOnceModel{
    return WarningsOnceModel(
        warnings = warnings?.map { it.toWarningDataModel() }?.toList(),
        error = error.toErrorModel()
    )
}

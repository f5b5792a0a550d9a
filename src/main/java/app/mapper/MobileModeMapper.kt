/*
 * Converts mobile-mode responses into models, turning each flag through toBoolean, which yields
 * true only for "true" in any letter case.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.mobilemodes.DataMobileMode
import es.valrelor.portalonce.data.api.model.mobilemodes.MobileModesResponse
import es.valrelor.portalonce.domain.model.MobileModeDataModel
import es.valrelor.portalonce.domain.model.MobileModeModel

fun DataMobileMode.toDataModel(): MobileModeDataModel =
    MobileModeDataModel(
        telfOnce = this.telfOnce.toBoolean(),
        simOnce = this.simOnce.toBoolean(),
        telfParticular = this.telfParticular.toBoolean(),
        desTelfParticular = this.desTelfParticular,
    )

/**
 * A null data list becomes an empty list, but a null element inside it throws through !!. A null
 * error stays null.
 */
fun MobileModesResponse.toModel(): MobileModeModel =
    MobileModeModel(
        this.data?.map { it!!.toDataModel() } ?: arrayListOf(),
        this.error?.toErrorModel()
    )

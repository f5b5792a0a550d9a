package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.HolidaysVendorShowResponse
import es.valrelor.portalonce.domain.model.HolidaysVendorShowModel

/**
 * Reads msg, idShow, textForm and textAlert only from the first data entry. A null or empty data
 * leaves msg and idShow null and both texts empty. The error is converted with toErrorModel
 * regardless.
 */
fun HolidaysVendorShowResponse.toHolidaysVendorShow() : HolidaysVendorShowModel {
    return HolidaysVendorShowModel(
        (data?.firstOrNull()?.msg),
        (data?.firstOrNull()?.idShow),
        (error.toErrorModel()),
        (data?.firstOrNull()?.textForm ?:""),
        (data?.firstOrNull()?.textAlert ?:"")
    )
}

/*
 * Copies the identity and postal address fields one to one from the response into OnceInfoModel,
 * with no defaults or conversion applied.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.onceinfo.OnceInfoResponse
import es.valrelor.portalonce.domain.model.OnceInfoModel

fun OnceInfoResponse.toOnceInfoModel(): OnceInfoModel {
    return OnceInfoModel(
        nif = nif,
        name = name,
        streetType = streetType,
        streetName = streetName,
        number = number,
        city = city,
        province = province,
        postalCode = postalCode
    )
}

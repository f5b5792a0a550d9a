/*
 * Gson envelope that pairs the point-sale payload under "Data" with an Error under "Error"; the
 * payload may be null.
 */
package es.valrelor.portalonce.data.api.model.pointsalequery

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

data class PointSaleQueryResponse(
    @SerializedName("Data")
    val data: PointSaleDataResponse?,
    @SerializedName("Error")
    val error: Error
)

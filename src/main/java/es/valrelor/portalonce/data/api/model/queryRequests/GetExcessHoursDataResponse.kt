/*
 * One entry of compensation hours, kept as a string rather than a number.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class GetExcessHoursDataResponse(
    @SerializedName("HorasCompensacion") val excessHours: String? = ""
)

/*
 * Holds the pending holiday days and up to three from/to date pairs, each filled by Gson from the
 * JSON key named in its annotation.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

/**
 * Only pendingDays has a default, so code building this directly must pass all six dates.
 */
data class HolidaysDetialNoVendorSAPDataResponse(
    @SerializedName("DiasPendientes")
    val pendingDays: String? = "",
    @SerializedName("FechaDesde1")
    val dateFrom1: String? ,
    @SerializedName("FechaHasta1")
    val dateTo1: String? ,
    @SerializedName("FechaDesde2")
    val dateFrom2: String?,
    @SerializedName("FechaHasta2")
    val dateTo2: String?,
    @SerializedName("FechaDesde3")
    val dateFrom3: String?,
    @SerializedName("FechaHasta3")
    val dateTo3: String?
)

package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

//Vacaciones
data class HolidaysDetaillVendorDataResponse(
    @SerializedName("CodSolicitud")
    val codeQuery: String? = "",
    @SerializedName("TipoSolicitud")
    val typeQuery: String? = "",
    @SerializedName("FechaSolicitud")
    val dateQuery : String? = "",
    @SerializedName("EstadoSolicitud")
    val statusQuery :String? = "",
    @SerializedName("Observaciones")
    val observations : String? = "",
    @SerializedName("anio")
    val year: String? = "",
    @SerializedName("FechaDesde1")
    val dateFrom1: String? = "",
    @SerializedName("FechaHasta1")
    val dateTo1: String? = "",
    @SerializedName("FechaDesde2")
    val dateFrom2: String? = "",
    @SerializedName("FechaHasta2")
    val dateTo2: String? = "",
    @SerializedName("FechaDesde3")
    val dateFrom3: String? = "",
    @SerializedName("FechaHasta3")
    val dateTo3: String? = "",
    @SerializedName("FechaDesde4")
    val dateFrom4: String? = "",
    @SerializedName("FechaHasta4")
    val dateTo4: String? = "",
    @SerializedName("FechaDesde5")
    val dateFrom5: String? = "",
    @SerializedName("FechaHasta5")
    val dateTo5: String? = "",
    @SerializedName("FechaDesde6")
    val dateFrom6: String? = "",
    @SerializedName("FechaHasta6")
    val dateTo6: String? = "",
    @SerializedName("FechaDesde7")
    val dateFrom7: String? = "",
    @SerializedName("FechaHasta7")
    val dateTo7: String? = "",
    @SerializedName("FechaDesde8")
    val dateFrom8: String? = "",
    @SerializedName("FechaHasta8")
    val dateTo8: String? = "",
    @SerializedName("FechaDesde9")
    val dateFrom9: String? = "",
    @SerializedName("FechaHasta9")
    val dateTo9: String? = ""
)

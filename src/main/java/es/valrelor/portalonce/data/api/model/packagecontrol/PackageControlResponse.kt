package es.valrelor.portalonce.data.api.model.packagecontrol

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error

/**
 * Data class to represent a package control response with the packages
 * to withdraw, the planned ones and the withdrawn ones
 */
data class PackageControlResponse(
    @SerializedName("C_ARETIRAR") val cARETIRAR: String? = null,
    @SerializedName("C_PREVISTO") val cPREVISTO: String? = null,
    @SerializedName("C_RETIRADO") val cRETIRADO: String? = null,
    @SerializedName("CodCent") val codCent: String? = null,
    @SerializedName("CodVendedor") val codVendedor: String? = null,
    @SerializedName("Error") val error: Error? = null,
    @SerializedName("ListaPaquetesARetirar") val listaPaquetesARetirar: List<ListaPaquetesResponse>? = null,
    @SerializedName("ListaPaquetesPrevisto") val listaPaquetesPrevisto: List<ListaPaquetesResponse>? = null,
    @SerializedName("ListaPaquetesRetirado") val listaPaquetesRetirado: List<ListaPaquetesResponse>? = null,
    @SerializedName("sDescHastaPrevisto") val sDescHastaPrevisto: String? = null,
    @SerializedName("sDescHastaRetirado") val sDescHastaRetirado: String? = null,
    @SerializedName("sDescHastaRetirar") val sDescHastaRetirar: String? = null
)

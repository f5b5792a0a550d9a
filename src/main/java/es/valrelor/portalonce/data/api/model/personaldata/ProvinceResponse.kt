/*
 * Pairs a province code with its name, read from the CodProvincia and NombreProvincia keys.
 */
package es.valrelor.portalonce.data.api.model.personaldata

import com.google.gson.annotations.SerializedName

data class ProvinceResponse(
    @SerializedName("CodProvincia") val codeProvince: String? = "",
    @SerializedName("NombreProvincia") val nameProvince: String? = ""
)

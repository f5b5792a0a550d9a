/*
 * Gson model of salary and professional category strings; defaults fill only absent keys, while an
 * explicit JSON null stays null.
 */
package es.valrelor.portalonce.data.api.model.classificationprofessional

import com.google.gson.annotations.SerializedName

data class GalmeRexDataResponse (
    @SerializedName("CategoriaSalarial")
    val salaryCategory:String? = "",
    @SerializedName("CategoriaProfesional")
    val professionalCategory:String? = ""
)

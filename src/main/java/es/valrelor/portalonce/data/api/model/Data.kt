/*
 * Gson-mapped code and value entry, where the JSON key mostrar fills showMessage and any absent
 * key leaves its field null.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

data class Data(

    @SerializedName("Code")
    val code: String? = null,

    @SerializedName("Value")
    val value: String? = null,

    @SerializedName("mostrar")
    val showMessage: String? = null

) : DomainModel()

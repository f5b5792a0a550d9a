/*
 * Gson-mapped error details. The alternate name lets both IdError and idError fill idError, and
 * when a payload carries both keys, the last one read wins.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

data class Error(

    @SerializedName(value = "IdError", alternate = ["idError"])
    val idError: Int? = null,

    @SerializedName("BusinessName")
    val businessName: Any? = null,

    @SerializedName("SourceSQL")
    val sourceSQL: String? = null,

    @SerializedName("MsgError")
    val msgError: String? = null,

    @SerializedName("Source")
    val source: String? = null

) : DomainModel()

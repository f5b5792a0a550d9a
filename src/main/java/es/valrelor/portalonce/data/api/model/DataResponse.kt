/*
 * Wraps a Data list and an optional Error. The data field starts as an empty list, but an explicit
 * JSON null still sets it to null.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

data class DataResponse(

    @SerializedName("Data")
    val data: List<Data>? = arrayListOf(),

    @SerializedName("Error")
    val error: Error? = null
) : DomainModel()

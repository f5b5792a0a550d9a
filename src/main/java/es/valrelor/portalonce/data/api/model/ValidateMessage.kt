/*
 * Gson model of a validation message with a description and an id, typed as a DomainModel.
 */
package es.valrelor.portalonce.data.api.model

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.domain.model.DomainModel

data class ValidateMessage(
        @SerializedName("Description") val description: String? = null,
        @SerializedName("Id") val id: String? = null

) : DomainModel()

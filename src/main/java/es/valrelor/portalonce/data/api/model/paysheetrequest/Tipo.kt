/*
 * Describes a paysheet type read from JSON via Gson: an id, an optional Error and a description.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * The description is typed Any?, so it takes whatever kind of JSON value arrives.
 */
data class Tipo(
    @SerializedName("IdTipoNomina")
    val idTipoNomina: String? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("DescripcionTipoNomina")
    val descripcionTipoNomina: Any? = null
) : DomainModel()

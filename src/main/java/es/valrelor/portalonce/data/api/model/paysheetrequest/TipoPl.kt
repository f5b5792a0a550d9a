/*
 * Gson-decoded plan type record; every field is nullable and defaults to null.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Both Any? fields hold whatever JSON value Gson finds there, such as a string, number, list or
 * map.
 */
data class TipoPl (

    @SerializedName("DescripcionTipoPlan")
    val descripcionTipoPlan: Any? = null,

    @SerializedName("PlantillaHTML")
    val plantillaHTML: Any? = null,

    @SerializedName("TipoPlan")
    val tipoPlan: String? = null

): DomainModel()

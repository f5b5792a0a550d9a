/*
 * Holds one hours-annex record that Gson maps from JSON keys ending in AH. Every value, including
 * the total hours, is kept as text, and the concepts are kept as a plain string list.
 */
package es.valrelor.portalonce.data.api.model.paysheetrequest

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor. Gson can build
 * the object through it, and any key missing from the JSON stays null.
 */
data class AnexoHoursResponse(
    @SerializedName("TipoNominaAH")
    val typePaysheet : String ?=null,
    @SerializedName("CoTipoNominaAH")
    val cotypePaysheet : String ?=null,
    @SerializedName("NumPersonaAH")
    val numberPerson : String ?=null,
    @SerializedName("AnioMesAH")
    val dateAH : String  ?=null,
    @SerializedName("OrdenAH")
    val orderAH : String  ?=null,
    @SerializedName("CoCentroAH")
    val cocenterAH : String  ?=null,
    @SerializedName("TipoPlantillaAH")
    val typePlantilaAH : String  ?=null,
    @SerializedName("PDFAH")
    val pdfAH : String ?=null,
    @SerializedName("DScentroAH")
    val DSCenterAH : String  ?=null,
    @SerializedName("DSfechasPagaAH")
    val DSDatePayAH : String  ?=null,
    @SerializedName("TotalHorasAH")
    val totalHours : String  ?=null,
    @SerializedName("ConceptosAH")
    val conceptAH: List<String>  ?=null,
    @SerializedName("TrabFirma1AH")
    val TrabFirma1AH : String?=null,
    @SerializedName("TrabFirma2AH")
    val TrabFirma2AH: String?=null
)

/*
 * Describes one entry of a sales-statistics reply as Gson reads it: each property is bound to a
 * capitalised JSON key through @SerializedName, and the class extends DomainModel, so the same
 * object also serves as a domain model.
 */
package es.valrelor.portalonce.data.api.model.salesstatistics

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so a key
 * missing from the JSON keeps its default ("" for text, 0.0 or 0 for numbers, null otherwise),
 * whereas an explicit JSON null still sets null. Any? fields receive whatever Gson builds for
 * untyped values, such as maps, lists or Double, and TipoProd nests another Estadistica.
 */
data class Estadistica(
    @SerializedName("ClaveAcceso") val claveAcceso: Any? = null,
    @SerializedName("CodCentro") val codCentro: String? = "",
    @SerializedName("CodEspecialidad") val codEspecialidad: String? = "",
    @SerializedName("CodigoUnico") val codigoUnico: Any? = null,
    @SerializedName("CodPostal") val codPostal: Any? = null,
    @SerializedName("CodTipoProducto") val codTipoProducto: String? = "",
    @SerializedName("CodVendedor") val codVendedor: String? = "",
    @SerializedName("CtaBanco") val ctaBanco: Any? = null,
    @SerializedName("DescTipoProducto") val descTipoProducto: String? = "",
    @SerializedName("ErrorDatos") val errorDatos: Any? = null,
    @SerializedName("FAntiguedad") val fAntiguedad: Any? = null,
    @SerializedName("FechaCalculoEst") val fechaCalculoEst: String? = "",
    @SerializedName("Identificador") val identificador: Any? = null,
    @SerializedName("ImporteVenta") val importeVenta: Double? = 0.0,
    @SerializedName("InActivo") val inActivo: Any? = null,
    @SerializedName("TipoProd") val tipoProd: Estadistica? = null,
    @SerializedName("NReintentos") val nReintentos: Int? = 0,
    @SerializedName("Perfil") val perfil: Any? = null,
    @SerializedName("PreguntaPersonal") val preguntaPersonal: Any? = null,
    @SerializedName("RespuestaPersonal") val respuestaPersonal: Any? = null,
    @SerializedName("Total") val total: Double? = 0.0,
    @SerializedName("Vendedor") val vendedor: Any? = null
) : DomainModel()

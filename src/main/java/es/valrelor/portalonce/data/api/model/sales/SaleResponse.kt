/*
 * Holds one sale record read from a JSON API response, where Gson fills each property from the
 * JSON key named in its SerializedName annotation rather than from the Kotlin name. Every property
 * is nullable and defaults to null, so a key missing from the payload leaves that property null
 * instead of failing the parse. Because every parameter has a default, Kotlin supplies a
 * no-argument constructor that Gson can use to create the object.
 */
package es.valrelor.portalonce.data.api.model.sales

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage

/**
 * Properties typed Any? take whatever shape Gson's generic parsing yields: a string, a boolean, a
 * list, a map, or a number as Double, so a JSON 3 arrives as 3.0 and needs a cast before use. The
 * imported Error refers to the model class, not kotlin.Error.
 */
data class SaleResponse (
    @SerializedName("IdProductoFormato") val idProductoFormato: String? = null,
    @SerializedName("CantidadAsignada") val cantidadAsignada: Int? = null,
    @SerializedName("InActivo") val inActivo: Any? = null,
    @SerializedName("CantidadFluctua") val cantidadFluctua: Int? = null,
    @SerializedName("FAntiguedad") val fAntiguedad: Any? = null,
    @SerializedName("IdProducto") val idProducto: String? = null,
    @SerializedName("CantidadSolicitada") val cantidadSolicitada: Int? = null,
    @SerializedName("ImporteVentaElectronica") val importeVentaElectronica: Double? = null,
    @SerializedName("CantidadDevolucion") val cantidadDevolucion: Int? = null,
    @SerializedName("NReintentos") val nReintentos: Int? = null,
    @SerializedName("CodPostal") val codPostal: Any? = null,
    @SerializedName("CantidadRetirada") val cantidadRetirada: Int? = null,
    @SerializedName("DescProducto") val descProducto: String? = null,
    @SerializedName("CodigoUnico") val codigoUnico: Any? = null,
    @SerializedName("FxMaxDevolucion") val fxMaxDevolucion: String? = null,
    @SerializedName("ImporteVentaPreImpresa") val importeVentaPreImpresa: Double? = null,
    @SerializedName("ClaveAcceso") val claveAcceso: Any? = null,
    @SerializedName("PreguntaPersonal") val preguntaPersonal: Any? = null,
    @SerializedName("CodTipoProducto") val codTipoProducto: String? = null,
    @SerializedName("BaseVendedores") val baseVendedores: BaseVendedores? = null,
    @SerializedName("IndicadorGrupoProducto") val indicadorGrupoProducto: String? = null,
    @SerializedName("ErrorDatos") val errorDatos: Any? = null,
    @SerializedName("IndicadorParticipacion") val indicadorParticipacion: String? = null,
    @SerializedName("Perfil") val perfil: Any? = null,
    @SerializedName("validateMessage") val validateMessage: ValidateMessage? = null,
    @SerializedName("Vendedor") val vendedor: Any? = null,
    @SerializedName("IndicadorRegulaVenta") val indicadorRegulaVenta: String? = null,
    @SerializedName("Error") val error: Error? = null,
    @SerializedName("ImporteVentaSuscripcion") val importeVentaSuscripcion: Double? = null,
    @SerializedName("ImporteRegulaVenta") val importeRegulaVenta: Double? = null,
    @SerializedName("Identificador") val identificador: Any? = null,
    @SerializedName("RespuestaPersonal") val respuestaPersonal: Any? = null,
    @SerializedName("CtaBanco") val ctaBanco: Any? = null
)

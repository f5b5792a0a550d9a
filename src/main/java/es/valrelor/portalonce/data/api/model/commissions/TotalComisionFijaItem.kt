/*
 * Declares the Gson-mapped shape of one fixed-commission entry from the API, also usable as a
 * DomainModel. Each JSON key is bound by its SerializedName to a nullable property that defaults
 * to null, so a key missing from the response leaves that property null instead of failing the
 * parse.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName

import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson can use. Properties typed Any? get whatever Gson builds for an untyped value: a String, a
 * Double for any number, or a map or list for nested JSON.
 */
data class TotalComisionFijaItem(
    @SerializedName("BaseVendedores")
    val baseVendedores: BaseVendedores? = null,
    @SerializedName("ErrorDatos")
    val errorDatos: Any? = null,
    @SerializedName("InActivo")
    val inActivo: Any? = null,
    @SerializedName("Perfil")
    val perfil: Any? = null,
    @SerializedName("ImporteComision")
    val importeComision: Double? = null,
    @SerializedName("validateMessage")
    val validateMessage: ValidateMessage? = null,
    @SerializedName("Vendedor")
    val vendedor: Any? = null,
    @SerializedName("FAntiguedad")
    val fAntiguedad: Any? = null,
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("CodProducto")
    val codProducto: String? = null,
    @SerializedName("NReintentos")
    val nReintentos: Int? = null,
    @SerializedName("CodPostal")
    val codPostal: Any? = null,
    @SerializedName("CodigoUnico")
    val codigoUnico: Any? = null,
    @SerializedName("ClaveAcceso")
    val claveAcceso: Any? = null,
    @SerializedName("PorcentajeComision")
    val porcentajeComision: Double? = null,
    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: Any? = null,
    @SerializedName("Identificador")
    val identificador: String? = null,
    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: Any? = null,
    @SerializedName("CtaBanco")
    val ctaBanco: Any? = null,
    @SerializedName("FxProducto")
    val fxProducto: Any? = null,
    @SerializedName("ImporteVenta")
    val importeVenta: Double? = null
) : DomainModel()

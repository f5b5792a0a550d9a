/*
 * Holds one entry of a Gson-parsed JSON reply as an immutable data class that also extends
 * DomainModel. Each property is bound to its JSON key through a field-level SerializedName, so the
 * Kotlin names can be renamed freely while the quoted keys must match the payload exactly.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.domain.model.DomainModel

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can call,
 * and a key absent from the JSON leaves its field null. Keys are case-sensitive, so
 * "validateMessage" binds only a lowercase key. Properties typed Any? take whatever Gson builds
 * from the JSON value, for example a String, a Double for any number, or a map for an object.
 */
data class ComisionesFijasNominaItem(

	@field:SerializedName("BaseVendedores")
	val baseVendedores: BaseVendedores? = null,

	@field:SerializedName("ClaveAcceso")
	val claveAcceso: Any? = null,

	@field:SerializedName("CodigoUnico")
	val codigoUnico: Any? = null,

	@field:SerializedName("CodPostal")
	val codPostal: Any? = null,

	@field:SerializedName("CodProducto")
	val codProducto: String? = null,

	@field:SerializedName("CtaBanco")
	val ctaBanco: Any? = null,

	@field:SerializedName("Error")
	val error: Error? = null,

	@field:SerializedName("ErrorDatos")
	val errorDatos: Any? = null,

	@field:SerializedName("FAntiguedad")
	val fAntiguedad: Any? = null,

	@field:SerializedName("FxProducto")
	val fxProducto: String? = null,

	@field:SerializedName("Identificador")
	val identificador: Any? = null,

	@field:SerializedName("ImporteComision")
	val importeComision: Double? = null,

	@field:SerializedName("ImporteVenta")
	val importeVenta: Double? = null,

	@field:SerializedName("InActivo")
	val inActivo: Any? = null,

	@field:SerializedName("NReintentos")
	val nReintentos: Int? = null,

	@field:SerializedName("Perfil")
	val perfil: Any? = null,

	@field:SerializedName("PorcentajeComision")
	val porcentajeComision: Double? = null,

	@field:SerializedName("PreguntaPersonal")
	val preguntaPersonal: Any? = null,

	@field:SerializedName("RespuestaPersonal")
	val respuestaPersonal: Any? = null,

	@field:SerializedName("validateMessage")
	val validateMessage: ValidateMessage? = null,

	@field:SerializedName("Vendedor")
	val vendedor: Any? = null
) : DomainModel()

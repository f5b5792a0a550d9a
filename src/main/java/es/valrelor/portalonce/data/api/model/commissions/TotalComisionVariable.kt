/*
 * Holds one variable-commission total record as Gson deserializes it from the API, and extends
 * DomainModel so it can be handed on wherever a DomainModel is expected. Every constructor
 * parameter defaults to null, so Kotlin emits a no-argument constructor and Gson can build the
 * object with it. Any key missing from the JSON therefore stays null, and callers must null-check
 * every value. Each @SerializedName ties a property to its exact JSON key. Most keys are
 * PascalCase, but "validateMessage" is camelCase, so keys must be copied verbatim rather than
 * derived from the property names. Properties typed Any? take whatever Gson's generic object
 * adapter yields: a String, a Double, a Boolean, a List or a map, for example. Code reading those
 * properties has to check the runtime type before using the value.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.domain.model.DomainModel

@Suppress("unused")
data class TotalComisionVariable(
	@SerializedName("ImporteVentaEquivalente") val importeVentaEquivalente: Double? = null,
	@SerializedName("InActivo") val inActivo: Any? = null,
	@SerializedName("ImpComisionTotalAltoPo") val impComisionTotalAltoPo: Double? = null,
	@SerializedName("ImporteIngresoRealResto") val importeIngresoRealResto: Double? = null,
	@SerializedName("PorcentajeComisionAltoPo") val porcentajeComisionAltoPo: Double? = null,
	@SerializedName("NReintentos") val nReintentos: Int? = null,
	@SerializedName("CodPostal") val codPostal: Any? = null,
	@SerializedName("CodigoUnico") val codigoUnico: Any? = null,
	@SerializedName("NumTramo") val numTramo: Int? = null,
	@SerializedName("ClaveAcceso") val claveAcceso: String? = null,
	@SerializedName("ImporteRetencionEquivalenteAltoPorc") val importeRetencionEquivalenteAltoPorc: Double? = null,
	@SerializedName("PreguntaPersonal") val preguntaPersonal: Any? = null,
	@SerializedName("ImpComisionRealAltoPo") val impComisionRealAltoPo: Double? = null,
	@SerializedName("ImporteRetencionRealAltoPorc") val importeRetencionRealAltoPorc: Double? = null,
	@SerializedName("CuentaJornadaVacac") val cuentaJornadaVacac: Double? = null,
	@SerializedName("Perfil") val perfil: Any? = null,
	@SerializedName("ImpComisionEquiv") val impComisionEquiv: Double? = null,
	@SerializedName("ImporteVentaInicial") val importeVentaInicial: Double? = null,
	@SerializedName("ImpComisionEquivAltoPo") val impComisionEquivAltoPo: Double? = null,
	@SerializedName("ImportePromedioVacac") val importePromedioVacac: Double? = null,
	@SerializedName("ImporteIngresoEquivalenteResto") val importeIngresoEquivalenteResto: Double? = null,
	@SerializedName("RespuestaPersonal") val respuestaPersonal: Any? = null,
	@SerializedName("CtaBanco") val ctaBanco: Any? = null,
	@SerializedName("ImporteIngresoEquivalenteAltoPorc") val importeIngresoEquivalenteAltoPorc: Double? = null,
	@SerializedName("ImpComisionReal") val impComisionReal: Double? = null,
	@SerializedName("ImpVentaUmbral") val impVentaUmbral: Double? = null,
	@SerializedName("FAntiguedad") val fAntiguedad: Any? = null,
	@SerializedName("FechaFin") val fechaFin: String? = null,
	@SerializedName("ImpVentaMinima") val impVentaMinima: Double? = null,
	@SerializedName("PorcentajeComisionTramo") val porcentajeComisionTramo: Double? = null,
	@SerializedName("ImporteRetencionRealResto") val importeRetencionRealResto: Double? = null,
	@SerializedName("PorcentajeComision") val porcentajeComision: Double? = null,
	@SerializedName("ImporteIngresoVacac") val importeIngresoVacac: Double? = null,
	@SerializedName("BaseVendedores") val baseVendedores: BaseVendedores? = null,
	@SerializedName("ErrorDatos") val errorDatos: Any? = null,
	@SerializedName("PorcentajeComisionTramoAltoPo") val porcentajeComisionTramoAltoPo: Double? = null,
	@SerializedName("ImporteRetencionVacac") val importeRetencionVacac: Double? = null,
	@SerializedName("ImporteRetencionEquivalenteResto") val importeRetencionEquivalenteResto: Double? = null,
	@SerializedName("TipoJornada") val tipoJornada: Any? = null,
	@SerializedName("validateMessage") val validateMessage: ValidateMessage? = null,
	@SerializedName("Vendedor") val vendedor: Any? = null,
	@SerializedName("ImpComisionTotal") val impComisionTotal: Double? = null,
	@SerializedName("Error") val error: Error? = null,
	@SerializedName("ImporteVentaRealAltoPo") val importeVentaRealAltoPo: Double? = null,
	@SerializedName("ImporteVentaReal") val importeVentaReal: Double? = null,
	@SerializedName("ImporteVentaEquivalenteAltoPo") val importeVentaEquivalenteAltoPo: Double? = null,
	@SerializedName("ImporteVentaFinal") val importeVentaFinal: Double? = null,
	@SerializedName("CantidadJornadaReal") val cantidadJornadaReal: Double? = null,
	@SerializedName("FechaIni") val fechaIni: String? = null,
	@SerializedName("CantidadJornadaEquivalente") val cantidadJornadaEquivalente: Double? = null,
	@SerializedName("ImporteIngresoRealAltoPorc") val importeIngresoRealAltoPorc: Double? = null,
	@SerializedName("Identificador") val identificador: String? = null
) : DomainModel()

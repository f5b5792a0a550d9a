/*
 * Holds one commission record as Gson reads it from JSON, with each property bound to its exact
 * JSON key through @SerializedName. The keys are case-sensitive and match the JSON names exactly:
 * all are capitalised except "validateMessage", so renaming a Kotlin property is harmless, but
 * changing an annotation string breaks the mapping. The same object carries sales, income,
 * retention and commission figures together with the Error, ErrorDatos and validateMessage fields.
 * Parsing needs no other code, because Gson fills the fields directly and the nested
 * BaseVendedores, Error and ValidateMessage types are read recursively.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage

/**
 * Every constructor parameter has a default, so Kotlin also generates a parameterless constructor
 * on the JVM, which Gson uses; a key absent from the JSON therefore leaves its property null
 * rather than failing. Properties typed Any? take whatever Gson's untyped reader yields: null, a
 * String, a Double for any number (so 5 arrives as 5.0), a list or a map for nested objects. A
 * caller has to cast them before use. The Int? fields expect whole numbers. Being a data class,
 * equals, hashCode, toString and copy cover every property listed here.
 */
data class Comision(
	@SerializedName("BaseVendedores")
	val baseVendedores: BaseVendedores? = null,
	@SerializedName("BaseVendedoresAnnoMes")
	val baseVendedoresAnnoMes: String? = null,
	@SerializedName("BaseVendedoresCentro")
	val baseVendedoresCentro: String? = null,
	@SerializedName("BaseVendedoresCodVendedor")
	val baseVendedoresCodVendedor: Any? = null,
	@SerializedName("BaseVendedoresTipoCalculo")
	val baseVendedoresTipoCalculo: String? = null,
	@SerializedName("CantidadJornadaEquivalente")
	val cantidadJornadaEquivalente: Double? = null,
	@SerializedName("CantidadJornadaReal")
	val cantidadJornadaReal: Double? = null,
	@SerializedName("ClaveAcceso")
	val claveAcceso: String? = null,
	@SerializedName("CodPostal")
	val codPostal: Any? = null,
	@SerializedName("CodigoUnico")
	val codigoUnico: Any? = null,
	@SerializedName("CtaBanco")
	val ctaBanco: Any? = null,
	@SerializedName("CuentaJornadaVacac")
	val cuentaJornadaVacac: Double? = null,
	@SerializedName("Error")
	val error: Error? = null,
	@SerializedName("ErrorDatos")
	val errorDatos: Any? = null,
	@SerializedName("FAntiguedad")
	val fAntiguedad: Any? = null,
	@SerializedName("FechaFin")
	val fechaFin: String? = null,
	@SerializedName("FechaIni")
	val fechaIni: String? = null,
	@SerializedName("Identificador")
	val identificador: String? = null,
	@SerializedName("ImpComisionEquiv")
	val impComisionEquiv: Double? = null,
	@SerializedName("ImpComisionEquivAltoPo")
	val impComisionEquivAltoPo: Double? = null,
	@SerializedName("ImpComisionReal")
	val impComisionReal: Double? = null,
	@SerializedName("ImpComisionRealAltoPo")
	val impComisionRealAltoPo: Double? = null,
	@SerializedName("ImpComisionTotal")
	val impComisionTotal: Double? = null,
	@SerializedName("ImpComisionTotalAltoPo")
	val impComisionTotalAltoPo: Double? = null,
	@SerializedName("ImpVentaMinima")
	val impVentaMinima: Double? = null,
	@SerializedName("ImpVentaUmbral")
	val impVentaUmbral: Double? = null,
	@SerializedName("ImporteComiAbonEquivMuyAlto")
	val importeComiAbonEquivMuyAlto: Double? = null,
	@SerializedName("ImporteComiAbonRealMuyAlto")
	val importeComiAbonRealMuyAlto: Double? = null,
	@SerializedName("ImporteComiEquivMuyAltoPorcent")
	val importeComiEquivMuyAltoPorcent: Double? = null,
	@SerializedName("ImporteComiRealMuyAltoPorcent")
	val importeComiRealMuyAltoPorcent: Double? = null,
	@SerializedName("ImporteComiRetenEquivMuyAlto")
	val importeComiRetenEquivMuyAlto: Double? = null,
	@SerializedName("ImporteComiRetenRealMuyAlto")
	val importeComiRetenRealMuyAlto: Double? = null,
	@SerializedName("ImporteInciVentaEquivMuyAlto")
	val importeInciVentaEquivMuyAlto: Double? = null,
	@SerializedName("ImporteInciVentaRealMuyAlto")
	val importeInciVentaRealMuyAlto: Double? = null,
	@SerializedName("ImporteIngresoEquivalenteAltoPorc")
	val importeIngresoEquivalenteAltoPorc: Double? = null,
	@SerializedName("ImporteIngresoEquivalenteResto")
	val importeIngresoEquivalenteResto: Double? = null,
	@SerializedName("ImporteIngresoRealAltoPorc")
	val importeIngresoRealAltoPorc: Double? = null,
	@SerializedName("ImporteIngresoRealResto")
	val importeIngresoRealResto: Double? = null,
	@SerializedName("ImporteIngresoVacac")
	val importeIngresoVacac: Double? = null,
	@SerializedName("ImportePorcentComisionMuyAlto")
	val importePorcentComisionMuyAlto: Double? = null,
	@SerializedName("ImportePorcentTramoMuyAlto")
	val importePorcentTramoMuyAlto: Double? = null,
	@SerializedName("ImportePromedioVacac")
	val importePromedioVacac: Double? = null,
	@SerializedName("ImporteRetencionEquivalenteAltoPorc")
	val importeRetencionEquivalenteAltoPorc: Double? = null,
	@SerializedName("ImporteRetencionEquivalenteResto")
	val importeRetencionEquivalenteResto: Double? = null,
	@SerializedName("ImporteRetencionRealAltoPorc")
	val importeRetencionRealAltoPorc: Double? = null,
	@SerializedName("ImporteRetencionRealResto")
	val importeRetencionRealResto: Double? = null,
	@SerializedName("ImporteRetencionVacac")
	val importeRetencionVacac: Double? = null,
	@SerializedName("ImporteVentaEquivMuyAlto")
	val importeVentaEquivMuyAlto: Double? = null,
	@SerializedName("ImporteVentaEquivalente")
	val importeVentaEquivalente: Double? = null,
	@SerializedName("ImporteVentaEquivalenteAltoPo")
	val importeVentaEquivalenteAltoPo: Double? = null,
	@SerializedName("ImporteVentaFinal")
	val importeVentaFinal: Double? = null,
	@SerializedName("ImporteVentaInicial")
	val importeVentaInicial: Double? = null,
	@SerializedName("ImporteVentaReal")
	val importeVentaReal: Double? = null,
	@SerializedName("ImporteVentaRealAltoPo")
	val importeVentaRealAltoPo: Double? = null,
	@SerializedName("ImporteVentaRealMuyAlto")
	val importeVentaRealMuyAlto: Double? = null,
	@SerializedName("InActivo")
	val inActivo: Any? = null,
	@SerializedName("NReintentos")
	val nReintentos: Int? = null,
	@SerializedName("NumeroDeTramo")
	val numeroDeTramo: Int? = null,
	@SerializedName("Perfil")
	val perfil: Any? = null,
	@SerializedName("PorcentajeComision")
	val porcentajeComision: Double? = null,
	@SerializedName("PorcentajeComisionAltoPo")
	val porcentajeComisionAltoPo: Double? = null,
	@SerializedName("PorcentajeComisionTramo")
	val porcentajeComisionTramo: Double? = null,
	@SerializedName("PorcentajeComisionTramoAltoPo")
	val porcentajeComisionTramoAltoPo: Double? = null,
	@SerializedName("PreguntaPersonal")
	val preguntaPersonal: Any? = null,
	@SerializedName("RespuestaPersonal")
	val respuestaPersonal: Any? = null,
	@SerializedName("TipoJornada")
	val tipoJornada: Any? = null,
	@SerializedName("Vendedor")
	val vendedor: Any? = null,
	@SerializedName("validateMessage")
	val validateMessage: ValidateMessage? = null
)

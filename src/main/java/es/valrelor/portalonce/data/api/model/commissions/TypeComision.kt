/*
 * Holds one commission record decoded by Gson from a JSON object. Each constructor property is
 * bound to its JSON key through @SerializedName, so a Kotlin name can be renamed freely but the
 * annotation string must match the server's key exactly and case-sensitively. Scalar values sit
 * beside three nested project models (BaseVendedores, Error, ValidateMessage) that Gson decodes
 * recursively in the same pass. The class has no behaviour of its own; callers read the properties
 * after deserialization. The explicit import of the project's Error takes precedence over Kotlin's
 * default kotlin.Error, so the error property has the API model type.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.BaseVendedores
import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.data.api.model.Error

/**
 * Every property is nullable because Gson fills the object by reflection instead of calling this
 * constructor, so any key missing from the JSON, or sent as null, leaves that property null.
 * Callers must null-check each value before using it. Properties typed Any? take whatever Gson's
 * generic adapter produces: a String, a Boolean, a Double for any number, a map for an object or a
 * list for an array. Double? and Int? properties accept JSON numbers, and Gson also accepts
 * numeric strings for them. A fractional value such as 2.5 in an Int? property makes parsing fail
 * instead of being truncated. Note that validateMessage is the one key spelled in lower camel
 * case. The generated equals and hashCode cover every property, including the nested objects.
 */
data class TypeComision(
    @SerializedName("BaseVendedores")
    val baseVendedores: BaseVendedores?,
    @SerializedName("BaseVendedoresAnnoMes")
    val baseVendedoresAnnoMes: String?,
    @SerializedName("BaseVendedoresCentro")
    val baseVendedoresCentro: String?,
    @SerializedName("BaseVendedoresCodVendedor")
    val baseVendedoresCodVendedor: String?,
    @SerializedName("BaseVendedoresTipoCalculo")
    val baseVendedoresTipoCalculo: String?,
    @SerializedName("CantidadJornadaEquivalente")
    val cantidadJornadaEquivalente: Double?,
    @SerializedName("CantidadJornadaReal")
    val cantidadJornadaReal: Double?,
    @SerializedName("ClaveAcceso")
    val claveAcceso: String?,
    @SerializedName("CodPostal")
    val codPostal: Any?,
    @SerializedName("CodigoUnico")
    val codigoUnico: Any?,
    @SerializedName("CtaBanco")
    val ctaBanco: Any?,
    @SerializedName("CuentaJornadaVacac")
    val cuentaJornadaVacac: Double?,
    @SerializedName("Error")
    val error: Error?,
    @SerializedName("ErrorDatos")
    val errorDatos: Any?,
    @SerializedName("FAntiguedad")
    val fAntiguedad: Any?,
    @SerializedName("FechaFin")
    val fechaFin: String?,
    @SerializedName("FechaIni")
    val fechaIni: String?,
    @SerializedName("Identificador")
    val identificador: String?,
    @SerializedName("ImpComisionEquiv")
    val impComisionEquiv: Double?,
    @SerializedName("ImpComisionEquivAltoPo")
    val impComisionEquivAltoPo: Double?,
    @SerializedName("ImpComisionReal")
    val impComisionReal: Double?,
    @SerializedName("ImpComisionRealAltoPo")
    val impComisionRealAltoPo: Double?,
    @SerializedName("ImpComisionTotal")
    val impComisionTotal: Double?,
    @SerializedName("ImpComisionTotalAltoPo")
    val impComisionTotalAltoPo: Double?,
    @SerializedName("ImpVentaMinima")
    val impVentaMinima: Double?,
    @SerializedName("ImpVentaUmbral")
    val impVentaUmbral: Double?,
    @SerializedName("ImporteComiAbonEquivMuyAlto")
    val importeComiAbonEquivMuyAlto: Double?,
    @SerializedName("ImporteComiAbonRealMuyAlto")
    val importeComiAbonRealMuyAlto: Double?,
    @SerializedName("ImporteComiEquivMuyAltoPorcent")
    val importeComiEquivMuyAltoPorcent: Double?,
    @SerializedName("ImporteComiRealMuyAltoPorcent")
    val importeComiRealMuyAltoPorcent: Double?,
    @SerializedName("ImporteComiRetenEquivMuyAlto")
    val importeComiRetenEquivMuyAlto: Double?,
    @SerializedName("ImporteComiRetenRealMuyAlto")
    val importeComiRetenRealMuyAlto: Double?,
    @SerializedName("ImporteInciVentaEquivMuyAlto")
    val importeInciVentaEquivMuyAlto: Double?,
    @SerializedName("ImporteInciVentaRealMuyAlto")
    val importeInciVentaRealMuyAlto: Double?,
    @SerializedName("ImporteIngresoEquivalenteAltoPorc")
    val importeIngresoEquivalenteAltoPorc: Double?,
    @SerializedName("ImporteIngresoEquivalenteResto")
    val importeIngresoEquivalenteResto: Double?,
    @SerializedName("ImporteIngresoRealAltoPorc")
    val importeIngresoRealAltoPorc: Double?,
    @SerializedName("ImporteIngresoRealResto")
    val importeIngresoRealResto: Double?,
    @SerializedName("ImporteIngresoVacac")
    val importeIngresoVacac: Double?,
    @SerializedName("ImportePorcentComisionMuyAlto")
    val importePorcentComisionMuyAlto: Double?,
    @SerializedName("ImportePorcentTramoMuyAlto")
    val importePorcentTramoMuyAlto: Double?,
    @SerializedName("ImportePromedioVacac")
    val importePromedioVacac: Double?,
    @SerializedName("ImporteRetencionEquivalenteAltoPorc")
    val importeRetencionEquivalenteAltoPorc: Double?,
    @SerializedName("ImporteRetencionEquivalenteResto")
    val importeRetencionEquivalenteResto: Double?,
    @SerializedName("ImporteRetencionRealAltoPorc")
    val importeRetencionRealAltoPorc: Double?,
    @SerializedName("ImporteRetencionRealResto")
    val importeRetencionRealResto: Double?,
    @SerializedName("ImporteRetencionVacac")
    val importeRetencionVacac: Double?,
    @SerializedName("ImporteVentaEquivMuyAlto")
    val importeVentaEquivMuyAlto: Double?,
    @SerializedName("ImporteVentaEquivalente")
    val importeVentaEquivalente: Double?,
    @SerializedName("ImporteVentaEquivalenteAltoPo")
    val importeVentaEquivalenteAltoPo: Double?,
    @SerializedName("ImporteVentaFinal")
    val importeVentaFinal: Double?,
    @SerializedName("ImporteVentaInicial")
    val importeVentaInicial: Double?,
    @SerializedName("ImporteVentaReal")
    val importeVentaReal: Double?,
    @SerializedName("ImporteVentaRealAltoPo")
    val importeVentaRealAltoPo: Double?,
    @SerializedName("ImporteVentaRealMuyAlto")
    val importeVentaRealMuyAlto: Double?,
    @SerializedName("InActivo")
    val inActivo: Any?,
    @SerializedName("NReintentos")
    val nReintentos: Int?,
    @SerializedName("NumeroDeTramo")
    val numeroDeTramo: Int?,
    @SerializedName("Perfil")
    val perfil: Any?,
    @SerializedName("PorcentajeComision")
    val porcentajeComision: Double?,
    @SerializedName("PorcentajeComisionAltoPo")
    val porcentajeComisionAltoPo: Double?,
    @SerializedName("PorcentajeComisionTramo")
    val porcentajeComisionTramo: Double?,
    @SerializedName("PorcentajeComisionTramoAltoPo")
    val porcentajeComisionTramoAltoPo: Double?,
    @SerializedName("PreguntaPersonal")
    val preguntaPersonal: Any?,
    @SerializedName("RespuestaPersonal")
    val respuestaPersonal: Any?,
    @SerializedName("TipoJornada")
    val tipoJornada: String?,
    @SerializedName("Vendedor")
    val vendedor: Any?,
    @SerializedName("validateMessage")
    val validateMessage: ValidateMessage?
)

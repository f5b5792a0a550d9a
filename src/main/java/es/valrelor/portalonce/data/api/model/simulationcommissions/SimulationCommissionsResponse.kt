/*
 * Holds the body of a commission simulation reply as Gson maps it from JSON, one property per key
 * named in its SerializedName annotation. Nothing here computes or checks values: callers read the
 * sale amounts, commission percentages and period strings straight from the properties. Errors
 * arrive inside the same object through the error and validateMessage properties rather than as a
 * separate type, so a caller has to inspect them before trusting the figures. Dates and the
 * month-year value stay as raw strings, left for readers of this object to parse.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.Error
import es.valrelor.portalonce.data.api.model.ValidateMessage

/**
 * Every constructor parameter is nullable and defaults to null, so Kotlin also generates a
 * no-argument constructor that Gson can use, and any key absent from the JSON leaves its property
 * null instead of failing. Key matching is case-sensitive, which is why validateMessage is
 * lowercase while the other keys are capitalised. Properties typed Any? take whatever Gson builds
 * for an untyped value: a Double for a JSON number, a String for text, a map for an object, a list
 * for an array. For example, a JSON value of 3 for ErrorDatos is read back as 3.0. Because this is
 * a data class, equals and copy cover all of these properties.
 */
data class SimulationCommissionsResponse (

  @SerializedName("PorcentajeComisEstimMuyAltoPO") val porcentajeComisEstimMuyAltoPO  : Double? = null,
  @SerializedName("InActivo")                      val inActivo                       : Any? = null,
  @SerializedName("ImporteComisSigteTot")          val importeComisSigteTot           : Double? = null,
  @SerializedName("ImporteVentaRealMuyAltoPO")     val importeVentaRealMuyAltoPO      : Double? = null,
  @SerializedName("FechaUltimaModificacion")       val fechaUltimaModificacion        : String? = null,
  @SerializedName("FAntiguedad")                   val fAntiguedad                    : Any? = null,
  @SerializedName("ImporteVentaRealAltoPO")        val importeVentaRealAltoPO         : Double? = null,
  @SerializedName("PorcentajeComisSigteAltoPO")    val porcentajeComisSigteAltoPO     : Double? = null,
  @SerializedName("CodVendedor")                   val codVendedor                    : String? = null,
  @SerializedName("ImporteVentaUmbral")            val importeVentaUmbral             : Double? = null,
  @SerializedName("ImporteComisProdFija")          val importeComisProdFija           : Double? = null,
  @SerializedName("Centro")                        val centro                         : Centro? = null,
  @SerializedName("NReintentos")                   val nReintentos                    : Int? = null,
  @SerializedName("CodPostal")                     val codPostal                      : Any? = null,
  @SerializedName("ImporteVentaEstimMuyAltoPO")    val importeVentaEstimMuyAltoPO     : Double? = null,
  @SerializedName("ImporteVentaSgte")              val importeVentaSgte               : Double? = null,
  @SerializedName("CodigoUnico")                   val codigoUnico                    : Any? = null,
  @SerializedName("ClaveAcceso")                   val claveAcceso                    : Any? = null,
  @SerializedName("PreguntaPersonal")              val preguntaPersonal               : Any? = null,
  @SerializedName("ImporteVentaRealTot")           val importeVentaRealTot            : Double? = null,
  @SerializedName("ImporteComisEstimTot")          val importeComisEstimTot           : Double? = null,
  @SerializedName("ErrorDatos")                    val errorDatos                     : Any? = null,
  @SerializedName("MesAnio")                       val mesAnio                        : String? = null,
  @SerializedName("PorcentajeComEstimado")         val porcentajeComEstimado          : Double? = null,
  @SerializedName("Perfil")                        val perfil                         : Any? = null,
  @SerializedName("PorcentajeComisSigteMuyAltoPO") val porcentajeComisSigteMuyAltoPO  : Double? = null,
  @SerializedName("validateMessage")               val validateMessage                : ValidateMessage? = null,
  @SerializedName("Vendedor")                      val vendedor                       : Any? = null,
  @SerializedName("FechaFinPeriodo")               val fechaFinPeriodo                : String? = null,
  @SerializedName("Error")                         val error                          : Error? = null,
  @SerializedName("ImporteVentaEstimada")          val importeVentaEstimada           : Double? = null,
  @SerializedName("ImporteVentaReal")              val importeVentaReal               : Double? = null,
  @SerializedName("PorcentajeComisEstimAltoPO")    val porcentajeComisEstimAltoPO     : Double? = null,
  @SerializedName("PorcentajeComisSgte")           val porcentajeComisSgte            : Double? = null,
  @SerializedName("ImporteVentaProdFija")          val importeVentaProdFija           : Double? = null,
  @SerializedName("FechaIniPeriodo")               val fechaIniPeriodo                : String? = null,
  @SerializedName("ImporteVentaEstimAltoPO")       val importeVentaEstimAltoPO        : Double? = null,
  @SerializedName("ImporteVentaEstimTot")          val importeVentaEstimTot           : Double? = null,
  @SerializedName("Identificador")                 val identificador                  : Any? = null,
  @SerializedName("RespuestaPersonal")             val respuestaPersonal              : Any? = null,
  @SerializedName("CtaBanco")                      val ctaBanco                       : Any? = null

)

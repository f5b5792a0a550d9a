/*
 * Gson model for one row of a commissions simulation. Each property is filled from the JSON key
 * named in its SerializedName, so renaming a Kotlin property leaves the parsing unchanged. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves that value
 * null.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

/**
 * The period dates and the month-year value stay raw strings with no format check. The amounts,
 * thresholds, tier and workday counts are Int, so a JSON number with a fractional part fails to
 * parse.
 */
data class ListaSimulacion (
    @SerializedName("Centro")
    val centro: String? = null,

    @SerializedName("CodVendedor")
    val codVendedor: String? = null,

    @SerializedName("CtJornadaEquiv")
    val ctJornadaEquiv: Int? = null,

    @SerializedName("CtJornadaReal")
    val ctJornadaReal: Int? = null,

    @SerializedName("FechaFinPeriodo")
    val fechaFinPeriodo: String? = null,

    @SerializedName("FechaIniPeriodo")
    val fechaIniPeriodo: String? = null,

    @SerializedName("ImpTramoFin")
    val impTramoFin: Int? = null,

    @SerializedName("ImpTramoIni")
    val impTramoIni: Int? = null,

    @SerializedName("ImporteVentaMin")
    val importeVentaMin: Int? = null,

    @SerializedName("ImporteVentaUmbral")
    val importeVentaUmbral: Int? = null,

    @SerializedName("MesAnio")
    val mesAnio: String? = null,

    @SerializedName("NombreyApell")
    val nombreyApell: String? = null,

    @SerializedName("NuTramo")
    val nuTramo: Int? = null,

    @SerializedName("NumVendedor")
    val numVendedor: String? = null
)

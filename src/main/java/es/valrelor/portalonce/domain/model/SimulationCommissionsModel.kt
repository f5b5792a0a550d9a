/*
 * Immutable data class extending DomainModel that keeps the period dates as unparsed strings and
 * every amount and percentage as a Double.
 */
package es.valrelor.portalonce.domain.model

/**
 * Every property is nullable but defaults to an empty string or 0.0, so a no-argument call yields
 * a fully populated instance, while a caller passing null explicitly still stores null.
 */
data class SimulationCommissionsModel (
    val fechaIniPeriodo: String? = "",
    val fechaFinPeriodo: String? = "",
    val fechaUltimaModificacion: String? = "",
    val importeVentaUmbral: Double? = 0.0,
    val importeVentaRealAltoPO: Double? = 0.0,
    val importeVentaRealMuyAltoPO: Double? = 0.0,
    val importeVentaReal: Double? = 0.0,
    val importeVentaRealTot: Double? = 0.0,
    val importeVentaEstimTot: Double? = 0.0,
    val porcentajeComisEstimAltoPO: Double? = 0.0,
    val porcentajeComisEstimMuyAltoPO: Double? = 0.0,
    val porcentajeComEstimado: Double? = 0.0,
    val importeComisEstimTot: Double? = 0.0,
    val importeVentaSgte: Double? = 0.0,
    val porcentajeComisSigteAltoPO: Double? = 0.0,
    val porcentajeComisSigteMuyAltoPO: Double? = 0.0,
    val porcentajeComisSgte: Double? = 0.0,
    val importeComisSigteTot: Double? = 0.0,
    val importeVentaProdFija: Double? = 0.0,
    val importeComisProdFija: Double? = 0.0
) : DomainModel()

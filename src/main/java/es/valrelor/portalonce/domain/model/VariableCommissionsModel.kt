/*
 * Holds the commission tables of one result as five separate lists. Each list defaults to a new
 * empty mutable list, so callers can add entries without null checks.
 */
package es.valrelor.portalonce.domain.model

import es.valrelor.portalonce.data.api.model.commissions.ComisionesFijasNominaItem
import es.valrelor.portalonce.data.api.model.commissions.TotalComisionVariable

/**
 * Only the first list holds ComisionesFijasNominaItem; the other four share the
 * TotalComisionVariable type.
 */
data class VariableCommissionsModel(
    val comisionesFijasNomina: MutableList<ComisionesFijasNominaItem> = mutableListOf(),
    val comisionesVacaciones: MutableList<TotalComisionVariable> = mutableListOf(),
    val tablaNominaMes: MutableList<TotalComisionVariable> = mutableListOf(),
    val tablaComisionesAnuales: MutableList<TotalComisionVariable> = mutableListOf(),
    val tablaNominaRegularizada: MutableList<TotalComisionVariable> = mutableListOf()
) : DomainModel()

/*
 * Copies the five commission and payroll tables into VariableCommissionsModel as mutable lists, a
 * null table becoming an empty list; arguments go by position, so their order must follow the
 * model's constructor.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.commissions.VariableCommissionsResponse
import es.valrelor.portalonce.domain.model.VariableCommissionsModel

fun VariableCommissionsResponse.toVariableCommissionsModel(): VariableCommissionsModel {
    return VariableCommissionsModel(
        comisionesFijasNomina?.toMutableList() ?: mutableListOf(),
        comisionesVacaciones?.toMutableList() ?: mutableListOf(),
        tablaNominaMes?.toMutableList() ?: mutableListOf(),
        tablaComisionesAnuales?.toMutableList() ?: mutableListOf(),
        tablaNominaRegularizada?.toMutableList() ?: mutableListOf()
    )
}

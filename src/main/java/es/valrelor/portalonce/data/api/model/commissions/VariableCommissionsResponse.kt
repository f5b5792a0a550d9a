/*
 * Maps one commissions response into several Gson-parsed lists, so all of its tables arrive
 * together in one object.
 */
package es.valrelor.portalonce.data.api.model.commissions

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The three Tabla lists default to an empty ArrayList, so a missing key gives an empty list, while
 * the other lists stay null; all keep nullable types.
 */
data class VariableCommissionsResponse(
    @SerializedName("ComisionesFijasNomina")
    val comisionesFijasNomina: List<ComisionesFijasNominaItem>? = null,
    @SerializedName("ComisionesFijasRegularizacion")
    val comisionesFijasRegularizacion: List<Any?>? = null,
    @SerializedName("ComisionesVacaciones")
    val comisionesVacaciones: List<TotalComisionVariable>? = null,
    @SerializedName("TablaComisionesAnuales")
    val tablaComisionesAnuales: List<TotalComisionVariable>? = ArrayList(),
    @SerializedName("TablaNominaMes")
    val tablaNominaMes: List<TotalComisionVariable>? = ArrayList(),
    @SerializedName("TablaNominaRegularizada")
    val tablaNominaRegularizada: List<TotalComisionVariable>? = ArrayList()
)

/*
 * Gson wrapper that parses the "ListaSimulacion" array into ListaSimulacion rows. A missing key
 * leaves the list null rather than empty.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class SimulationCommissionsSaleResponse (
    @SerializedName("ListaSimulacion")
    val listaSimulacion: List<ListaSimulacion>? = null
)

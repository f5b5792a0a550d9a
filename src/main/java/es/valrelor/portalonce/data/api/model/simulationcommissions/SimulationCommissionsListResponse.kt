/*
 * Gson model whose "Tabla" key holds a list of SimulationCommissionsResponse entries. A missing
 * key leaves the list null.
 */
package es.valrelor.portalonce.data.api.model.simulationcommissions

import com.google.gson.annotations.SerializedName

data class SimulationCommissionsListResponse (
    @SerializedName("Tabla")
    val tabla: List<SimulationCommissionsResponse>? = null,

)

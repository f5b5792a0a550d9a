/*
 * Holds one employment-history entry parsed by Gson: change reason, contract code, center and job,
 * with start and end dates kept as raw strings rather than date types.
 */
package es.valrelor.portalonce.data.api.model.employmenthistory

import com.google.gson.annotations.SerializedName

data class EmploymentHistoryItemResponse(
    @SerializedName("MotivoCambio")
    val changeReason: String? = "",
    @SerializedName("CodContrato")
    val contractCode: String? = "",
    @SerializedName("Centro")
    val center: String? = "",
    @SerializedName("PuestoTrabajo")
    val job: String? = "",
    @SerializedName("FechaInicio")
    val startDate: String? = "",
    @SerializedName("FechaFin")
    val endDate: String? = ""
)

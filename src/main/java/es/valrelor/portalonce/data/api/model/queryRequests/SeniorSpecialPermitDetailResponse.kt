/*
 * Gson reads the PermisoAntiguedad object into a single seniority permit detail.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class SeniorSpecialPermitDetailResponse(
    @SerializedName("PermisoAntiguedad")
    val permitDetail: PermitSeniorityResponse
)

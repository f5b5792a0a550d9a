/*
 * Header and info text read from JSON; Gson can still leave a missing key null despite the
 * non-null types.
 */
package es.valrelor.portalonce.data.api.model.seniorspecialpermit

import com.google.gson.annotations.SerializedName

data class SeniorSpecialPermitTextResponse(
    @SerializedName("headerText") val headerText: String,
    @SerializedName("infoText") val infoText: String
)

/*
 * Reads the "DiasPendientes" value as text; as a plain class it has no generated equals.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

class PendingDaysResponse(
    @SerializedName("DiasPendientes") val days: String
)

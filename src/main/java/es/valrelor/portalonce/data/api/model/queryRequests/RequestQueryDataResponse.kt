/*
 * Gson maps the reply's ListaSolicitudes JSON array onto a nullable list of request entries.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class RequestQueryDataResponse (
    @SerializedName("ListaSolicitudes")
    val listRequest: List<RequestResponse>?
)

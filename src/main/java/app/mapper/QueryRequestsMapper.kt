/*
 * Converts a request-query response into QueryRequestsModel. Because data arrives untyped,
 * toQueryRequests round-trips it through Gson JSON to read it as RequestQueryDataResponse. Each
 * listRequest entry then goes through toQueryRequest, whose status column comes from
 * toRequestStatus.
 */
package app.mapper

import com.google.gson.Gson
import es.valrelor.portalonce.data.api.model.queryRequests.RequestQueryDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestQueryResponse
import es.valrelor.portalonce.data.api.model.queryRequests.RequestResponse
import es.valrelor.portalonce.domain.model.QueryRequestsModel
import es.valrelor.portalonce.domain.model.result.QueryRequestResult

/**
 * For acronymType "SLN" the status is always "Realizada" whatever requestStatus holds; otherwise
 * it is requestStatus, or empty when null.
 */
fun RequestResponse.toRequestStatus() : String {
    return if (acronymType == "SLN") "Realizada" else requestStatus?:""
}

fun RequestResponse.toQueryRequest() : QueryRequestResult {
    return QueryRequestResult(
        (requestType ?:""),
        (acronymType ?: ""),
        (requestCode ?: ""),
        (requestDate ?: ""),
        (this.toRequestStatus()) ,
        (requestYear ?: "")
    )
}

fun RequestQueryResponse.toQueryRequests() : QueryRequestsModel {

    // An ArrayList data yields an empty list without being read. Null data serialises to JSON
    // null, which parses back to null and also gives an empty list.
    val list: MutableList<QueryRequestResult> = if(data is ArrayList<*>){
        mutableListOf()
    } else {
        val json = Gson().toJson(data)
        // runCatching turns a parse failure into null, so data whose JSON does not match
        // RequestQueryDataResponse yields an empty list instead of an exception.
        val requestQueryDataResponse = runCatching { Gson().fromJson(json, RequestQueryDataResponse::class.java) }.getOrNull() as? RequestQueryDataResponse
        requestQueryDataResponse?.listRequest?.map {
            it.toQueryRequest()
        }?.toMutableList() ?: mutableListOf()
    }

    // The error is converted independently of whether the list parsed.
    return QueryRequestsModel(
        list,
        (error.toErrorModel())
    )

}

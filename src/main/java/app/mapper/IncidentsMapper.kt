/*
 * Turns incident responses into IncidentsResult values, replacing each missing field with an empty
 * string.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.incidents.IncidentsResponse
import es.valrelor.portalonce.domain.model.result.IncidentsResult

fun IncidentsResponse.toIncident() : IncidentsResult {
    return IncidentsResult(
        (incidentDescription ?: ""),
        (denominationTypeDay ?: ""),
        (numberDays ?: ""),
        (min ?: ""),
        (startDate ?: ""),
        (endDate ?: "")
    )
}

/**
 * Builds a new list by mapping every element of the myList argument through toIncident, in order;
 * the receiver's own elements are not read, and an empty myList gives an empty result.
 */
fun ArrayList<IncidentsResponse>.toIncidents(myList: ArrayList<IncidentsResponse>) : ArrayList<IncidentsResult> {
    val dataList = arrayListOf<IncidentsResult>()
    myList.forEach {
        dataList.add(
            it.toIncident()
        )
    }

    return dataList
}

/*
 * Converts a data response into a domain model, turning its item list and optional error into
 * domain objects.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.Data
import es.valrelor.portalonce.data.api.model.DataResponse
import es.valrelor.portalonce.domain.model.DataItemModel
import es.valrelor.portalonce.domain.model.DataModel

fun toDataItemModels(data: List<Data>): ArrayList<DataItemModel> =
    ArrayList(data.map { dataItem -> dataItem.toDataItemModel() })

/**
 * Null code or value become empty strings, and showMessage is true only for the exact string
 * "True", so "true" maps to false.
 */
fun Data.toDataItemModel() = DataItemModel(
    code ?: "",
    value ?: "",
    showMessage == "True"
)

/**
 * A null data list maps to an empty item list.
 */
fun DataResponse.toDataModel() = DataModel(
    toDataItemModels(data ?: ArrayList()),
    error?.let { it.toErrorModel() }
)

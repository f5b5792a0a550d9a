/*
 * Maps a point-sale query response to its model; filePDF and warningTextEmpty are null when data
 * is null, and the error is always converted.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.pointsalequery.PointSaleQueryResponse
import es.valrelor.portalonce.domain.model.PointSaleQueryModel

fun PointSaleQueryResponse.toPointSaleQueryModel(): PointSaleQueryModel {
    return PointSaleQueryModel(
        filePDF = this.data?.filePDF,
        warningTextEmpty = this.data?.warningTextEmpty,
        error = this.error.toErrorModel()
    )
}

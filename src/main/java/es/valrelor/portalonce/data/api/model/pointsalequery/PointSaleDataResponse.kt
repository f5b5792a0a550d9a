/*
 * Gson model for the point-sale payload: a PDF field and a warning text, both nullable.
 */
package es.valrelor.portalonce.data.api.model.pointsalequery

import com.google.gson.annotations.SerializedName

data class PointSaleDataResponse(
    @SerializedName("AnexoVendedorPDF")
    val filePDF: String?,
    @SerializedName("avisoAnexoVendedor")
    val warningTextEmpty: String?
)

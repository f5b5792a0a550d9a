/*
 * Maps one category entry from JSON, with a code, a short description and a long description, each
 * possibly null.
 */
package es.valrelor.portalonce.data.api.model.queryRequests

import com.google.gson.annotations.SerializedName

data class CategoryList(
    @SerializedName("CodCategoria") val categoryCode: String?,
    @SerializedName("DesCategoria") val categoryDescription: String?,
    @SerializedName("DesLargaCategoria") val categoryLongDescription: String?
)

/*
 * Describes one category by code and short and long descriptions, compared by value.
 */
package es.valrelor.portalonce.domain.model

data class CategoryListModel(
    val categoryCode: String,
    val categoryDescription: String,
    val categoryLongDescription: String
) : DomainModel()

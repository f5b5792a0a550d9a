/*
 * Pairs a subtype code and two descriptions with a category list whose individual entries may be
 * null.
 */
package es.valrelor.portalonce.domain.model

data class SubtypesListModel(
    val permissionSubtypeCode: String,
    val permissionSubtypeDescription: String,
    val permissionSubtypeLongDescription: String,
    val categoryList: List<CategoryListModel?>
) : DomainModel()

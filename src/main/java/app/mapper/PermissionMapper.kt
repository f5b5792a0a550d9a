/*
 * Converts the permission-type response tree into domain models. The response holds permissions,
 * each permission holds subtypes, and each subtype holds categories. Each level has its own
 * extension function, which calls the function for the level below. Null strings become empty
 * strings and null lists become empty lists at every level, while errors stay nullable.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.queryRequests.CategoryList
import es.valrelor.portalonce.data.api.model.queryRequests.PermissionList
import es.valrelor.portalonce.data.api.model.queryRequests.PermissionTypeDataResponse
import es.valrelor.portalonce.data.api.model.queryRequests.PermissionTypeResponse
import es.valrelor.portalonce.data.api.model.queryRequests.SubtypesList
import es.valrelor.portalonce.domain.model.CategoryListModel
import es.valrelor.portalonce.domain.model.PermissionListModel
import es.valrelor.portalonce.domain.model.PermissionTypeModel
import es.valrelor.portalonce.domain.model.SubtypesListModel

fun CategoryList.toCategoryListModel(): CategoryListModel {
    return CategoryListModel(
        categoryCode = this.categoryCode ?: "",
        categoryDescription = this.categoryDescription ?: "",
        categoryLongDescription = this.categoryLongDescription ?: ""
    )
}

fun PermissionList.toPermissionListModel(): PermissionListModel {
    return PermissionListModel(
        permissionTypeCode = this.permissionTypeCode ?: "",
        permissionTypeDescription = this.permissionTypeDescription ?: "",
        error = this.error?.toErrorModel(),
        subtypesList = this.subtypesList?.map {
            // A null subtype element stays null in the mapped list, because the safe call skips
            // its conversion.
            it?.toSubtypesListModel()
        } ?: arrayListOf()
    )
}

fun PermissionTypeResponse.toPermissionTypeModel(): PermissionTypeModel {
    // data is cast with as?, so data of any other type, or null, yields an empty permissionList
    // instead of a ClassCastException.
    return PermissionTypeModel(
        error = this.error?.toErrorModel(),
        permissionList = (this.data as? PermissionTypeDataResponse)?.permissionList?.map {
            // Null permission entries are kept as null elements, not dropped.
            it?.toPermissionListModel()
        } ?: arrayListOf()
    )
}

fun SubtypesList.toSubtypesListModel(): SubtypesListModel {
    return SubtypesListModel(
        permissionSubtypeCode = this.permissionSubtypeCode ?: "",
        permissionSubtypeDescription = this.permissionSubtypeDescription ?: "",
        permissionSubtypeLongDescription = this.permissionSubtypeLongDescription ?: "",
        categoryList = this.categoryList?.map {
            // Null category elements also pass through as null rather than being filtered out.
            it?.toCategoryListModel()
        } ?: arrayListOf()
    )
}

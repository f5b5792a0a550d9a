/*
 * Turns a permission-type model into nested CodeItem options (type, then subtype, then category)
 * and looks up long descriptions by code. fillPermissionItems walks each type and hands its
 * subtypes to fillSubtypeItems, which nests categories one level deeper. Null codes or
 * descriptions become empty strings. buildPermissionOptions puts an all-entry first, while
 * filterPermissions narrows the model's list in place before building.
 */
package app.domain.request

import es.valrelor.portalonce.domain.model.PermissionListModel
import es.valrelor.portalonce.domain.model.PermissionTypeModel
import app.domain.selector.CodeItem

private fun fillPermissionItems(model: PermissionTypeModel, list: ArrayList<CodeItem>) {
    model.permissionList.forEach {
        val subtypeList = ArrayList<CodeItem>()
        // A null entry also counts as empty here, so such entries still add an item, with empty
        // code, description and subtype list.
        if (it?.subtypesList.isNullOrEmpty()) {
            // no subtypes
        } else {
            // The non-null assertion holds because a null entry took the branch above.
            fillSubtypeItems(it!!, subtypeList)
        }

        list.add(
            CodeItem(it?.permissionTypeCode ?: "", it?.permissionTypeDescription ?: "", subtypeList)
        )
    }
}

private fun fillSubtypeItems(it: PermissionListModel, subtypeList: ArrayList<CodeItem>) {
    it.subtypesList.forEach { subtype ->
        val categoryList = ArrayList<CodeItem>()
        // A subtype with null or empty categories keeps an empty category list.
        if (!subtype?.categoryList.isNullOrEmpty()) {
            subtype?.categoryList?.forEach { category ->
                categoryList.add(
                    CodeItem(
                        category?.categoryCode ?: "",
                        category?.categoryDescription ?: ""
                    )
                )
            }
        }

        subtypeList.add(
            CodeItem(
                subtype?.permissionSubtypeCode ?: "",
                subtype?.permissionSubtypeDescription ?: "",
                categoryList
            )
        )
    }
}

fun PermissionTypeModel.findCategoryDescription(
    type: String,
    subtype: String,
    category: String
): String {

    val licencia = permissionList.first { it?.permissionTypeCode == type }
    // first throws NoSuchElementException when no subtype or category matches; that is caught and
    // turned into an empty string, as are null lists or descriptions.
    return try {
        licencia?.subtypesList?.first { it?.permissionSubtypeCode == subtype }
            ?.categoryList?.first { it?.categoryCode == category }
            ?.categoryLongDescription ?: ""
    } catch (e: NoSuchElementException) {
        ""
    }
}

fun PermissionTypeModel.buildPermissionOptions(): List<CodeItem> {
    val typeList = ArrayList<CodeItem>()
    // The "-1" entry always sits at index 0, ahead of every real type.
    typeList.add(CodeItem("-1", "- Todos -"))

    fillPermissionItems(this, typeList)

    return typeList
}

// Keeps only the RET, EXC and LIC permission types in the model before building the items
fun PermissionTypeModel.filterPermissions(): List<CodeItem> {
    // The model itself is reassigned, so later lookups such as findSubtypeDescription on it only
    // see the kept types.
    permissionList = permissionList.filter {
        when {
            it?.permissionTypeCode == "RET" -> true
            it?.permissionTypeCode == "EXC" -> true
            it?.permissionTypeCode == "LIC" -> true
            else -> false
        }
    }

    val typeList = ArrayList<CodeItem>()
    fillPermissionItems(this, typeList)

    return typeList
}

fun PermissionTypeModel.findSubtypeDescription(type: String, subtype: String): String {

    val licencia = permissionList.first { it?.permissionTypeCode == type }
    // A missing subtype code or a null long description both yield "".
    return try {
        licencia?.subtypesList?.first { it?.permissionSubtypeCode == subtype }?.permissionSubtypeLongDescription
            ?: ""
    } catch (e: NoSuchElementException) {
        ""
    }
}

package es.valrelor.portalonce.domain.model

/**
 * permissionList is a var: filterPermissions narrows it on the model itself.
 */
data class PermissionTypeModel(
    val error: ErrorModel?,
    var permissionList: List<PermissionListModel?>
) : DomainModel()

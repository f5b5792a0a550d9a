/*
 * One permission type: code, description, optional error, and subtypes whose entries may be null.
 */
package es.valrelor.portalonce.domain.model

data class PermissionListModel(
    val permissionTypeCode: String,
    val permissionTypeDescription: String,
    val error: ErrorModel?,
    val subtypesList: List<SubtypesListModel?>
) : DomainModel()

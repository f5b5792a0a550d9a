/*
 * Copies ok and error from the user management response unchanged into
 * SetQuestionPassManagementModel.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.passwordmanagement.SetDataUserManagementResponse
import es.valrelor.portalonce.domain.model.SetQuestionPassManagementModel

fun SetDataUserManagementResponse.toModel(): SetQuestionPassManagementModel =
    SetQuestionPassManagementModel(this.ok, this.error)

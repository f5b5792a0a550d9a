/*
 * Maps the password-update reply to PasswordPortalModel, passing code, name and tries through
 * unchanged.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension

import es.valrelor.passwordmanager.features.blockeduserportal.data.model.UpdateBraveLixResponse
import domain.PasswordPortalModel

/**
 * A null user makes all three arguments null.
 */
fun UpdateBraveLixResponse.toDomain(): PasswordPortalModel =
    PasswordPortalModel(this.user?.uniqueCode, this.user?.fullname, this.user?.lefttries)

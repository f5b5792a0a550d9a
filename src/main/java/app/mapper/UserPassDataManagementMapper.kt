/*
 * Maps the user data response used for password management into one domain model, field by field.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.passwordmanagement.GetUserDataManagementPassResponse
import es.valrelor.portalonce.domain.model.UserPassDataManagementModel

/**
 * Only nif falls back to an empty string; the other fields are copied as they are, and the error
 * goes into errorMsgData.
 */
@JvmName("userDatamanagementPassToDomain")
fun GetUserDataManagementPassResponse.toUserPassDataManagementModel() =
    UserPassDataManagementModel(
        uniqueCode = this.uniqueCode,
        name = this.name,
        firstName = this.firstName,
        secondName = this.secondName,
        email = this.email,
        nif = this.nif ?: "",
        phoneMobile = this.phoneMobile,
        lastConectionDate = this.lastConectionDate,
        errorMsgData = this.error.toErrorModel(),
        emailOfuscated = this.emailOfuscated,
        phoneMobileOfuscated = this.phoneMobileOfuscated
    )

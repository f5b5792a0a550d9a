/*
 * Converts login responses into domain models: basic login data into UserLogin, and the management
 * response, with its nested user and validation message, into LoginManagementModel. A status
 * helper turns the response text into the success flag.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.ValidateMessage
import es.valrelor.portalonce.data.api.model.login.LoginManagementResponse
import es.valrelor.portalonce.data.api.model.login.LoginResponse
import es.valrelor.portalonce.domain.model.LoginManagementModel
import es.valrelor.portalonce.domain.model.UserLogin
import app.domain.request.ValidateMessage2

fun LoginResponse.toUserLogin(): UserLogin =
    UserLogin(username ?: "", fullname ?: "", uniqueCode ?: "", lefttries ?: "")

/**
 * Returns true only for exactly "OK"; null or any other text gives false and never null, so the
 * elvis fallback in the caller is not reached.
 */
fun String?.isOkStatus(): Boolean? = this == "OK"

fun ValidateMessage.toValidationMessage(): ValidateMessage2 =
    ValidateMessage2(
        description = this.description,
        id = this.id
    )

/**
 * When usuario is null, its string fields become empty strings, while the validation message and
 * nameCard stay null.
 */
fun LoginManagementResponse.toLoginManagementModel(): LoginManagementModel =
    LoginManagementModel(
        success = response.isOkStatus() ?: false,
        userType = tipoUsuario ?: "",
        uniqueCode = usuario?.codigoUnico ?: "",
        center = centro ?: "",
        antiquity = antiguedad ?: "",
        identifier = usuario?.identificador ?: "",
        access = usuario?.claveAcceso ?: "",
        validateMessageLoginManagementModel = usuario?.validateMessage?.toValidationMessage(),
        nameCard = usuario?.nameCard
    )

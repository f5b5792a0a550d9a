/*
 * Holds the server's reply on whether a user exists, along with a token and an Error object.
 */
package es.valrelor.portalonce.data.api.model.passwordmanagement

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorStringData

/**
 * existUser reads the OK key; the defaults, false and an empty token, apply to instances built in
 * Kotlin.
 */
data class GetUserExistsResponse(@SerializedName("OK") val existUser:Boolean = false,
                                          @SerializedName("Error") val error: ErrorStringData,
                                          @SerializedName("token") val token:String = "")

/*
 * Gson model of the user block: codigo_unico is read into uniqueCode, and lefttries stays a
 * string, not a number.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.data.model

import com.google.gson.annotations.SerializedName

data class UserUpdatePassword (
        @SerializedName("codigo_unico")
        val uniqueCode: String,
        @SerializedName("fullname")
        val fullname: String,
        @SerializedName("lefttries")
        val lefttries: String
)

/*
 * Carries a user's personal and contact data as the server returns it, alongside the server's
 * Error object. Gson maps each JSON key named in the annotations onto the matching Kotlin
 * property.
 */
package es.valrelor.portalonce.data.api.model.passwordmanagement

import com.google.gson.annotations.SerializedName
import es.valrelor.portalonce.data.api.model.ErrorStringData

/**
 * Every data property is nullable, so callers must handle keys that are absent; only error is
 * declared non-null. firstName and secondName hold the Apellido1 and Apellido2 values, and the
 * Oculto keys fill the ofuscated email and phone fields.
 */
data class GetUserDataManagementPassResponse(@SerializedName("Apellido1") val firstName:String?,
                                             @SerializedName("Apellido2") val secondName:String?,
                                             @SerializedName("CodigoUnico") val uniqueCode:String?,
                                             @SerializedName("Email") val email:String?,
                                             @SerializedName("EmailOculto") val emailOfuscated:String?,
                                             @SerializedName("Nif") val nif:String?,
                                             @SerializedName("Nombre") val name:String?,
                                             @SerializedName("TelefonoMovil") val phoneMobile:String?,
                                             @SerializedName("TelefonoMovilOculto") val phoneMobileOfuscated:String?,
                                             @SerializedName("FechaUltimaConexion") val lastConectionDate:String?,
                                             @SerializedName("Error") val error: ErrorStringData
)

/*
 * Holds the texts and URLs that the server returns for the secure-key screens, read by Gson from
 * the JSON keys named in each annotation.
 */
package es.valrelor.portalonce.data.api.model.passwordmanagement

import com.google.gson.annotations.SerializedName

/**
 * All five properties are non-null String values, each taken from its Spanish-named JSON key.
 */
data class GetHtmlSecureKeyTextsResponse( @SerializedName("urlImpreso") val fileUrl: String,
                                          @SerializedName("textoDescargaImpreso") val downloadFileText: String,
                                          @SerializedName("textoSolicitudClaveSegura") val secureKeyText: String,
                                          @SerializedName("urlConsentimiento") val consentUrl: String,
                                          @SerializedName("textoRegistro") val registerText: String)

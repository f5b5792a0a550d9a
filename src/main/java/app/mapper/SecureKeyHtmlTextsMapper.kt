/*
 * Copies the secure key help texts and URLs into the domain model.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.passwordmanagement.GetHtmlSecureKeyTextsResponse
import es.valrelor.portalonce.domain.model.SecureKeyHtmlTextsModel

/**
 * Values are passed through unchanged in constructor order, with no empty-string defaults like
 * those in the other mappers.
 */
fun GetHtmlSecureKeyTextsResponse.toSecureKeyHtmlTextsModel(): SecureKeyHtmlTextsModel {
    return SecureKeyHtmlTextsModel(
        fileUrl,
        downloadFileText,
        secureKeyText,
        consentUrl,
        registerText
    )
}

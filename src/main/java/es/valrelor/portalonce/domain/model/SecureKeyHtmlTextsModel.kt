package es.valrelor.portalonce.domain.model

/*
 * Textos HTML y URLs para claves seguras
 */
data class SecureKeyHtmlTextsModel(
    val fileUrl: String,
    val downloadFileText: String,
    val secureKeyText: String,
    val consentUrl: String,
    val registerText: String
) : DomainModel()

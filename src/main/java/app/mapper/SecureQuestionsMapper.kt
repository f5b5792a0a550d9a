/*
 * Copies the secure question and its answer from the response into the domain model unchanged.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.securequestion.SecureQuestionsResponse
import es.valrelor.portalonce.domain.model.SecureQuestionsModel

fun SecureQuestionsResponse.toSecureQuestionsModel() = SecureQuestionsModel(
    secureQuestion,
    secureAnswer
)

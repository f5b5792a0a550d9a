package es.valrelor.passwordmanager.features.methodforgetpass.data.model.extension

import es.valrelor.passwordmanager.features.dataforgetpass.data.model.toDomain
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.ChangePasswordMethodResponse
import es.valrelor.passwordmanager.features.methodforgetpass.data.model.QuestionsPasswordResponse
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel
import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.QuestionPasswordModel

/**
 * required goes through String.toBoolean, so "TRUE" gives true but "1", other text or a missing
 * question gives false; questions stays null when question or its options are absent.
 */
fun ChangePasswordMethodResponse.toDomain() = DataBraveLixModel(
    required = fields.question?.required?.toBoolean() ?: false,
    questions = fields.question?.questions?.map { it.toDomain() },
    phoneCau = phones.toDomain()
)

/**
 * Only renames: code passes through and title becomes value.
 */
fun QuestionsPasswordResponse.toDomain() = QuestionPasswordModel(
    code = code,
    value = title
)

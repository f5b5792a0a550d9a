package es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension

import es.valrelor.passwordmanager.features.blockeduserportal.data.model.QuestionsUnlockPasswordResponse
import es.valrelor.passwordmanager.features.dataforgetpass.data.model.toDomain
import domain.QuestionsUnlockUser

/**
 * A null question gives an empty label instead of failing, as when fields lacks ds_respu_pers.
 */
fun QuestionsUnlockPasswordResponse.toDomain(): QuestionsUnlockUser =
        QuestionsUnlockUser(this.fields.question?.label ?: "", this.phones.toDomain())

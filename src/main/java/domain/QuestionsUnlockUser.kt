package domain

import es.valrelor.passwordmanager.core.domain.PhoneCau

/**
 * Security question of a blocked user and the help-desk phone.
 */
data class QuestionsUnlockUser(
    val question: String,
    val phone: PhoneCau
)

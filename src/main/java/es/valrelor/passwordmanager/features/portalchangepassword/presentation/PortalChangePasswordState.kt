/*
 * One form snapshot: each nullable Int is a string resource id shown as a field error, with null
 * meaning no error, plus the question options and a blocked flag.
 */
package es.valrelor.passwordmanager.features.portalchangepassword.presentation

import app.model.CategoryNode

data class PortalChangePasswordState(
    val emptyActualPass: Int? = null,
    val emptyNewPass: Int? = null,
    val errorPassConfirm: Int? = null,
    var showQuestion: Boolean = false,
    var emptySelect: Int? = null,
    var emptyAnswer: Int? = null,
    var questions: List<CategoryNode>? = null,
    var blockedPassword: Boolean = false
)

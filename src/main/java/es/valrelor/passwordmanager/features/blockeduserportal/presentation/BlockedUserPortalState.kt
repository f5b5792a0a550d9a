/*
 * Holds what render reads: phone fills the title and unlockable toggles help. A missing phone
 * defaults to empty, not null.
 */
package es.valrelor.passwordmanager.features.blockeduserportal.presentation

import es.valrelor.passwordmanager.features.methodforgetpass.domain.model.DataBraveLixModel

class BlockedUserPortalState(
    private val messageRes: Int? = null,
    private val data: DataBraveLixModel? = null,
    val phone: String? = "",
    val unlockable: Boolean = false
)

/*
 * Returns the lookup as a Flow of PortalResource, so callers collect the data or its error as
 * resource values.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.domain

import es.valrelor.passwordmanager.features.dataforgetpass.domain.model.PersonalDataBraveLixModel
import kotlinx.coroutines.flow.Flow
import resource.PortalResource

interface ForgetPassRepository {
    /** Personal data of the user [nif] born on [birthday] (ddMMyyyy). */
    fun changePasswordDataPortal(nif: String, birthday: String): Flow<PortalResource<PersonalDataBraveLixModel>>
}

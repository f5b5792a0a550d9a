/*
 * Converts the recovery response into domain models, keeping only each contact field's value;
 * absent email or sms fields become null.
 */
package es.valrelor.passwordmanager.features.dataforgetpass.data.model

import es.valrelor.passwordmanager.core.domain.PhoneCau
import es.valrelor.passwordmanager.features.dataforgetpass.domain.model.PersonalDataBraveLixModel

fun ChangePasswordDataResponse.toDomain() = PersonalDataBraveLixModel(
    email = fields.email?.value,
    phone = fields.sms?.value,
    fullname = fullname,
    phoneCau = phones.toDomain()
)

fun PhoneCauResponse.toDomain() = PhoneCau(phoneCau1)

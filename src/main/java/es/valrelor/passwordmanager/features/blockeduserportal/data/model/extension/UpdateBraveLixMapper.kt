package es.valrelor.passwordmanager.features.blockeduserportal.data.model.extension

import es.valrelor.passwordmanager.features.blockeduserportal.data.model.UpdateBraveLixResponse
import domain.RequestsAdapter

/**
 * Each field is read through the nullable user, so one missing user nulls all three values
 * together.
 */
fun UpdateBraveLixResponse.toDomain(): RequestsAdapter =
    RequestsAdapter(this.user?.uniqueCode, this.user?.fullname, this.user?.lefttries)

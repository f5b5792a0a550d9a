/*
 * Submits four notification flags (SMS, email, push, call) to DomainActionApi through
 * submitDomainC. setFlags sets all four at once. Each flag defaults to false, so calling run
 * without setFlags submits every flag as false.
 */
package app.interactors

import app.domain.repository.DomainActionApi
import app.domain.request.NotificationRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class UpdateFlags internal constructor(private val repository: DomainActionApi) :
        Interactor() {

    private var allowSms = false
    private var allowEmail = false
    private var allowPush = false
    private var allowCall = false

    override suspend fun run(): DomainModel {
        // The positional order sms, email, push, call must match the NotificationRequest
        // constructor.
        val parameters = NotificationRequest(allowSms, allowEmail, allowPush, allowCall)
        return repository.submitDomainC(parameters)
    }

    fun setFlags(allowSms: Boolean, allowEmail: Boolean, allowPush: Boolean, allowCall: Boolean) {
        this.allowSms = allowSms
        this.allowEmail = allowEmail
        this.allowPush = allowPush
        this.allowCall = allowCall
    }


}

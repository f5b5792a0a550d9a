/*
 * Submits edited personal data. setUpdateAddressParams stores fifteen strings: phone, street
 * parts, postal details, email with its confirmation, floor, dni, additional info and isVendor.
 * run passes them in one EditPersonalDataModel to getDomainForCard.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import app.domain.request.EditPersonalDataModel
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class UpdateAddress(private val repository: PersonalDataApi) : Interactor() {

    private var phone: String = ""
    private var typeStreet: String = ""
    private var nameStreet: String = ""
    private var number: String = ""
    private var postalCode: String = ""
    private var province: String = ""
    private var city: String = ""
    private var portal: String = ""
    private var stairs: String = ""
    private var email: String = ""
    private var confirmEmail: String = ""
    private var floor: String = ""
    private var dni: String = ""
    /**
     * Every field starts empty. additionalInfo is the only one the setter accepts as null.
     */
    private var additionalInfo: String = ""
    private var isVendor: String = ""

    override suspend fun run(): DomainModel {
        // The values are passed by position, so the order of these lines decides which model field
        // each value fills.
        val editPersonalDataModel = EditPersonalDataModel(
                phone,
                typeStreet,
                nameStreet,
                number,
                postalCode,
                province,
                city,
                portal,
                stairs,
                email,
                confirmEmail,
                floor,
                dni,
                additionalInfo,
                isVendor
        )

        return repository.getDomainForCard(editPersonalDataModel)
    }

    fun setUpdateAddressParams(
        phone: String,
        typeStreet: String,
        nameStreet: String,
        number: String,
        postalCode: String,
        province: String,
        city: String,
        portal: String,
        stairs: String,
        email: String,
        confirmEmail: String,
        floor: String,
        dni: String,
        additionalInfo: String?,
        isVendor: String
    ) {
        this.phone = phone
        this.typeStreet = typeStreet
        this.nameStreet = nameStreet
        this.number = number
        this.postalCode = postalCode
        this.city = city
        this.province = province
        this.portal = portal
        this.email = email
        this.stairs = stairs
        this.confirmEmail = confirmEmail
        this.floor = floor
        this.dni = dni
        // A null additionalInfo keeps whatever was stored before, which is the empty default on
        // first use, instead of clearing it.
        if (additionalInfo != null) { this.additionalInfo = additionalInfo }
        this.isVendor = isVendor
    }
}

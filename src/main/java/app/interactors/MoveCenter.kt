/*
 * Collects an address, a dni and a moved flag through setMoveCenterParams, then on run packs them
 * into a MoveCenterRequest for PersonalDataApi.moveCenter and returns its DomainModel.
 */
package app.interactors

import app.domain.repository.PersonalDataApi
import es.valrelor.portalonce.data.api.model.personaldata.MoveCenterRequest
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class MoveCenter(private val repository: PersonalDataApi) : Interactor() {

    /**
     * All fields default to empty strings and moved defaults to false, so a run before
     * setMoveCenterParams sends these defaults.
     */
    private var moved = false
    private var typeStreet = ""
    private var nameStreet = ""
    private var number = ""
    private var postalCode = ""
    private var province = ""
    private var city = ""
    private var portal = ""
    private var stairs = ""
    private var floor = ""
    private var dni = ""

    /**
     * Arguments are positional, so their order must follow MoveCenterRequest's constructor rather
     * than the setter's parameter order; here dni comes first, moved second, and floor comes
     * before stairs.
     */
    override suspend fun run(): DomainModel = repository.moveCenter(MoveCenterRequest(
        dni,
        moved,
        typeStreet,
        nameStreet,
        number,
        postalCode,
        province,
        city,
        portal,
        floor,
        stairs
    ))

    fun setMoveCenterParams(
        typeStreet: String, nameStreet: String, number: String,
        postalCode: String, province: String, city: String,
        portal: String, stairs: String, floor: String, dni: String, moved: Boolean
    ) {
        this.typeStreet = typeStreet
        this.nameStreet = nameStreet
        this.number = number
        this.postalCode = postalCode
        this.province = province
        this.city = city
        this.portal = portal
        this.stairs = stairs
        this.floor = floor
        this.dni = dni
        this.moved = moved
    }
}

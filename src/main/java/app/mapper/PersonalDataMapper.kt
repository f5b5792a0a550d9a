package app.mapper

import es.valrelor.portalonce.data.api.model.personaldata.GetPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.PersonalDataResponse
import es.valrelor.portalonce.domain.model.Address
import es.valrelor.portalonce.domain.model.User

/**
 * The response's data is mapped directly, with no null check on it.
 */
fun GetPersonalDataResponse.toUser(): User = this.data.toUserFromPersonalData()

/**
 * Every nullable text field defaults to an empty string, and the address is always built.
 * licensePlate is the one value passed through as it is, with no default.
 */
fun PersonalDataResponse.toUserFromPersonalData() = User(
    name = name ?: "",
    surname = middleName ?: "",
    lastname = lastName ?: "",
    nif = NIF ?: "",
    noAffiliation = noAfiliation ?: "",
    dateOfBirth = birthday ?: "",
    cityOfBirth = cityBirth ?: "",
    provinceOfBirth = provinceBirth ?: "",
    countryOfBirth = countryBirth ?: "",
    nationality = nationality ?: "",
    email = email ?: "",
    phone = phone ?: "",
    address = Address(
        typeVIA = address.typeStreet ?: "",
        claveVIA = address.codeTypeStreet ?: "",
        nombreVIA = address.street ?: "",
        portal = address.number ?: "",
        piso = address.portalPiso ?: "",
        mano = address.door ?: "",
        escalera = address.stair ?: "",
        codigoPostal = address.postalCode ?: "",
        localidad = address.city ?: "",
        provincia = address.province ?: "",
        telefono = address.phone ?: "",
        correoElectronico = address.email ?: "",
        codigoProvincia = address.codeProvince ?: "",
        codigoLocalidad = address.codeCity ?: ""
    ),
    licensePlate = nameCard
)

/*
 * Turns the personal-data API response into the domain User. The wrapper unwraps the response's
 * data and hands it to the field mapper. The field mapper fills the User and builds its nested
 * Address from the response's address object. That object is read without a safe call, so only its
 * individual fields can be null.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.personaldata.GetPersonalDataResponse
import es.valrelor.portalonce.data.api.model.personaldata.PersonalDataResponse
import es.valrelor.portalonce.domain.model.Address
import es.valrelor.portalonce.domain.model.User

/**
 * data is used without a safe call, so the response type must declare it as non-null; the result
 * is exactly what toUserFromPersonalData builds.
 */
fun GetPersonalDataResponse.toUser(): User = this.data.toUserFromPersonalData()

/**
 * Every nullable text field defaults to an empty string, and the address is always built.
 * nameCard is the one value passed through as it is, with no default.
 */
fun PersonalDataResponse.toUserFromPersonalData() = User(
    name = name ?: "",
    middleName = middleName ?: "",
    lastName = lastName ?: "",
    nif = nIF ?: "",
    noAffiliation = noAfiliation ?: "",
    birthday = birthday ?: "",
    cityBirth = cityBirth ?: "",
    provinceBirth = provinceBirth ?: "",
    countryBirth = countryBirth ?: "",
    nationality = nationality ?: "",
    email = email ?: "",
    phone = phone ?: "",
    address = Address(
        typeStreet = address.typeStreet ?: "",
        codeTypeStreet = address.codeTypeStreet ?: "",
        street = address.street ?: "",
        number = address.number ?: "",
        portalPiso = address.portalPiso ?: "",
        door = address.door ?: "",
        stair = address.stair ?: "",
        postalCode = address.postalCode ?: "",
        city = address.city ?: "",
        province = address.province ?: "",
        phone = address.phone ?: "",
        email = address.email ?: "",
        codeProvince = address.codeProvince ?: "",
        codeCity = address.codeCity ?: ""
    ),
    nameCard = nameCard
)

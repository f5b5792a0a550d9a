/*
 * Holds a postal address as an immutable, Java-serializable value where every field defaults to an
 * empty string, so Address() builds a blank one.
 */
package es.valrelor.portalonce.domain.model

import java.io.Serializable

/**
 * phone and email are private, so callers cannot read them, yet they still take part in equals,
 * hashCode and toString.
 */
data class Address(
    val typeStreet: String = "",
    val codeTypeStreet: String = "",
    val street: String = "",
    val number: String = "",
    val portalPiso: String = "",
    val door: String = "",
    val stair: String = "",
    val postalCode: String = "",
    val city: String = "",
    val province: String = "",
    private val phone: String = "",
    private val email: String = "",
    val codeProvince: String = "",
    val codeCity: String = ""
) : Serializable {

}

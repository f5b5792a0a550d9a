package es.valrelor.passwordmanager.core.domain

import java.io.Serializable

/**
 * Entidad que representa el teléfono de atención al usuario
 *
 * @param phone atributo que muestra el teléfono
 */

data class PhoneCau(val phone: String):Serializable

package es.valrelor.portalonce.domain.model

/**
 * Textos de cabecera e información para los permisos especiales para personas mayores.
 */
class SeniorSpecialPermitTextModel(val headerText: String, val infoText: String) :
    DomainModel()

/*
 * Converts the journeys response and its ListaJornadas entries into domain models, replacing nulls
 * with 0 for counts and an empty string for text.
 */
package app.mapper

import es.valrelor.portalonce.data.api.model.simulationcommissions.JourneysResponse
import es.valrelor.portalonce.data.api.model.simulationcommissions.ListaJornadas
import es.valrelor.portalonce.domain.model.JourneyItemModel
import es.valrelor.portalonce.domain.model.JourneysModel

fun ListaJornadas.toJourneyItem() : JourneyItemModel {
    return JourneyItemModel(
        (this.jornadasLunesJueves ?: 0),
        (this.jornadasMinimas ?: ""),
        (this.jornadasSabadoDomingo ?: 0),
        (this.jornadasSemanas?: 0),
        (this.jornadasViernes ?: 0),
        (this.tipoVendedor ?: ""),
    )
}

/**
 * A null listaJornadas gives an empty list, but a null element inside it throws
 * NullPointerException at !!. idError defaults to 0 and msgError to an empty string.
 */
fun JourneysResponse.toJourneys() : JourneysModel {
    return JourneysModel(
        (listaJornadas?.map{ it!!.toJourneyItem() }?.toMutableList()) ?: mutableListOf(),
        (idError ?: 0),
        (msgError ?: "")
    )
}

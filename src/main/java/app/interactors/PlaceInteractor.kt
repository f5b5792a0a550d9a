package app.interactors

import app.domain.repository.CommissionsApi
import es.valrelor.portalonce.domain.interactors.common.Interactor
import es.valrelor.portalonce.domain.model.DomainModel

class PlaceInteractor(
        private val repository: CommissionsApi
) : Interactor() {

    private var place: String = ""

    /**
     * An empty place selects the place list (selector lookup), any other value the simulation call;
     * the default is empty.
     */
    override suspend fun run(): DomainModel {
        return if (place.isEmpty()) repository.getSelectorListByName(place)
        else repository.getSimulationCommissions(place)
    }

    fun setPlace(place: String) {
        this.place = place
    }

}

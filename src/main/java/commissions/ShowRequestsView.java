/*
 * The presenter pushes journey counts as preformatted strings, fills the place selector from a
 * SelectorListModel, and reports the simulation for a chosen place through
 * onSimulationCommissionsSelected.
 */
package commissions;

import es.valrelor.portalonce.domain.model.SelectorListModel;
import es.valrelor.portalonce.domain.model.SimulationCommissionsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * View of the commissions simulation query: the seller's journeys summary, the place selector and
 * the simulation picked for a place.
 */
public interface ShowRequestsView extends BaseView {

    void showSimulationCommissionsData(String vendorType, String mondayToThursdayJourneys,
            String fridayJourneys, String weekendJourneys, String minimumJourneys);

    /** Ends the loading state started before a query. */
    void hideLoading();

    void showPlaces(SelectorListModel selectorListModel);

    void onSimulationCommissionsSelected(SimulationCommissionsModel simulationCommissions);
}

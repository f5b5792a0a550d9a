/*
 * Screen contract for incidents: it supplies the entered incident number and shows either an empty
 * state or an IncidentsModel.
 */
package app.di.queryincidents;

import es.valrelor.portalonce.domain.model.IncidentsModel;
import es.valrelor.portalonce.presentation.common.BaseView;

public interface ShowIncidentsView extends BaseView {

  String getIncidentNumber();

  void showEmptyState();


  void showIncidents(IncidentsModel incidentsModel);

}

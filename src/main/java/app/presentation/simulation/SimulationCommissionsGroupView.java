/*
 * View callbacks for a commissions group detail: either an error message or four text fields.
 */
package app.presentation.simulation;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface SimulationCommissionsGroupView extends BaseView {
    void showError(String message);

    void showGroupDetail(String title, String subtitle, String value, String description);
}

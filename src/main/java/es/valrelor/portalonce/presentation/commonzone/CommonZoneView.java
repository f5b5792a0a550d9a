/*
 * View contract for the common zone screen: show a list of section items, or show an empty
 * message.
 */
package es.valrelor.portalonce.presentation.commonzone;

import es.valrelor.portalonce.presentation.common.BaseView;
import es.valrelor.portalonce.presentation.managment.sections.model.SectionItemCommonZone;

import java.util.List;

public interface CommonZoneView extends BaseView {
    void showSections(List<SectionItemCommonZone> list);

    void showEmptyMessage();
}

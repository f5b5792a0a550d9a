/*
 * View contract with one call that hands the screen an untyped list of objects.
 */
package es.valrelor.portalonce.presentation.expressorder.request;

import es.valrelor.portalonce.presentation.common.BaseView;

import java.util.List;

public interface RequestExpressOrderView extends BaseView {
    void updateList(List<Object> list);
}

/*
 * Empty screen contract; a menu view declares nothing beyond BaseView.
 */
package es.valrelor.portalonce.presentation.menu;

import es.valrelor.portalonce.presentation.common.BaseView;

public interface MenuView extends BaseView {
}

/*
 * Callbacks for the returned vouchers screen: showReturnedVouchers gets untyped items, and
 * showEmptyState9 is the alternative.
 */
package views;

import java.util.List;

import es.valrelor.portalonce.presentation.common.BaseView;

/**
 * Screen contract for the returned vouchers query: the list, or the empty state.
 */
public interface ShowRequestsView extends BaseView {
    void showReturnedVouchers(List<Object> returnedCoupons);

    void showEmptyState9();
}

/*
 * Extends BaseFragment2 with a cache of views keyed by integer id and two abstract hooks for
 * subclasses, and empties that cache whenever the fragment's view is destroyed.
 */
package es.valrelor.portalonce.presentation.common;

import android.view.View;

import es.valrelor.portalonce.domain.model.ConfigurationModel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseFragment3 extends BaseFragment2 implements ConfigurableFragment {
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        this.views.clear();
    }

    public abstract void setupViews();

    public abstract void applyConfiguration(ConfigurationModel configuration);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that no cached entry outlives the destroyed view hierarchy.
        clearViewCache();
    }
}

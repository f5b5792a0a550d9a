// Stand-in for the unserved androidx.databinding runtime: binds an inflated view to the generated
// binding class of its layout through the app's mapper and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    private static final List<DataBinderMapper> sMappers = new ArrayList<>();
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    /**
     * No setter exists here, so this always stays null, while the library's setDefaultComponent
     * can change it.
     */
    private static DataBindingComponent sDefaultComponent = null;

    static {
        addMapper(new es.valrelor.portalonce.DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper m : sMappers) {
            if (m.getClass() == mapper.getClass()) return;
        }
        sMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /** Short name of getDefaultComponent used by the generated bindings. */
    public static DataBindingComponent c() {
        return getDefaultComponent();
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) sBindings.get(view);
    }

    /**
     * Bindings are kept in a weak map keyed by root view, where the library stores them as a tag
     * on the view.
     */
    static void setBinding(View root, ViewDataBinding binding) {
        sBindings.put(root, binding);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = sBindings.get(root);
        if (existing != null) return (T) existing;
        for (DataBinderMapper mapper : sMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) return (T) binding;
        }
        throw new IllegalArgumentException("No binding class for layout " + root.getResources().getResourceName(layoutId));
    }
}

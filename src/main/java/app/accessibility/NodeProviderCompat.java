/*
 * Wraps a platform AccessibilityNodeProvider so node queries can be answered with
 * AccessibilityNodeInfoCompat objects. The no-argument constructor builds an ApiNodeProvider that
 * keeps a back reference to this object. That provider forwards each platform callback to the
 * overridable methods here and unwraps compat nodes into platform nodes on the way out. The base
 * methods answer null or false, so a subclass supplies the real behavior, and getProvider exposes
 * the platform-side object.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderCompat {

    /**
     * Holds either the bridge from the no-argument constructor or any object the caller supplies,
     * stored without a check.
     */
    private final Object provider;

    public NodeProviderCompat() {
        // Handing out this during construction works because the bridge only stores it and calls
        // back later.
        provider = new ApiNodeProvider(this);
    }

    public NodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    public Object getProvider() { return provider; }

    /**
     * A null here reaches the platform as a null node, since the bridge passes null through.
     */
    public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) { return null; }

    public List<AccessibilityNodeInfoCompat> findByText(String text, int virtualViewId) { return null; }

    public AccessibilityNodeInfoCompat findFocus(int focusType) { return null; }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) { return false; }

    // Forwards the platform provider callbacks to the owning compat provider.
    static class NodeProviderBridge extends AccessibilityNodeProvider {

        final NodeProviderCompat owner;

        NodeProviderBridge(NodeProviderCompat owner) {
            this.owner = owner;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat node = owner.createNodeInfo(virtualViewId);
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
                String text, int virtualViewId) {
            List<AccessibilityNodeInfoCompat> nodes = owner.findByText(text, virtualViewId);
            if (nodes == null) {
                return null;
            }
            // Keeps the order and turns each compat node into its platform node; an empty list
            // yields an empty list.
            List<AccessibilityNodeInfo> result = new ArrayList<>();
            int nodeCount = nodes.size();
            for (int i = 0; i < nodeCount; i++) {
                result.add(nodes.get(i).unwrap());
            }
            return result;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return owner.performAction(virtualViewId, action, arguments);
        }
    }

    /**
     * Extends the bridge with findFocus, which is forwarded and unwrapped the same way.
     */
    static class ApiNodeProvider extends NodeProviderBridge {

        ApiNodeProvider(NodeProviderCompat owner) {
            super(owner);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focusType) {
            AccessibilityNodeInfoCompat node = owner.findFocus(focusType);
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }
    }
}

/*
 * Clickable text span that forwards a click to its stored accessibility node info: it passes
 * virtualViewId and a Bundle holding spanId to performAction.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibleClickableSpan extends ClickableSpan {

    private final int spanId;
    private final AccessibilityNodeInfoCompat provider;
    private final int virtualViewId;

    public AccessibleClickableSpan(int spanId, AccessibilityNodeInfoCompat provider, int virtualViewId) {
        this.spanId = spanId;
        this.provider = provider;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A new Bundle is built on each click, so no arguments carry over between clicks; the span
        // id travels under the string key below.
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        provider.performAction(virtualViewId, arguments);
    }
}

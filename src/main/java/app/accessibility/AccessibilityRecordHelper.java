/*
 * Static helpers that each forward one setter call, either a scroll limit or the source view,
 * straight to the given AccessibilityRecord.
 */
package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessibilityRecordHelper {

	public static void setMaxScrollX(@NonNull AccessibilityRecord record, int maxScrollX) {
		record.setMaxScrollX(maxScrollX);
	}

	public static void setMaxScrollY(@NonNull AccessibilityRecord record, int maxScrollY) {
		record.setMaxScrollY(maxScrollY);
	}

	/**
	 * The source is given as the view plus a virtual descendant id that names a virtual child
	 * inside that view.
	 */
	public static void setSource(
			@NonNull AccessibilityRecord record, @Nullable View view, int virtualDescendantId) {
		record.setSource(view, virtualDescendantId);
	}

}

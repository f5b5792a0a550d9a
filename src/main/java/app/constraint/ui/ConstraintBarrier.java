package app.constraint.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;

/**
 * Helper that wraps a solver Barrier; it is hidden at construction and only positions other views
 * through the barrier it exposes.
 */
public class ConstraintBarrier extends ConstraintHelper {

    private Barrier barrier;
    private int type;
    /**
     * Values 5 and 6 are resolved to 0 or 1 by layout direction; every other value passes through
     * unchanged.
     */
    private int resolvedType; // Type with the values 5 and 6 resolved against the layout direction

    public ConstraintBarrier(Context context) {
        super(context);
        // The superclass setter is called so this helper starts GONE and never takes space or
        // draws.
        super.setVisibility(View.GONE);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);

        // The barrier must exist before setType or setAllowsGoneWidget run below, since both write to it.
        barrier = new Barrier();

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ConstraintAttrs.styleableAttrs);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == ConstraintAttrs.styleableAttrsTypeIndex) {
                    // A missing type attribute falls back to 0.
                    setType(a.getInt(attr, 0));
                } else if (attr == ConstraintAttrs.styleableAttrsAllowsGoneWidgetIndex) {
                    // When the attribute has no value, true is used.
                    barrier.setAllowsGoneWidget(a.getBoolean(attr, true));
                }
            }
        }

        // The barrier is handed to the superclass field only after all attributes are applied,
        // then validateParams() runs with it in place.
        mHelperWidget = barrier;
        validateParams();
    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        barrier.setAllowsGoneWidget(allowsGoneWidget);
    }

    /**
     * The raw type is kept for getType while the resolved one goes to the barrier. Direction is
     * read only here, so a later direction change needs another call. In RTL, 5 becomes 1 and 6
     * becomes 0; in LTR, 5 becomes 0 and 6 becomes 1.
     */
    public void setType(int type) {
        this.type = type;
        resolvedType = type;
        // A layout direction of 1 is treated as right to left.
        boolean isRtlEnabled = 1 == getResources().getConfiguration().getLayoutDirection();
        if (isRtlEnabled) {
            if (type == 5) {
                resolvedType = 1;
            } else if (type == 6) {
                resolvedType = 0;
            }
        } else {
            if (type == 5) {
                resolvedType = 0;
            } else if (type == 6) {
                resolvedType = 1;
            }
        }
        barrier.setBarrierType(resolvedType);
    }
}

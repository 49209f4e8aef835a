/*
 * Describes how one axis of a ConstraintLayout core widget is sized and writes that rule onto a
 * ConstraintWidget. mode is compared by identity with the shared sentinel objects, while a null
 * mode means a fixed size taken from fixedValue. min, max and percent reach the widget only
 * through applyTo, either as match-constraint settings or as min and max bounds.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class DimensionSpec {

    /**
     * Matched with == against the sentinels below, so only those exact instances or null select a
     * behaviour.
     */
    public Object mode;
    public int min;
    public int max;
    public float percent;
    public int fixedValue;
    public boolean matchConstraint;

    public static final Object UNUSED_SENTINEL = new Object();

    public static final Object WRAP_SENTINEL = new Object();

    public static final Object PARENT_SENTINEL = new Object();

    public static final Object DEFAULT_SENTINEL = new Object();

    public static final Object PERCENT_SENTINEL = new Object();


    /**
     * The defaults of 0 and Integer.MAX_VALUE leave both bounds open, so applyTo writes no bounds
     * until they are changed.
     */
    public DimensionSpec(Object mode) {
        this.min = 0;
        this.max = Integer.MAX_VALUE;
        this.percent = 1.0f;
        this.fixedValue = 0;
        this.matchConstraint = false;
        this.mode = mode;
    }

    /**
     * Builds a spec whose mode ends up as WRAP_SENTINEL, with every bound at its default.
     */
    public static DimensionSpec createDefault() {
        DimensionSpec spec = new DimensionSpec(DEFAULT_SENTINEL);
        spec.mode = WRAP_SENTINEL; // Default to WRAP_CONTENT
        if (spec.mode instanceof Integer) {
            spec.fixedValue = (Integer) spec.mode;
            spec.mode = null;
        }
        return spec;
    }

    // axis 0 is horizontal, any other value is vertical
    public void applyTo(ConstraintWidget widget, int axis) {
        if (axis == 0) {
            if (matchConstraint) {
                widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
                // Maps the mode to ConstraintWidget's match-constraint style: 1 (wrap) for
                // WRAP_SENTINEL, 2 (percent) for PERCENT_SENTINEL, and 0 (spread) for any other
                // mode.
                int matchConstraintMode = (mode == WRAP_SENTINEL) ? 1 : (mode == PERCENT_SENTINEL) ? 2 : 0;
                widget.setHorizontalMatchStyle(matchConstraintMode, min, max, percent);
            } else {
                // Bounds are written only when they differ from the defaults, so a default spec
                // leaves the widget's existing limits alone.
                if (min > 0) widget.setMinWidth((min < 0) ? 0 : min);
                if (max < Integer.MAX_VALUE) widget.setMaxWidth(max);

                // A mode that matches none of these branches, such as DEFAULT_SENTINEL, leaves the
                // dimension behaviour as it was.
                if (mode == WRAP_SENTINEL) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
                } else if (mode == PARENT_SENTINEL) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_PARENT);
                } else if (mode == null) {
                    widget.setHorizontalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                    widget.setWidth(fixedValue);
                }
            }
        } else {
            if (matchConstraint) {
                widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT);
                int matchConstraintMode = (mode == WRAP_SENTINEL) ? 1 : (mode == PERCENT_SENTINEL) ? 2 : 0;
                widget.setVerticalMatchStyle(matchConstraintMode, min, max, percent);
            } else {
                if (min > 0) widget.setMinHeight((min < 0) ? 0 : min);
                if (max < Integer.MAX_VALUE) widget.setMaxHeight(max);

                if (mode == WRAP_SENTINEL) {
                    widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.WRAP_CONTENT);
                } else if (mode == PARENT_SENTINEL) {
                    widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.MATCH_PARENT);
                } else if (mode == null) {
                    widget.setVerticalDimensionBehaviour(ConstraintWidget.DimensionBehaviour.FIXED);
                    widget.setHeight(fixedValue);
                }
            }
        }
    }

    /**
     * Leaves every field at its Java default of null mode, max 0 and percent 0, so an unset spec
     * passed to applyTo gives a FIXED size of 0 and a max of 0.
     */
    public DimensionSpec() {
    }
}

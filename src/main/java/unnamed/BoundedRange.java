/*
 * Limits a child's size to optional minimum and maximum widths (startValue, endValue) and heights
 * (innerStart, innerEnd), where NaN leaves that side open. resolveBounds rounds these through the
 * given SourceFactory into one packed constraints value. measure merges that value with the
 * incoming constraints before measuring the child, and the four intrinsic methods clamp the
 * child's intrinsic sizes with it. The reversed flag changes how the two are merged in measure,
 * and whether the intrinsic methods narrow the cross-axis size they pass to the child.
 */
package unnamed;

public final class BoundedRange extends androidx.compose.ui.Modifier.Node implements IntrinsicMeasureMixin {
    public float endValue;
    public float innerEnd;
    public float innerStart;
    public boolean reversed;
    public float startValue;

    // Rounds the bounds to pixels and packs them; a NaN bound stays open.
    public final long resolveBounds(SourceFactory sourceFactory) {
        // An open (NaN) maximum becomes Integer.MAX_VALUE, meaning no upper limit, and a negative
        // rounded value is raised to 0.
        int endDp = Float.isNaN(this.endValue) ? Integer.MAX_VALUE : sourceFactory.roundToPixels(this.endValue);
        if (endDp < 0) {
            endDp = 0;
        }
        int endDepth = Float.isNaN(this.innerEnd) ? Integer.MAX_VALUE : sourceFactory.roundToPixels(this.innerEnd);
        if (endDepth < 0) {
            endDepth = 0;
        }
        int startDp = 0;
        if (!Float.isNaN(this.startValue)) {
            int startDp2 = sourceFactory.roundToPixels(this.startValue);
            if (startDp2 < 0) {
                startDp2 = 0;
            }
            // The minimum is capped at the maximum so the packed range stays ordered, e.g. start
            // 40 and end 30 give start 30; a minimum that still equals Integer.MAX_VALUE is reset
            // to 0, since a minimum cannot be unbounded.
            startDp = startDp2 > endDp ? endDp : startDp2;
            if (startDp == Integer.MAX_VALUE) {
                startDp = 0;
            }
        }
        int startDepth = 0;
        if (!Float.isNaN(this.innerStart)) {
            int startDepth2 = sourceFactory.roundToPixels(this.innerStart);
            if (startDepth2 < 0) {
                startDepth2 = 0;
            }
            startDepth = startDepth2 > endDepth ? endDepth : startDepth2;
            if (startDepth == Integer.MAX_VALUE) {
                startDepth = 0;
            }
        }
        // Argument order is min width, max width, min height, max height; width comes from the
        // start/end pair and height from the inner pair.
        return ConstraintHelper.createConstraints(startDp, endDp, startDepth, endDepth);
    }

    @Override
    public final int maxIntrinsicWidth(NodeCoordinator nodeCoordinator, MeasureScope measureScope, int i) {
        long bounds = resolveBounds(nodeCoordinator);
        // When the bounds fix the width, that width is returned without asking the child;
        // otherwise, unless reversed, the given height is first clamped into the height bounds,
        // then the child's answer is clamped into the width bounds.
        return ConstraintValues.hasFixedWidth(bounds) ? ConstraintValues.getMaxWidth(bounds) : ConstraintHelper.constrainWidth(measureScope.maxIntrinsicWidth(!this.reversed ? ConstraintHelper.constrainHeight(i, bounds) : i), bounds);
    }

    @Override
    public final MeasurableNode measure(SourceFactory sourceFactory, MeasureScope measureScope, long j) {
        int minHeight;
        int maxHeight;
        int minWidth;
        int maxWidth;
        long bounds = resolveBounds(sourceFactory);
        if (this.reversed) {
            // In reversed mode the incoming constraints are passed through
            // ConstraintHelper.constrain with the resolved bounds instead of side-by-side merging.
            j = ConstraintHelper.constrain(j, bounds);
        } else {
            // Each side this node sets overrides the incoming one; an open side keeps the incoming
            // value but is pulled into the node's range. For example, incoming min width 200 with
            // resolved max width 150 gives min width 150.
            if (Float.isNaN(this.startValue)) {
                minWidth = ConstraintValues.getMinWidth(j);
                int limit = ConstraintValues.getMaxWidth(bounds);
                if (minWidth > limit) {
                    minWidth = limit;
                }
            } else {
                minWidth = ConstraintValues.getMinWidth(bounds);
            }
            if (Float.isNaN(this.endValue)) {
                // An open maximum keeps the incoming max but is raised to the node's minimum so
                // min never exceeds max.
                maxWidth = ConstraintValues.getMaxWidth(j);
                int limit = ConstraintValues.getMinWidth(bounds);
                if (maxWidth < limit) {
                    maxWidth = limit;
                }
            } else {
                maxWidth = ConstraintValues.getMaxWidth(bounds);
            }
            if (Float.isNaN(this.innerStart)) {
                minHeight = ConstraintValues.getMinHeight(j);
                int limit = ConstraintValues.getMaxHeight(bounds);
                if (minHeight > limit) {
                    minHeight = limit;
                }
            } else {
                minHeight = ConstraintValues.getMinHeight(bounds);
            }
            if (Float.isNaN(this.innerEnd)) {
                maxHeight = ConstraintValues.getMaxHeight(j);
                int limit = ConstraintValues.getMinHeight(bounds);
                if (maxHeight < limit) {
                    maxHeight = limit;
                }
            } else {
                maxHeight = ConstraintValues.getMaxHeight(bounds);
            }
            j = ConstraintHelper.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        // The child is measured with the merged constraints, and its width and height become this
        // node's size.
        android.graphics.Paint.Style drawStyle = measureScope.measure(j);
        return sourceFactory.createSource(drawStyle.width, drawStyle.height, EmptyMap.INSTANCE, new DrawStyleCallback(drawStyle, 13));
    }

    @Override
    public final int maxIntrinsicHeight(NodeCoordinator nodeCoordinator, MeasureScope measureScope, int i) {
        long bounds = resolveBounds(nodeCoordinator);
        // Same scheme as maxIntrinsicWidth with the axes swapped: a fixed height short-circuits,
        // and otherwise the given width is narrowed unless reversed.
        return ConstraintValues.hasFixedHeight(bounds) ? ConstraintValues.getMaxHeight(bounds) : ConstraintHelper.constrainHeight(measureScope.maxIntrinsicHeight(!this.reversed ? ConstraintHelper.constrainWidth(i, bounds) : i), bounds);
    }

    @Override
    public final int minIntrinsicHeight(NodeCoordinator nodeCoordinator, MeasureScope measureScope, int i) {
        long bounds = resolveBounds(nodeCoordinator);
        // A fixed height is returned as is, because min and max intrinsic height coincide when the
        // bounds pin it.
        return ConstraintValues.hasFixedHeight(bounds) ? ConstraintValues.getMaxHeight(bounds) : ConstraintHelper.constrainHeight(measureScope.minIntrinsicHeight(!this.reversed ? ConstraintHelper.constrainWidth(i, bounds) : i), bounds);
    }

    @Override
    public final int minIntrinsicWidth(NodeCoordinator nodeCoordinator, MeasureScope measureScope, int i) {
        long bounds = resolveBounds(nodeCoordinator);
        // Mirrors minIntrinsicHeight for width, returning the fixed width when the bounds pin it.
        return ConstraintValues.hasFixedWidth(bounds) ? ConstraintValues.getMaxWidth(bounds) : ConstraintHelper.constrainWidth(measureScope.minIntrinsicWidth(!this.reversed ? ConstraintHelper.constrainHeight(i, bounds) : i), bounds);
    }
}

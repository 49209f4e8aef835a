/*
 * Animates the horizontal edges of a funnel shape. It looks up the layout points that belong to a
 * shape's data point, then moves each animation vector's x coordinate outward or inward by a fixed
 * pixel offset, scaled by an animation fraction. lookupItem supplies the ItemListHolder that
 * buildPath consumes, and buildPath returns early when given null. Left-side points move by the
 * opposite sign to right-side points, which makes the outline widen or narrow symmetrically.
 */
package unnamed;

import com.zoho.charts.plot.utils.MPPointF;
import java.util.ArrayList;
import java.util.Map;

public final class PathGeometry {
    /**
     * Twenty units converted to pixels by ChartConstants.toPx. It is computed once when the class
     * loads and shared by every call.
     */
    public static final float offset = ChartConstants.toPx(20.0);

    /**
     * Sets x to point.x + direction * fraction and leaves y untouched. For example, point.x 100,
     * direction 20 and fraction 0.5 give x = 110. Vectors of any other type are left unchanged.
     */
    public static void applyOffset(AnimationVector2Base vector, MPPointF point, float direction, float fraction) {
        float delta = direction * fraction;
        if (vector instanceof AnimationVectorX) {
            ((AnimationVectorX) vector).x = delta + point.x;
        } else if (vector instanceof AnimationTargetX) {
            ((AnimationTargetX) vector).x = delta + point.x;
        }
    }

    /**
     * The fraction is normally taken from 0 to 1 and interpolates between the original and the
     * widened outline. The shifted flag chooses the direction of travel.
     */
    public static final void buildPath(ShapeElement shape, ItemListHolder holder, boolean shifted, float fraction) {
        if (holder == null) {
            return;
        }
        ArrayList vectors = shape.vectors;
        float shift = offset;
        ArrayList points;
        if (shifted) {
            // Widen the outline horizontally by the offset
            points = new ArrayList<>();
            ArrayList source = holder.points;
            // A six-point outline moves points 0, 4 and 5 left and points 1, 2 and 3 right. A list
            // of any other size is treated as four points, with 0 and 3 moved left and 1 and 2
            // moved right, so it must hold at least four points.
            if (source.size() == 6) {
                points.add(MPPointF.getInstance(((MPPointF) source.get(0)).x - shift, ((MPPointF) source.get(0)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(1)).x + shift, ((MPPointF) source.get(1)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(2)).x + shift, ((MPPointF) source.get(2)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(3)).x + shift, ((MPPointF) source.get(3)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(4)).x - shift, ((MPPointF) source.get(4)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(5)).x - shift, ((MPPointF) source.get(5)).y));
            } else {
                points.add(MPPointF.getInstance(((MPPointF) source.get(0)).x - shift, ((MPPointF) source.get(0)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(1)).x + shift, ((MPPointF) source.get(1)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(2)).x + shift, ((MPPointF) source.get(2)).y));
                points.add(MPPointF.getInstance(((MPPointF) source.get(3)).x - shift, ((MPPointF) source.get(3)).y));
            }
        } else {
            // The holder's own list is used directly here and is never modified, because only the
            // vector fields are written.
            points = holder.points;
        }
        // With the sign flipped, the shifted case starts at the widened points and returns to the
        // originals. At fraction 0, vector 0 sits at src0.x - offset, and at fraction 1 it sits at
        // src0.x. The unshifted case moves from src0.x at fraction 0 to src0.x - offset at
        // fraction 1.
        if (shifted) {
            shift = -shift;
        }
        // The branch is chosen by the number of vectors, not the number of points. Seven vectors
        // take the six-point path, which leaves vector 6 untouched. Any other count updates only
        // vectors 0 to 3.
        if (vectors.size() - 1 == 6) {
            Object vector0 = vectors.get(0);
            AnimationVector2Base firstVector = (AnimationVector2Base) vector0;
            float opposite = -shift;
            applyOffset(firstVector, (MPPointF) points.get(0), opposite, fraction);
            Object vector4 = vectors.get(4);
            applyOffset((AnimationVector2Base) vector4, (MPPointF) points.get(4), opposite, fraction);
            Object vector5 = vectors.get(5);
            applyOffset((AnimationVector2Base) vector5, (MPPointF) points.get(5), opposite, fraction);
            Object vector1 = vectors.get(1);
            applyOffset((AnimationVector2Base) vector1, (MPPointF) points.get(1), shift, fraction);
            Object vector2 = vectors.get(2);
            applyOffset((AnimationVector2Base) vector2, (MPPointF) points.get(2), shift, fraction);
            Object vector3 = vectors.get(3);
            applyOffset((AnimationVector2Base) vector3, (MPPointF) points.get(3), shift, fraction);
            return;
        }
        Object vector0 = vectors.get(0);
        AnimationVector2Base firstVector = (AnimationVector2Base) vector0;
        float opposite = -shift;
        applyOffset(firstVector, (MPPointF) points.get(0), opposite, fraction);
        Object vector3 = vectors.get(3);
        applyOffset((AnimationVector2Base) vector3, (MPPointF) points.get(3), opposite, fraction);
        Object vector1 = vectors.get(1);
        applyOffset((AnimationVector2Base) vector1, (MPPointF) points.get(1), shift, fraction);
        Object vector2 = vectors.get(2);
        applyOffset((AnimationVector2Base) vector2, (MPPointF) points.get(2), shift, fraction);
    }

    /**
     * Returns null when the shape or its data is null. Otherwise it reads the first funnel group
     * of the model's data set, then that chart type's layout, then the item map for that group,
     * and finally the entry for the data point.
     */
    public static final ItemListHolder lookupItem(ShapeElement shape, ChartContext chartContext) {
        DataPoint dataPoint = shape != null ? (DataPoint) shape.data : null;
        if (dataPoint == null) {
            return null;
        }
        DataSet2 dataSet = chartContext.model.dataSet;
        // Calling getClass on a null data set throws NullPointerException here, before the group
        // lookup starts.
        dataSet.getClass();
        ChartType chartType = ChartType.FUNNEL;
        DataGroup dataGroup = (DataGroup) dataSet.groupsFor(chartType).get(0);
        PointProvider pointProvider = chartContext.model.pointProvider;
        Object layout = pointProvider.layouts.get(chartType);
        Object groupItems = ((ChartTypeLayout) layout).itemsByGroup.get(dataGroup);
        // The result can still be null when the data point has no entry in the group's map.
        return (ItemListHolder) ((Map) groupItems).get(dataPoint);
    }
}

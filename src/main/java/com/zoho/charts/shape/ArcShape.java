/*
 * Describes one pie or donut slice by its center, outer and inner radius and its angles in
 * degrees, and answers bound and hit-test queries for it, while drawing goes to a swappable
 * renderer. Angles follow the canvas convention, where 0 points right and 90 points down. A
 * clockwise slice ends at startAngle plus absoluteAngle and spans sliceAngle back from there. The
 * point test turns a touch into such an angle and passes it to the angle test, which getBound also
 * uses to find the axis extremes the arc covers.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RendererUtils;

public class ArcShape extends AbstractShape  {

    private float radius;
    private PointF center;
    private float startAngle;
    private float sliceAngle;
    private float absoluteAngle;
    /**
     * Used as the inner edge of the hit-test ring in contains(x, y).
     */
    private float innerArcRadius;
    private boolean innerArcEnabled;
    private boolean isClockWise = true;
    /**
     * closeArc, the curved-edge flags and sliceSpace are only stored and copied in this class.
     */
    private boolean closeArc = true;
    private boolean isLeftEdgeCurved = false;
    private boolean isRightEdgeCurved = false;
    private float sliceSpace = 0;

    /**
     * A shared default renderer; copy hands on the same instance.
     */
    private IShapeRenderer renderer = RendererUtils.ARC_SHAPE_RENDERER;

    public ArcShape() {

    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        renderer.render(this,canvas,paint);
    }

    @Override
    public RectF getBound() {
        // Here startAngle is where the slice ends; values above 360 wrap, while exactly 360 is
        // kept.
        float baseAngle = getStartAngle();
        float startAngle = baseAngle + getAbsoluteAngle();
        if(startAngle >360) {
            startAngle %= 360;
        }
        // The candidate extremes are the two arc ends and the center, so a wedge's box includes
        // its apex.
        float[] x = {center.x + radius * (float) Math.cos(Math.toRadians(startAngle - getSliceAngle())),
                center.x + radius * (float) Math.cos(Math.toRadians(startAngle)),
                center.x};

        float[] y = {center.y + radius * (float) Math.sin(Math.toRadians(startAngle - getSliceAngle())),
                center.y + radius * (float) Math.sin(Math.toRadians(startAngle)),
                center.y};

        float left = x[0],
                top = y[0],
                right = left,
                bottom = top;

        // Grows the box over the candidates, starting from the first end point.
        for (int i = 1; i < 3; i++) {
            if (left < x[i])
                right = Math.max(right, x[i]);
            else
                left = x[i];

            if (top < y[i])
                bottom = Math.max(bottom, y[i]);
            else
                top = y[i];
        }

        // Where the arc passes an axis direction, the extreme lies mid-arc, so that box edge is
        // pushed out to the full radius. With startAngle 0, absoluteAngle 90 and sliceAngle 90,
        // the ends sit at 0 and 90 degrees, contains(0) and contains(90) hold, and the box runs
        // from the center to center plus radius on both axes.
        if (contains(0))
            right = center.x + radius;

        if (contains(90))
            bottom = center.y + radius;

        if (contains(180))
            left = center.x - radius;

        if (contains(270))
            top = center.y - radius;

        return new RectF (left, top, right, bottom);
    }

    @Override
    public ArcShape copy() {
        ArcShape arcShape  = new ArcShape();
        // This resolves to AbstractShape.copy(AbstractShape), which also carries over the
        // gradient.
        super.copy(arcShape);
        arcShape.radius = radius;
        // The center goes into a new PointF, so changing the copy's center point leaves the
        // original alone.
        arcShape.center = new PointF(center.x,center.y);
        arcShape.startAngle = startAngle;
        arcShape.sliceAngle = sliceAngle;
        arcShape.absoluteAngle = absoluteAngle;
        arcShape.innerArcRadius = innerArcRadius;
        arcShape.innerArcEnabled = innerArcEnabled;
        arcShape.isClockWise = isClockWise;
        arcShape.closeArc =closeArc;
        arcShape.isRightEdgeCurved = isRightEdgeCurved;
        arcShape.isLeftEdgeCurved = isLeftEdgeCurved;
        arcShape.sliceSpace = sliceSpace;
        arcShape.renderer = renderer;
        return arcShape;
    }

    public boolean contains(float touchAngle) {

        // A zero-width slice never matches any angle.
        if(sliceAngle == 0) {
            return false;
        }

        // Wraps angles above 360, so 405 becomes 45; the point test can pass angles up to 450.
        if(touchAngle > 360) {
            touchAngle %= 360;
        }

        // validate angle values
        float fromAngle = (startAngle + absoluteAngle - sliceAngle) % 360;
        // Counter-clockwise slices measure back from startAngle instead, and their toAngle lies
        // sliceAngle before fromAngle.
        if (!isClockWise) {
            fromAngle = startAngle - (absoluteAngle-sliceAngle);
        }
        // Java's % keeps the sign, so a negative angle is shifted into 0 to 360; startAngle 0,
        // absoluteAngle 30 and sliceAngle 60 give -30, then 330, with toAngle 30.
        if(fromAngle < 0) {
            fromAngle = (360 + fromAngle) % 360;
        }
        float toAngle = (absoluteAngle+startAngle) % 360;
        if (!isClockWise) {
            toAngle = fromAngle - sliceAngle;
        }
        if (toAngle < 0) {
            toAngle = (360 + toAngle) % 360;
        }

        // set angle for hit test
        if(isClockWise) {
            if(sliceAngle >= 0) {
                // fromAngle at or above toAngle means the slice crosses 0 degrees, so two ranges
                // are tested; in the 330 to 30 example, an angle of 10 matches through the second
                // range.
                if (fromAngle >= toAngle) {
                    return (touchAngle >= fromAngle && touchAngle <= 360) || (touchAngle >= 0 && touchAngle <= toAngle);
                } else {
                    return (touchAngle >= fromAngle && touchAngle <= toAngle);
                }
            } else {
                // A negative slice sweeps the other way, and when that sweep passes below 0, the
                // wrapped part is tested near 360.
                if(fromAngle >= 0 && (fromAngle+sliceAngle)< 0) {
                    return (touchAngle >= 0 && touchAngle <= fromAngle) || (touchAngle >= (fromAngle+sliceAngle)+360);
                } else {
                    return (touchAngle <= fromAngle && touchAngle >= toAngle);
                }
            }
        } else {
            // The counter-clockwise branches mirror the clockwise ones with the sign of sliceAngle
            // flipped.
            if(sliceAngle < 0) {
                if(fromAngle >= toAngle) {
                    return (touchAngle >= fromAngle && touchAngle <= 360) || (touchAngle >= 0 && touchAngle <= toAngle);
                } else {
                    return (touchAngle >= fromAngle && touchAngle <= toAngle);
                }
            } else {
                if(fromAngle >= 0 && (fromAngle-sliceAngle)< 0) {
                    return (touchAngle >= 0 && touchAngle <= fromAngle) || (touchAngle >= (fromAngle-sliceAngle)+360);
                } else {
                    return (touchAngle <= fromAngle && touchAngle >= toAngle);
                }
            }
        }
    }

    @Override
    public boolean contains(float x2, float y2) {
        PointF center = getCenter();
        float diffY = y2 - center.y;
        float diffX = x2 - center.x;
        // Squared distances are compared with squared radii, so the point must lie in the ring
        // between innerArcRadius and radius.
        double lineLength = Math.pow(x2 - center.x, 2) + Math.pow(y2 - center.y, 2);
        boolean islineInsideCircleOutline = lineLength <= Math.pow(radius, 2);
        boolean islineoutsideCircleInline = lineLength >= Math.pow(innerArcRadius, 2);
        boolean isAngleMatches = false;
        if(islineInsideCircleOutline && islineoutsideCircleInline){
            // acos gives 0 to 180 degrees measured from straight down, mirroring for points right
            // of the center makes a full turn, and adding 90 moves the angle into the shape's
            // convention. A point right of the center gives 90, then 270, then 360, and a point
            // straight below gives 0, then 90.
            float touchAngle = (float)Math.toDegrees(Math.acos(diffY/Math.sqrt(diffY*diffY+diffX*diffX)));
            if(x2 > center.x) {
                touchAngle = 360f - touchAngle;
            }
            touchAngle +=90;
            isAngleMatches = contains(touchAngle);
        }
        return islineInsideCircleOutline && islineoutsideCircleInline &&isAngleMatches ;
    }
    public float getAbsoluteAngle() {
        return absoluteAngle;
    }

    public PointF getCenter() {
        return center;
    }

    public IShapeRenderer getRenderer() {
        return renderer;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSliceAngle() {
        return sliceAngle;
    }

    public float getRadius() {
        return radius;
    }

    public float getInnerArcRadius() {
        return innerArcRadius;
    }

    public boolean isInnerArcEnabled() {
        return innerArcEnabled;
    }

    public boolean isClockWise() {
        return isClockWise;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public boolean isRightEdgeCurved() {
        return isRightEdgeCurved;
    }

    public boolean isLeftEdgeCurved() {
        return isLeftEdgeCurved;
    }

    public boolean isCloseArc() {
        return closeArc;
    }

    public void setCenter(PointF center) {
        this.center = center;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public void setSliceAngle(float sliceAngle) {
        this.sliceAngle = sliceAngle;
    }

    public void setAbsoluteAngle(float absoluteAngle) {
        this.absoluteAngle = absoluteAngle;
    }

    public void setInnerArcRadius(float innerArcRadius) {
        this.innerArcRadius = innerArcRadius;
    }

    public void setInnerArcEnabled(boolean innerArcEnabled) {
        this.innerArcEnabled = innerArcEnabled;
    }

    public void setClockWise(boolean clockWise) {
        isClockWise = clockWise;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setRenderer(IShapeRenderer renderer) {
        this.renderer = renderer;
    }

    public void setLeftEdgeCurved(boolean leftEdgeCurved) {
        isLeftEdgeCurved = leftEdgeCurved;
    }

    public void setRightEdgeCurved(boolean rightEdgeCurved) {
        isRightEdgeCurved = rightEdgeCurved;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setCloseArc(boolean closeArc) {
        this.closeArc = closeArc;
    }
}

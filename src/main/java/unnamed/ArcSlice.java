/*
 * Models a circular slice centred at (centerX, centerY). It reports whether a point falls inside
 * the slice and which axis-aligned box encloses it. Both hitTest and getHitTester rely on
 * isAngleInSweep. That method places the sweep between startAngle + rotation - sweepAngle and
 * startAngle + rotation, in degrees clockwise from the positive x axis in screen coordinates.
 */
package unnamed;

import android.graphics.RectF;

public final class ArcSlice
extends Graphic {
    public float centerX;
    public float centerY;
    public float radius;
    public float startAngle;
    public float sweepAngle;
    public float rotation;
    public float padding;
    public boolean isVisible;
    public boolean isEnabled;
    public boolean isFilled;
    public int mode;
    public double lastValue;
    public final boolean isClosed = true;

    public ArcSlice() {
        // lastValue starts as NaN instead of the default 0.0.
        this.lastValue = Double.NaN;
    }

    @Override
    public final boolean hitTest(float x, float y) {
        // Squared distances are compared, which avoids a square root. Points exactly on the rim or
        // outside it return false.
        if ((float) Math.pow(x - this.centerX, 2.0) + (float) Math.pow(y - this.centerY, 2.0) < (float) Math.pow(this.radius, 2.0)) {
            double dx = x - this.centerX;
            double dy = y - this.centerY;
            // Angle of the point around the center, in degrees
            float angle = (float) Math.acos(dy / Math.sqrt(dy * dy + dx * dx)) * 57.29578f;
            // acos gives 0 to 180 degrees measured from straight down, since screen y grows
            // downward. Mirroring points right of the centre and adding 90 turns this into the
            // clockwise-from-x angle. A point right of the centre gives acos 90, then 360 - 90 +
            // 90 = 360; a point below gives 0 + 90 = 90. Results up to 450 are wrapped by
            // isAngleInSweep. At the exact centre, dy divided by 0 gives NaN, and the test returns
            // false.
            return isAngleInSweep((x > this.centerX ? 360.0f - angle : angle) + 90.0f);
        }
        return false;
    }

    @Override
    public final RectF getHitTester() {
        // This is the end of the sweep. It is reduced only when it is above 360, so negative
        // values go to cos and sin as they are, which still gives the same points.
        float endAngle = this.startAngle + this.rotation;
        if (endAngle > 360.0f) {
            endAngle %= 360.0f;
        }
        double endRadians = endAngle * 0.017453292f;
        float[] xs = {
            this.radius * (float) Math.cos((endAngle - this.sweepAngle) * 0.017453292f) + this.centerX,
            this.radius * (float) Math.cos(endRadians) + this.centerX,
            this.centerX
        };
        float[] ys = {
            this.radius * (float) Math.sin((endAngle - this.sweepAngle) * 0.017453292f) + this.centerY,
            this.radius * (float) Math.sin(endRadians) + this.centerY,
            this.centerY
        };
        // The box starts from the two arc endpoints and the centre. That covers the slice unless
        // the arc bulges past an axis, which the widening below handles.
        float minX = xs[0];
        float maxY = ys[0];
        float maxX = minX;
        float minY = maxY;
        for (int i = 1; i < 3; i++) {
            float pointX = xs[i];
            if (minX < pointX) {
                if (maxX < pointX) {
                    maxX = pointX;
                }
            } else {
                minX = pointX;
            }
            float pointY = ys[i];
            if (minY < pointY) {
                if (maxY < pointY) {
                    maxY = pointY;
                }
            } else {
                minY = pointY;
            }
        }
        // Widen to the circle's extreme wherever the sweep crosses an axis
        float right = isAngleInSweep(0.0f) ? this.centerX + this.radius : maxX;
        float bottom = isAngleInSweep(90.0f) ? this.centerY + this.radius : maxY;
        float left = isAngleInSweep(180.0f) ? this.centerX - this.radius : minX;
        float top = isAngleInSweep(270.0f) ? this.centerY - this.radius : minY;
        RectF boundsHolder = new RectF();
        boundsHolder.left = left;
        boundsHolder.right = right;
        boundsHolder.top = top;
        boundsHolder.bottom = bottom;
        return boundsHolder;
    }

    @Override
    public final ResultHandler getLayer() {
        return null;
    }

    /**
     * Tests an angle in degrees against the sweep. Angles above 360 are wrapped, but 360 itself is
     * kept as is, and the upper-bound checks accept it.
     */
    public final boolean isAngleInSweep(float f) {
        if (f > 360.0f) {
            f %= 360.0f;
        }
        float startAngle = this.startAngle;
        float rotation = this.rotation;
        float sweepAngle = this.sweepAngle;
        // Java's % keeps the sign of the dividend, so a negative remainder is shifted into [0,
        // 360).
        float sweepStart = (startAngle + rotation - sweepAngle) % 360.0f;
        if (sweepStart < 0.0f) {
            sweepStart = (sweepStart + 360.0f) % 360.0f;
        }
        float sweepEnd = (startAngle + rotation) % 360.0f;
        if (sweepEnd < 0.0f) {
            sweepEnd = (sweepEnd + 360.0f) % 360.0f;
        }
        if (sweepAngle >= 0.0f) {
            // A positive sweep that crosses 0 is split into two ranges. With startAngle + rotation
            // = 30 and sweep 60, sweepStart is 330 and sweepEnd is 30, so 330..360 and 0..30
            // match. A full 360 sweep makes start equal end and matches every angle.
            if (sweepStart >= sweepEnd && sweepAngle > 0.0f) {
                return sweepStart <= f && f <= 360.0f || 0.0f <= f && f <= sweepEnd;
            }
            return sweepStart <= f && f <= sweepEnd;
        }
        // A negative sweep puts sweepStart after sweepEnd. With end 350 and sweep -40, sweepStart
        // is 30, and 30 - 40 < 0, so 0..30 and 350 and above match. With end 10 the plain range
        // 10..50 is used instead.
        if (sweepStart >= 0.0f && sweepStart + sweepAngle < 0.0f) {
            return 0.0f <= f && f <= sweepStart || f >= sweepStart + sweepAngle + 360.0f;
        }
        return sweepEnd <= f && f <= sweepStart;
    }
}

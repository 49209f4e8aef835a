/*
 * Builds a path from line segments while tracking a pen position and heading: lineTo stores each
 * segment as a drawable operation in points and as a shadow in arcs, queuing a turn arc first
 * through arcTo. drawTo replays only points onto a Path through a matrix. reset clears both lists
 * and sets the start state.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder2 {
    public float startAngle;
    public float currentX;
    public float currentY;
    public float currentAngle;
    public float endAngle;
    public final ArrayList points = new ArrayList<>();
    public final ArrayList arcs = new ArrayList<>();

    public ArcPathBuilder2() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void arcTo(float angle) {
        float current = this.currentAngle;
        if (current == angle) {
            return;
        }
        // Clockwise turn folded into 0..360; from 270 to 0 it is (0 - 270 + 360) % 360 = 90, so an
        // arc is added.
        float sweep = ((angle - current) + 360.0f) % 360.0f;
        // Turns over 180 degrees add no arc and leave currentAngle as it was.
        if (sweep > 180.0f) {
            return;
        }
        ArcOperation arc = new ArcOperation(this.currentX, this.currentY, this.currentX, this.currentY);
        arc.startAngle = this.currentAngle;
        arc.sweepAngle = sweep;
        this.arcs.add(new ArcShadow(arc));
        this.currentAngle = angle;
    }

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList list = this.points;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((PathTransform) list.get(i)).transformPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LineToPathOperation lineToPathOperation = new LineToPathOperation();
        lineToPathOperation.lineX = x;
        lineToPathOperation.lineY = y;
        this.points.add(lineToPathOperation);
        LineShadow shadow = new LineShadow(lineToPathOperation, this.currentX, this.currentY);
        float angle = shadow.getAngle() + 270.0f;
        float nextAngle = shadow.getAngle() + 270.0f;
        arcTo(angle);
        this.arcs.add(shadow);
        this.currentAngle = nextAngle;
        this.currentX = x;
        this.currentY = y;
    }

    public final void reset(float start, float angle, float sweep) {
        this.startAngle = start;
        this.currentX = 0.0f;
        this.currentY = start;
        this.currentAngle = angle;
        // Wraps past 360: angle 270 with sweep 180 gives 90.
        this.endAngle = (angle + sweep) % 360.0f;
        this.points.clear();
        this.arcs.clear();
    }
}

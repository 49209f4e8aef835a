/*
 * Draws an arrow inside a ChevronShape when it receives a Graphic: a vertical stem through the
 * shape's centre and a two-segment head at one end. The head points up or down depending on isUp.
 * Stroke colour and line cap come from the shape, and the stroke width is CanvasKt.density() times
 * 1. Any Graphic that is not a ChevronShape leaves chevron null, so nothing is drawn.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public final class ChevronDrawer implements ResultHandler {
    /**
     * Picks the switch branch in onEvent: 0 takes the first case, and any other value takes the
     * default, which builds the same stem and head.
     */
    public final int switchIndex;
    /**
     * When true the head sits at the top of the stem; when false it sits at the bottom.
     */
    public final boolean isUp;

    public ChevronDrawer(int switchIndex, boolean isUp) {
        this.switchIndex = switchIndex;
        this.isUp = isUp;
    }

    @Override
    public final void onEvent(Graphic it) {
        ChevronShape chevron = null;
        switch (switchIndex) {
            case 0:
                if (it instanceof ChevronShape) {
                    chevron = (ChevronShape) it;
                }
                if (chevron != null) {
                    // Centre point: half the bounds added to the shape's origin.
                    float cx = chevron.bounds.width / 2f + chevron.x;
                    float cy = chevron.bounds.height / 2f + chevron.y;
                    // The stem reaches a third of the height above and below the centre, and each
                    // arm spans a fifth of the width sideways. For example, with bounds 30x30 at
                    // (0,0): cx=15, cy=15, dotHeight=10, dotWidth=6.
                    float dotHeight = chevron.bounds.height / 3f;
                    float dotWidth = chevron.bounds.width / 5f;
                    float sw = CanvasKt.density() * 1f;
                    ZDColor color = chevron.fill;
                    PathNode lines = new PathNode();
                    android.graphics.Paint.Style stroke = android.graphics.Paint.Style.STROKE;
                    lines.setStyle(stroke);
                    lines.setStrokeColor(color);
                    lines.strokeWidth = sw;
                    lines.lineCap = chevron.lineCap;
                    PathNode arms = new PathNode();
                    arms.drawStyle = stroke;
                    arms.strokeColor = color;
                    arms.strokeWidth = sw;
                    arms.lineCap = chevron.lineCap;
                    // Worked example pointing up: the stem runs from (15,25) to tip (15,5), and
                    // the head runs (9,11) -> (15,5) -> (21,11). Pointing down, the tip is at
                    // (15,25) and the arms end at y=19.
                    if (this.isUp) {
                        float tip = cy - dotHeight;
                        lines.moveTo(cx, cy + dotHeight);
                        lines.lineTo(cx, tip);
                        // The arms end dotWidth below the tip, so the head's angle depends on the
                        // width, not the height.
                        float armEnd = tip + dotWidth;
                        arms.moveTo(cx - dotWidth, armEnd);
                        arms.lineTo(cx, tip);
                        arms.lineTo(cx + dotWidth, armEnd);
                    } else {
                        float tip = cy + dotHeight;
                        lines.moveTo(cx, cy - dotHeight);
                        lines.lineTo(cx, tip);
                        float armEnd = tip - dotWidth;
                        arms.moveTo(cx - dotWidth, armEnd);
                        arms.lineTo(cx, tip);
                        arms.lineTo(cx + dotWidth, armEnd);
                    }
                    // Both paths are attached only after all of their points are set, stem first
                    // and then head.
                    lines.attach();
                    arms.attach();
                }
                return;
            default:
                if (it instanceof ChevronShape) {
                    chevron = (ChevronShape) it;
                }
                if (chevron != null) {
                    float cx2 = chevron.bounds.width / 2f + chevron.x;
                    float cy2 = chevron.bounds.height / 2f + chevron.y;
                    float dotHeight2 = chevron.bounds.height / 3f;
                    float dotWidth2 = chevron.bounds.width / 5f;
                    float sw2 = CanvasKt.density() * 1f;
                    ZDColor color2 = chevron.fill;
                    PathNode linesLeft = new PathNode();
                    android.graphics.Paint.Style stroke2 = android.graphics.Paint.Style.STROKE;
                    linesLeft.setStyle(stroke2);
                    linesLeft.setStrokeColor(color2);
                    linesLeft.strokeWidth = sw2;
                    linesLeft.lineCap = chevron.lineCap;
                    PathNode linesRight = new PathNode();
                    linesRight.drawStyle = stroke2;
                    linesRight.strokeColor = color2;
                    linesRight.strokeWidth = sw2;
                    linesRight.lineCap = chevron.lineCap;
                    if (this.isUp) {
                        float tip2 = cy2 - dotHeight2;
                        linesLeft.moveTo(cx2, cy2 + dotHeight2);
                        linesLeft.lineTo(cx2, tip2);
                        float armEnd2 = tip2 + dotWidth2;
                        linesRight.moveTo(cx2 - dotWidth2, armEnd2);
                        linesRight.lineTo(cx2, tip2);
                        linesRight.lineTo(cx2 + dotWidth2, armEnd2);
                    } else {
                        float tip2 = cy2 + dotHeight2;
                        linesLeft.moveTo(cx2, cy2 - dotHeight2);
                        linesLeft.lineTo(cx2, tip2);
                        float armEnd2 = tip2 - dotWidth2;
                        linesRight.moveTo(cx2 - dotWidth2, armEnd2);
                        linesRight.lineTo(cx2, tip2);
                        linesRight.lineTo(cx2 + dotWidth2, armEnd2);
                    }
                    linesLeft.attach();
                    linesRight.attach();
                }
                return;
        }
    }
}

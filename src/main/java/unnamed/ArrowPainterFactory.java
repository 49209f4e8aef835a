/*
 * Axis label renderer that builds two-line labels, each a label line and a value line with a
 * chevron arrow, from a list of items. It reads PrimaryItem or SecondaryItem depending on kind.
 * The shared cursor index ties the methods together: the current methods read the item at index
 * modulo the list size without moving the cursor, while the next methods read the value of that
 * same item and then advance it. measureSize calls current before next, so each call measures one
 * item's label and value and moves on to the following item. Arrow shapes are built once per key
 * and direction and then reused from cache.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ArrowPainterFactory implements Axis.LabelRenderer {

    /**
     * Cursor into labels, always used modulo labels.size(). Only the next methods increment it, so
     * it keeps growing while the modulo keeps lookups inside the list.
     */
    public int index;
    // 0 uses SecondaryItem labels, any other value PrimaryItem labels
    public final int kind;
    public final ArrayList labels;
    public final boolean isDark;
    /**
     * Keyed by the key's string form, a dash and the direction, for example "sales-true". Nothing
     * in this class removes entries.
     */
    public final LinkedHashMap<String, ChevronShape> cache;
    public final float fontSize;

    public ArrowPainterFactory(ArrayList labels, boolean isDark, int kind) {
        this.kind = kind;
        // Both branches assign the same values. kind only changes which branch measureSize takes
        // and which item type it reads.
        switch (kind) {
            case 1:
                this.labels = labels;
                this.isDark = isDark;
                this.cache = new LinkedHashMap<>();
                this.fontSize = 10f;
                return;
            default:
                this.labels = labels;
                this.isDark = isDark;
                this.cache = new LinkedHashMap<>();
                this.fontSize = 10f;
                return;
        }
    }

    // Current label (no cycle increment)
    public TextShape2 currentPrimaryStyle() {
        TextShape2 shape = new TextShape2();
        // An empty labels list makes the modulo divide by zero and throw ArithmeticException.
        // Items must be PrimaryItem instances, or the cast throws ClassCastException.
        shape.text = ((PrimaryItem) labels.get(index % labels.size())).label;
        shape.setAlignment(TextAlignment.CENTER);
        shape.fontSize = fontSize;
        // The text fill follows the isDark flag, so the label contrasts with the chart background.
        shape.setFill(isDark ? Colors.dark : Colors.light);
        return shape;
    }

    public TextShape2 currentSecondaryStyle() {
        TextShape2 shape = new TextShape2();
        shape.text = ((SecondaryItem) labels.get(index % labels.size())).label;
        shape.setAlignment(TextAlignment.CENTER);
        shape.fontSize = fontSize;
        shape.setFill(isDark ? Colors.dark : Colors.light);
        return shape;
    }

    public ChevronShape primaryArrow(Object key, boolean positive) {
        // Both arrow methods use this key format and share one cache. The same key and direction
        // therefore return whichever arrow was built first, whether its drawer variant is 1 or 0.
        // A null key becomes "null-true" or "null-false".
        String arrowKey = key + "-" + positive;
        ChevronShape cached = cache.get(arrowKey);
        if (cached != null) return cached;

        // Arrow style
        ZDColor arrowColor = positive ? ArrowPaints.positive : ArrowPaints.negative;
        SegmentStyle style = new SegmentStyle();
        // The arrow box is 11 density units square, and the inset is 2 density units truncated to
        // int. At density 2.75 that gives a box about 30.25 square and an inset of (int) 5.5 = 5.
        // The cached arrow keeps the density that applied when it was first built.
        style.size = new ChartSize(11f * CanvasKt.density(), 11f * CanvasKt.density());
        style.setColor(arrowColor);
        style.strokeColor = arrowColor;
        style.setDrawStyle(android.graphics.Paint.Style.STROKE);
        style.strokeWidth = 1;
        style.inset = (int) (2f * CanvasKt.density());

        // Convert style to ChevronShape
        ChevronShape arrow = new ChevronShape();
        arrow.bounds = style.size;
        arrow.setFillRule(style.drawStyle);
        arrow.setFill(style.color);
        arrow.strokeWidth = style.strokeWidth;
        arrow.setStrokeColor(style.strokeColor);
        arrow.fillOpacity = style.opacity;
        arrow.inset = style.inset;
        arrow.kind = LineType2.ARROW;
        // Drawer variant 1 is the only difference from secondaryArrow, which uses 0.
        arrow.custom = new ChevronDrawer(1, positive);

        cache.put(arrowKey, arrow);
        return arrow;
    }

    public ChevronShape secondaryArrow(Object key, boolean positive) {
        String arrowKey = key + "-" + positive;
        ChevronShape cached = cache.get(arrowKey);
        if (cached != null) return cached;

        // Arrow style
        ZDColor arrowColor = positive ? ArrowPaints.positive : ArrowPaints.negative;
        SegmentStyle style = new SegmentStyle();
        style.size = new ChartSize(11f * CanvasKt.density(), 11f * CanvasKt.density());
        style.setColor(arrowColor);
        style.strokeColor = arrowColor;
        style.setDrawStyle(android.graphics.Paint.Style.STROKE);
        style.strokeWidth = 1;
        style.inset = (int) (2f * CanvasKt.density());

        // Convert style to ChevronShape
        ChevronShape arrow = new ChevronShape();
        arrow.bounds = style.size;
        arrow.setFillRule(style.drawStyle);
        arrow.setFill(style.color);
        arrow.strokeWidth = style.strokeWidth;
        arrow.setStrokeColor(style.strokeColor);
        arrow.fillOpacity = style.opacity;
        arrow.inset = style.inset;
        arrow.kind = LineType2.ARROW;
        arrow.custom = new ChevronDrawer(0, positive);

        cache.put(arrowKey, arrow);
        return arrow;
    }

    /**
     * For kind 0 it measures SecondaryItem text and otherwise PrimaryItem text. In both cases it
     * advances index by one through the next call. Width is the larger of the first line and the
     * second line plus the gap and the arrow. Height is the first line, 4 units of spacing, the
     * taller of the second line and the arrow, and then 16 units of padding. Example at density 1:
     * widths 40 and 30 with an arrow 11 wide give max(40, 30+2+11) = 43. Heights of 12 and 12 with
     * an arrow 11 high give 12+4+12+16 = 44.
     */
    public final ChartSize measureSize(ChartAxis2 axis, Object key) {
        switch (kind) {
            case 0: {
                TextShape2 text1 = currentSecondaryStyle();
                // Must come after currentSecondaryStyle, because this call advances index.
                // Swapping the two calls would pair one item's value with the next item's label.
                TextShape2 text2 = nextSecondaryStyle();

                float textWidth1 = ShaderPaintUtils.measureBlockWidth(text1);
                float textHeight1 = ShaderPaintUtils.measureBlockHeight(text1);

                float textWidth2 = ShaderPaintUtils.measureBlockWidth(text2);
                float textHeight2 = ShaderPaintUtils.measureBlockHeight(text2);

                // Only the positive arrow is measured. Both directions use the same box size, so
                // one measurement covers either.
                ChartSize arrowSize = secondaryArrow(key, true).getSize();
                float spaceBetween = 2f * CanvasKt.density();
                float spaceAboveAndBelow = 4f * CanvasKt.density();
                // totalArrowHeight stays zero, so it adds nothing to the height below.
                float totalArrowHeight = 0f;

                // compute width & height
                float width = Math.max(textWidth1, textWidth2 + spaceBetween + arrowSize.width);
                float height = (textHeight1 + spaceAboveAndBelow) + Math.max(textHeight2, arrowSize.height) + totalArrowHeight;

                // Adds a fixed 16 density units of vertical padding to the measured content.
                height = height + (16f * CanvasKt.density());
                return new ChartSize(width, height);
            }
            // Any kind other than 0 lands here.
            default: {
                TextShape2 text1 = currentPrimaryStyle();
                TextShape2 text2 = nextPrimaryStyle();

                float textWidth1 = ShaderPaintUtils.measureBlockWidth(text1);
                float textHeight1 = ShaderPaintUtils.measureBlockHeight(text1);

                float textWidth2 = ShaderPaintUtils.measureBlockWidth(text2);
                float textHeight2 = ShaderPaintUtils.measureBlockHeight(text2);

                ChartSize arrowSize = primaryArrow(key, true).getSize();
                float spaceBetween = 2f * CanvasKt.density();
                float spaceAboveAndBelow = 4f * CanvasKt.density();
                float totalArrowHeight = 0f;

                // compute width & height
                float width = Math.max(textWidth1, textWidth2 + spaceBetween + arrowSize.width);
                float height = (textHeight1 + spaceAboveAndBelow) + Math.max(textHeight2, arrowSize.height) + totalArrowHeight;

                height = height + (16f * CanvasKt.density());
                return new ChartSize(width, height);
            }
        }
    }

    // Next label (cycles)
    public TextShape2 nextPrimaryStyle() {
        // The slot is taken before the increment, so this shape reads the same item that
        // currentPrimaryStyle showed.
        int i = index % labels.size();
        index++;

        TextShape2 shape = new TextShape2();
        // Shows the item's value, while currentPrimaryStyle shows its label.
        shape.text = ((PrimaryItem) labels.get(i)).value;
        shape.setAlignment(TextAlignment.CENTER);
        shape.fontSize = fontSize;
        shape.setFill(isDark ? Colors.dark : Colors.light);
        return shape;
    }

    public TextShape2 nextSecondaryStyle() {
        int i = index % labels.size();
        index++;

        TextShape2 shape = new TextShape2();
        // Shows the value of the item at the slot taken before the increment, pairing with
        // currentSecondaryStyle's label.
        shape.text = ((SecondaryItem) labels.get(i)).value;
        shape.setAlignment(TextAlignment.CENTER);
        shape.fontSize = fontSize;
        shape.setFill(isDark ? Colors.dark : Colors.light);
        return shape;
    }
}

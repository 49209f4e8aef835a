/*
 * Holds the drawing settings for a circular chart built on CircularProgressBase: colours, radii,
 * sizes, indices and two SegmentStyle paints. The constructor fills in defaults, sets the
 * base-class angles and then configures both paints. getItemAt picks a colour from items in
 * rotation, falling back to Colors.defaultColor.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

import java.util.ArrayList;

public final class GaugeStyle extends CircularProgressBase {
    public boolean animated;
    public boolean clockwise;
    public boolean enabled;
    public boolean loop;
    public boolean shadowEnabled;
    public boolean smoothing;
    public boolean visible;
    public int currentIndex;
    /**
     * Colour list that getItemAt reads cyclically; it starts with just Colors.defaultColor.
     */
    public ArrayList items;
    public AxisPosition layoutMode;
    public ZDColor startStop;
    public LabelValueType orientation;
    public int gridSize;
    public ZDColor midStop;
    public NormalizedFraction startLabel;
    public ZDColor endStop;
    public NormalizedFraction endLabel;
    public int minValue;
    public int maxValue;
    public float trackWidth;
    public float sweepRate;
    public float cornerRadius;
    public float thumbRadius;
    public float spacing;
    public float outerRadius;
    public final float innerRadius;
    public float gapSize;
    public final float edgeSize;
    public float padding;
    public double startValue;
    public int selectedIndex;
    public int segmentCount;
    public int focusedIndex;
    public double sweepAngle;
    public boolean labelsVisible;
    public final SegmentStyle secondaryPaint;
    public final SegmentStyle primaryPaint;

    public GaugeStyle() {
        this.minValue = Integer.MAX_VALUE;
        this.maxValue = Integer.MAX_VALUE;
        ZDColor defaultColor = Colors.defaultColor;
        ZDColor[] defaultColors = new ZDColor[] { defaultColor };
        this.items = kotlin.collections.CollectionsKt.arrayListOf(defaultColors);
        this.loop = true;
        this.currentIndex = -1;
        // NaN is unequal even to itself, so any comparison against this starting value needs
        // Double.isNaN rather than ==.
        this.startValue = Double.NaN;
        this.focusedIndex = -1;

        this.primaryPaint = new SegmentStyle();
        this.shadowEnabled = true;
        this.secondaryPaint = new SegmentStyle();
        this.gridSize = 15;
        this.smoothing = true;
        this.innerRadius = 20f;
        this.outerRadius = 10f;
        this.startStop = defaultColor;
        this.spacing = 5f;
        this.layoutMode = AxisPosition.OUTER;
        this.labelsVisible = true;
        this.gapSize = 20f;
        ZDColor endDefault = Colors.accentColor;
        this.endStop = endDefault;
        this.edgeSize = 10f;
        this.sweepRate = 1f;
        this.midStop = endDefault;
        this.orientation = LabelValueType.Y;
        // The dial's default arc (CircularProgressBase's, as applyAngleOptions sets it for DIAL): 180 start, 180 sweep.
        super.sweepAngle = 180f;
        super.startAngle = 180f;
        // One CUSTOM line type is shared by both paints; the secondary paint takes it through
        // setLineType, the primary paint by a direct field write.
        LineType2 customLine = LineType2.CUSTOM;
        this.secondaryPaint.setLineType(customLine);

        ZDBookmarkTreeHelper treeHelper = new ZDBookmarkTreeHelper(9);
        this.secondaryPaint.marker = treeHelper;
        this.secondaryPaint.weight = 1.0;

        this.primaryPaint.lineType = customLine;
        this.primaryPaint.marker = new ImageShape();

        this.primaryPaint.strokeWidth = 5;

        // Zeroes the primary paint's existing size object in place rather than replacing it.
        ChartSize sizePx = this.primaryPaint.size;
        sizePx.width = 0f;
        sizePx.height = 0f;
    }

    /**
     * The emptiness check comes first because taking a modulo by zero would throw
     * ArithmeticException. With three colours, index 7 gives 7 % 3 = 1, which selects the second
     * colour. A negative index keeps its sign (-1 % 3 is -1), and whenever getOrNull returns null
     * the default colour is returned.
     */
    public final ZDColor getItemAt(int index) {
        if (this.items.isEmpty()) return Colors.defaultColor;
        ArrayList currentItems = this.items;
        Object found = ListUtils.getOrNull(index % currentItems.size(), currentItems);
        return found == null ? Colors.defaultColor : (ZDColor) found;
    }
}

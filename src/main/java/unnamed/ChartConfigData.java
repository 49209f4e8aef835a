/*
 * Serializable chart configuration whose constructor fills each field either from its argument or
 * from a default, choosing per field by one bit of the mask i. hasChangesFrom copies the label,
 * point and series lists and compares a candidate style against its own. It reports a change when
 * any of fifteen style flags differ, or when the candidate shows a section whose list differs from
 * the copy. $childSerializers holds lazies only at slots 9, 10 and 11, the constructor positions
 * of series, labels and points; the other twelve slots are null.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class ChartConfigData {
    public static final CompanionSerializerHolder4 Companion = new CompanionSerializerHolder4();
    public static final Lazy[] $childSerializers;
    public final ArrayList<AllowedViewColumnModel> series;
    public final ArrayList<AllowedViewColumnModel> labels;
    public final ArrayList<AllowedViewColumnModel> points;
    public final String id;
    public final String name;
    public final String type;
    public final String value;
    public final ChartStyle style;
    public final String tooltip;
    public final boolean visible;
    public final String group;
    public final boolean stacked;
    public final boolean reversed;
    public final int order;
    public final String unit;

    static {
        // In PUBLICATION mode several threads may run an initializer on concurrent first access,
        // but all callers then see the single value that was published first.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, LazyKt.lazy(lazyThreadSafetyMode, new ProviderFunction(29)), LazyKt.lazy(lazyThreadSafetyMode, new ChildSerializerFactory(0)), LazyKt.lazy(lazyThreadSafetyMode, new ChildSerializerFactory(1)), null, null, null};
    }

    /**
     * Bits of i, by argument: 1 id, 2 name, 4 type, 8 value, 16 unit, 32 style, 64 tooltip, 128
     * visible, 256 group, 512 series, 1024 labels, 2048 points, 4096 stacked, 8192 reversed, 16384
     * order. A clear bit ignores the argument and uses the default. For example, i = 3 keeps id
     * and name, leaves every other string "", and gives empty lists, false flags and order -1.
     */
    public ChartConfigData(int i, String id, String name, String type, String value, String unit, ChartStyle style, String tooltip, boolean visible, String group, ArrayList series, ArrayList labels, ArrayList points, boolean stacked, boolean reversed, int order) {
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((i & 8) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }
        if ((i & 16) == 0) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
        if ((i & 32) == 0) {
            // A missing style becomes a new ChartStyle per instance rather than a shared one.
            this.style = new ChartStyle();
        } else {
            this.style = style;
        }
        if ((i & 64) == 0) {
            this.tooltip = "";
        } else {
            this.tooltip = tooltip;
        }
        if ((i & 128) == 0) {
            this.visible = false;
        } else {
            this.visible = visible;
        }
        if ((i & 256) == 0) {
            this.group = "";
        } else {
            this.group = group;
        }
        if ((i & 512) == 0) {
            // Each missing list becomes its own empty ArrayList, so two defaulted instances never
            // share a mutable list.
            this.series = new ArrayList<>();
        } else {
            this.series = series;
        }
        if ((i & 1024) == 0) {
            this.labels = new ArrayList<>();
        } else {
            this.labels = labels;
        }
        if ((i & 2048) == 0) {
            this.points = new ArrayList<>();
        } else {
            this.points = points;
        }
        if ((i & 4096) == 0) {
            this.stacked = false;
        } else {
            this.stacked = stacked;
        }
        if ((i & 8192) == 0) {
            this.reversed = false;
        } else {
            this.reversed = reversed;
        }
        if ((i & 16384) == 0) {
            // The default order is -1, not 0.
            this.order = -1;
        } else {
            this.order = order;
        }
    }

    /**
     * Parameter order is style, then the points, labels and series lists: list is compared with
     * points, list2 with labels and list3 with series. Each getClass() call throws
     * NullPointerException on a null argument before any work is done.
     */
    public final boolean hasChangesFrom(ChartStyle otherStyle, List<AllowedViewColumnModel> list, List<AllowedViewColumnModel> list2, List<AllowedViewColumnModel> list3) {
        otherStyle.getClass();
        list.getClass();
        list2.getClass();
        list3.getClass();
        ArrayList labelList = this.labels;
        // collectionSizeOrDefault returns the list's size here, so the copy is presized. Each
        // entry is rebuilt from viewName and columns, and the copy is what the later equals call
        // uses.
        ArrayList labelCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(labelList, 10));
        Iterator it = labelList.iterator();
        while (it.hasNext()) {
            AllowedViewColumnModel label = (AllowedViewColumnModel) it.next();
            labelCopies.add(new AllowedViewColumnModel(label.viewName, label.columns));
        }
        ArrayList pointList = this.points;
        ArrayList pointCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(pointList, 10));
        Iterator it2 = pointList.iterator();
        while (it2.hasNext()) {
            AllowedViewColumnModel point = (AllowedViewColumnModel) it2.next();
            pointCopies.add(new AllowedViewColumnModel(point.viewName, point.columns));
        }
        ArrayList seriesList = this.series;
        ArrayList seriesCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(seriesList, 10));
        Iterator it3 = seriesList.iterator();
        while (it3.hasNext()) {
            AllowedViewColumnModel seriesEntry = (AllowedViewColumnModel) it3.next();
            seriesCopies.add(new AllowedViewColumnModel(seriesEntry.viewName, seriesEntry.columns));
        }
        ChartStyle currentStyle = this.style;
        currentStyle.getClass();
        // The condition is true as soon as any of the fifteen show flags differs, and a style
        // difference then returns true before any list is examined.
        if ((currentStyle.showSeries == otherStyle.showSeries && currentStyle.showLegend == otherStyle.showLegend && currentStyle.showLabels == otherStyle.showLabels && currentStyle.showPoints == otherStyle.showPoints && currentStyle.showGrid == otherStyle.showGrid && currentStyle.showTooltip == otherStyle.showTooltip && currentStyle.showTitle == otherStyle.showTitle && currentStyle.showAxes == otherStyle.showAxes && currentStyle.showValues == otherStyle.showValues && currentStyle.showTotals == otherStyle.showTotals && currentStyle.showTrendLine == otherStyle.showTrendLine && currentStyle.showDataTable == otherStyle.showDataTable && currentStyle.showZoom == otherStyle.showZoom && currentStyle.showScrollBar == otherStyle.showScrollBar && currentStyle.showAnimation == otherStyle.showAnimation) ? false : true) {
            return true;
        }
        // A list counts only when the candidate style shows its section. For example, with
        // showPoints false, a different points list is ignored and the check moves on to labels.
        if (otherStyle.showPoints && !pointCopies.equals(list)) {
            return true;
        }
        if (otherStyle.showLabels && !labelCopies.equals(list2)) {
            return true;
        }
        // When the styles match and no shown section's list differs, the result is false;
        // ArrayList.equals compares elements in order, so the same entries in a different order
        // count as a change.
        return otherStyle.showSeries && !seriesCopies.equals(list3);
    }
}

/*
 * Lists chart kinds and sorts them into groups that other code can test, such as bar, stacked,
 * horizontal, pie, geo or card-like. getTypeName maps several constants onto one shared lowercase
 * family name and returns an empty string for any constant it does not list. Several predicates
 * are built from others: isLineOrArea, hasCategories, isStackedOnly and keepsChartTypeForSeries
 * combine the simpler checks, so changing one set changes them as well. A kotlinx EnumSerializer
 * over values() is created lazily and exposed through serializerDelegate.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;

public enum ChartType2 {
    Pie,
    Funnel,
    HalfDonut,
    Donut,
    SemiPie,
    ConversionBar,
    Bar,
    HBar,
    Stacked,
    HStacked,
    Grouped,
    HGrouped,
    VPercentBar,
    HPercentBar,
    Histogram,
    Butterfly,
    Line,
    SmoothLine,
    Area,
    SmoothArea,
    SArea,
    SSmoothArea,
    StepLine,
    AreaRange,
    AreaRangeStepped,
    Scatter,
    Bubble,
    PackedBubble,
    Word,
    BubblePie,
    HeatMap,
    Combo,
    Web,
    WebFill,
    Table,
    Pivot,
    Bullet,
    Dial,
    FullDial,
    TextCard,
    GeoFilled,
    GeoScatter,
    GeoBubble,
    GeoBubblePie,
    GeoPie,
    GeoHeatMap,
    NoData,
    None,
    SpecialWidget,
    Unknown;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ChartTypeCompanion Companion = new ChartTypeCompanion();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but only one value is
     * kept and returned afterwards.
     */
    private static final Lazy<kotlinx.serialization.internal.EnumSerializer> cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.EnumSerializer("com.zoho.zdcore.zdservice.report.modals.ZDReportVisualType", ChartType2.values()));

    public static final Lazy serializerDelegate() {
        return cachedSerializer$delegate;
    }

    /**
     * For example, HalfDonut and SemiPie both give "pie", and Funnel and ConversionBar both give
     * "funnel", even though only ConversionBar counts as a bar type and only Funnel as a pie type.
     */
    public final String getTypeName() {
        switch (this) {
            case Pie:
            case HalfDonut:
            case Donut:
            case SemiPie:
                return "pie";
            case Bar:
            case HBar:
            case HStacked:
            case Stacked:
            case HPercentBar:
            case VPercentBar:
            case Grouped:
            case HGrouped:
            case Butterfly:
                return "bar";
            case Line:
            case SmoothLine:
            case StepLine:
                return "line";
            case Funnel:
            case ConversionBar:
                return "funnel";
            case AreaRange:
                return "arearange";
            case Area:
            case SArea:
            case SSmoothArea:
            case SmoothArea:
                return "area";
            case Web:
            case WebFill:
                return "web";
            case Scatter:
                return "scatter";
            case Bubble:
                return "bubble";
            case BubblePie:
                return "bubblepie";
            case PackedBubble:
                return "packedbubble";
            case Word:
                return "wordcloud";
            case HeatMap:
                return "heatmap";
            case GeoScatter:
                return "geoscatter";
            case GeoBubble:
                return "geobubble";
            case GeoBubblePie:
                return "geobubblepie";
            case GeoHeatMap:
                return "geoheatmap";
            case GeoPie:
                return "geopie";
            // Fourteen constants land here, among them Histogram, AreaRangeStepped, Bullet, Dial,
            // FullDial, TextCard and GeoFilled, so callers get an empty name for them.
            default:
                return "";
        }
    }

    public final boolean isArea() {
        return this == Area || this == SmoothArea || this == SArea || this == SSmoothArea;
    }

    /**
     * Builds a new set on each call; Bullet, Histogram and ConversionBar count as bars here,
     * although getTypeName never returns "bar" for them.
     */
    public final boolean isBarType() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{Bar, Stacked, Grouped, HBar, HGrouped, HStacked, Bullet, VPercentBar, HPercentBar, Histogram, Butterfly, ConversionBar}).contains(this);
    }

    public final boolean isBullet() {
        return this == Bullet;
    }

    public final boolean isDial() {
        return this == Dial || this == FullDial;
    }

    /**
     * GeoFilled counts as geo here but has no family name in getTypeName.
     */
    public final boolean isGeo() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{GeoFilled, GeoScatter, GeoBubble, GeoBubblePie, GeoPie, GeoHeatMap}).contains(this);
    }

    public final boolean isLine() {
        return this == Line || this == SmoothLine || this == StepLine;
    }

    public final boolean isLineOrArea() {
        return isLine() || isArea();
    }

    public final boolean isPieType() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{Pie, Donut, HalfDonut, SemiPie, Funnel}).contains(this);
    }

    /**
     * True for every bar and pie type plus the two web kinds, PackedBubble, HeatMap and Word;
     * Butterfly, for example, passes through isBarType.
     */
    public final boolean hasCategories() {
        return isBarType() || this == Web || this == WebFill || this == PackedBubble || isPieType() || this == HeatMap || this == Word;
    }

    /**
     * Butterfly and the two stacked area kinds count as stacked alongside the stacked and percent
     * bars.
     */
    public final boolean isStacked() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{Stacked, HStacked, VPercentBar, HPercentBar, SArea, SSmoothArea, Butterfly}).contains(this);
    }

    /**
     * The plain stacked kinds: stacked, but not one of the percent bars. None of them is pie- or
     * dial-like, so a report shell never splits them in landscape.
     */
    public final boolean isStackedOnly() {
        return isStacked() && this != VPercentBar && this != HPercentBar;
    }

    /**
     * Stacked charts and pie-like charts draw every actual series in the chart's own type, so a
     * series' own type is not used on them.
     */
    public final boolean keepsChartTypeForSeries() {
        return isStacked() || isPieType();
    }

    /**
     * Butterfly is the one horizontal kind here whose name lacks an H prefix.
     */
    public final boolean isHorizontal() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{HBar, HGrouped, HStacked, HPercentBar, Butterfly}).contains(this);
    }

    public final boolean isWeb() {
        return this == Web || this == WebFill;
    }

    /**
     * Bullet is in this set and also in isBarType, so it answers true to both.
     */
    public final boolean isCardOrGauge() {
        return kotlin.collections.ArraysKt.toSet(new ChartType2[]{TextCard, Bullet, Dial, FullDial}).contains(this);
    }

    ChartType2() {
    }
}

/*
 * Gathers many small behaviours into one class whose shared instances differ only in the int kind,
 * and only then and toString read that field. offsetSegment chooses an axis label step, rotation
 * and rounded label sizes, using computeStepSize and computeRotatedDistance. collectSegments and
 * measureSegment then read the step that offsetSegment wrote, to pick the labels shown and the
 * first and last of them. The other members adapt library calls: vertical gradient brushes from
 * colour stops, image data URL decoding, Compose's space-between placement, a MAC lookup, a Room
 * database open that may switch an encrypted store to a plain file, and a task continuation that
 * reads a registration bundle. The path-drawing callbacks take their arguments and do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.zoho.accounts.externalframework.db.ExternalKitDb;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.crypto.Mac;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

import okhttp3.ResponseBody;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * One class fills every listed role, so a single shared instance can be passed wherever any of
 * these interfaces is expected; most members ignore kind and act the same on every instance.
 */
public final class UtilityHub implements PathSink, PathDataBuilder, LayoutMeasurer, ValueConverter2, ItemComparator, DataWrapper, BundleReader, ListSorter, ItemSplitter, SpacingStrategy, PathMeasureListener, ByteSourceFactory, DFS.Neighbors, GraphTraverser, ProviderServiceFactory {
    public static boolean enabled;
    /**
     * Shared instances that differ only in kind. Only two kinds change behaviour: KIND_4 makes
     * then return -1, and NULL_REQUEST_DATA (7), REFERENTIAL_EQUALITY_POLICY (9) and START (11)
     * get fixed names from toString.
     */
    public static final UtilityHub KIND_2 = new UtilityHub(2);
    public static final UtilityHub KIND_3 = new UtilityHub(3);
    public static final UtilityHub KIND_4 = new UtilityHub(4);
    public static final UtilityHub KIND_5 = new UtilityHub(5);
    public static final UtilityHub KIND_6 = new UtilityHub(6);
    public static final UtilityHub NULL_REQUEST_DATA = new UtilityHub(7);
    /**
     * Named motion constants whose second argument groups them: each non-modal enter kind uses 2,
     * each non-modal exit kind 1, the modal pair 6 and 5, NoMotion 0 and AnimateBounds 3.
     */
    public static final MotionKind NO_MOTION = new MotionKind("NoMotion", 0);
    public static final MotionKind ANIMATE_BOUNDS = new MotionKind("AnimateBounds", 3);
    public static final MotionKind ENTER_FROM_LEFT = new MotionKind("EnterFromLeft", 2);
    public static final MotionKind ENTER_FROM_RIGHT = new MotionKind("EnterFromRight", 2);
    public static final MotionKind ENTER_FROM_LEFT_DELAYED = new MotionKind("EnterFromLeftDelayed", 2);
    public static final MotionKind ENTER_FROM_RIGHT_DELAYED = new MotionKind("EnterFromRightDelayed", 2);
    public static final MotionKind EXIT_TO_LEFT = new MotionKind("ExitToLeft", 1);
    public static final MotionKind EXIT_TO_RIGHT = new MotionKind("ExitToRight", 1);
    public static final MotionKind ENTER_WITH_EXPAND = new MotionKind("EnterWithExpand", 2);
    public static final MotionKind EXIT_WITH_SHRINK = new MotionKind("ExitWithShrink", 1);
    public static final MotionKind ENTER_AS_MODAL = new MotionKind("EnterAsModal", 6);
    public static final MotionKind EXIT_AS_MODAL = new MotionKind("ExitAsModal", 5);
    public static final UtilityHub REFERENTIAL_EQUALITY_POLICY = new UtilityHub(9);
    public static final UtilityHub KIND_10 = new UtilityHub(10);
    public static final UtilityHub START = new UtilityHub(11);
    public static final UtilityHub KIND_12 = new UtilityHub(12);
    public static final StateHolder STATE_HOLDER = new StateHolder();
    /**
     * Fixed at construction and never changed; read only in then and toString.
     */
    public final int kind;

    public UtilityHub(int i) {
        this.kind = i;
    }

    /**
     * Ignores its argument and fixes kind at 29, which matches no case, so then reads the task and
     * toString falls back to Object's form.
     */
    public UtilityHub(ThemeTintFirebaseHelper themetintfirebasehelper) {
        this.kind = 29;
    }

    /**
     * Accepts only strings that start with "data:image" and whose part before the first comma ends
     * with ";base64". For example, "data:image/png;base64,AAAA" decodes "AAAA". Any other form
     * logs a warning and returns null; a null string throws at startsWith.
     */
    public static ByteArrayInputStream decodeDataUrl(String s) {
        if (s.startsWith("data:image")) {
            // 44 is the char code of ',', so this finds the first comma that ends the media-type
            // header.
            int indexOf = s.indexOf(44);
            if (indexOf != -1) {
                if (s.substring(0, indexOf).endsWith(";base64")) {
                    // Steps past the comma so that decoding starts at the payload and the comma is
                    // not part of it.
                    indexOf++;
                    // Flag 0 is Base64.DEFAULT; a malformed payload makes this call throw
                    // IllegalArgumentException rather than return null.
                    byte[] bytes = Base64.decode(s.substring(indexOf), 0);
                    return new ByteArrayInputStream(bytes);
                }
                Preconditions.warn("Not a base64 image data URL.");
                return null;
            }
            Preconditions.warn("Missing comma in data URL.");
            return null;
        }
        Preconditions.warn("Not a valid image data URL.");
        return null;
    }

    /**
     * f is one label's extent, f2 the space available and d the label count. floor(f2 / f) labels
     * fit, so the step is ceil(d / fit), at least 1. Example: f=20, f2=100, d=30 gives fit 5 and
     * step 6, and ceil(30/6)=5 labels remain.
     */
    public static double computeStepSize(float f, float f2, double d, int i) {
        double max = Math.max(Math.ceil(d / Math.floor(f2 / f)), 1.0);
        // When the step still leaves more than i + 2 labels, the step spreads d over i labels
        // instead. Example: f=10, f2=1000, d=30, i=5 gives step 1, and 30 > 7, so the result is
        // ceil(30/5)=6.
        return Math.ceil(d / max) > i + 2 ? Math.ceil(d / i) : max;
    }

    /**
     * f2 is an angle in degrees. The result is divided by sin of that angle, so it is finite only
     * off 0 and 180 degrees; every caller in this class checks the angle is not 0, 180 or 360
     * first.
     */
    public static float computeRotatedDistance(float f, float f2, float f3) {
        // 0.017453292 is pi/180, which converts degrees to radians.
        double d = f2 * 0.017453292F;
        return Math.abs(ReportUtils.subtractAbsProduct(f3, (float) Math.cos(d), f) / (float) Math.sin(d));
    }

    /**
     * Loads the module class of the given name into the SDK's modules; calling this again adds no
     * duplicates, and a class that is missing or no module is skipped.
     */
    public static void registerModule(String s) {
        // The Apptics SDK's module registry (its listener and hook lists are SDK internals): the SDK stand-in's loader.
        com.zoho.apptics.core.AppticsLoader.loadModule(s);
    }

    /**
     * Builds a brush from the colour list with no offsets, so the library spaces the colours
     * itself, running from the point (0,0) down to an unbounded y.
     */
    public static GradientBrush verticalGradient(List list) {
        // Packs x into the high 32 bits and y into the low 32 bits, raw float bits each; the mask
        // stops y's sign bit from filling the high half.
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        return new GradientBrush(list, null, start, end);
    }

    /**
     * Each pair is (offset, colour): second values become the colour list, first values the offset
     * list, in the same order, so index k of both lists describes stop k.
     */
    public static GradientBrush verticalGradient(Pair[] pairs) {
        // Copies the array so that the two loops below read a fixed snapshot of the stops.
        Pair[] stops = Arrays.copyOf(pairs, pairs.length);
        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
        int length = stops.length;
        ArrayList colors = new ArrayList<>(length);
        // Declared here but used only as the counter of the second loop.
        int i = 0;
        for (int i1 = 0; i1 < length; i1++) {
            // The stop's colour, already boxed as Compose boxes a Color.
            colors.add(stops[i1].getSecond());
        }
        int length1 = stops.length;
        ArrayList offsets = new ArrayList<>(length1);
        for (; i < length1; i++) {
            // The first value of each pair must be a Number, or this cast throws
            // ClassCastException.
            offsets.add(Float.valueOf(((Number) stops[i].getFirst()).floatValue()));
        }
        return new GradientBrush(colors, offsets, start, end);
    }

    /**
     * Reports no current position, since this sink keeps no path state.
     */
    @Override
    public float currentX() {
        return Float.NaN;
    }

    /**
     * This and every other path callback in the class (arcs, curves, lines, moves, start, close
     * and end) has an empty body, so a path walked into this sink leaves no trace.
     */
    @Override
    public void arcAbs(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
    }

    @Override
    public void arcRel(float f, float f2, float f3, boolean z, boolean z2, float f4, float f5) {
    }

    @Override
    public long getDefaultColor() {
        // Compose's unspecified colour (the stability flag read and dropped, as the Compose compiler emits).
        int size = BoxedIntValue.stability;
        return BoxedIntValue.UNSPECIFIED;
    }

    /**
     * Returns the first and last labels the axis will show. With custom labels these are the first
     * and last custom label; otherwise they are the first and last raw value, or index 0 and the
     * last index reached by stepping, matching the labels collectSegments picks.
     */
    @Override
    public Pair measureSegment(PlotBase chartRenderer3, ChartAxis2 chartAxis2) {
        ArrayList arrayList = chartAxis2.rawValues;
        Axis chartOptions = chartAxis2.chartOptions;
        List list = chartOptions.getCustomLabels();
        // A null list and an empty list are both treated as having no custom labels.
        if (list == null || ((Collection) list).isEmpty()) {
            // useRawBounds skips stepping, so the pair spans the full raw list even when step
            // would skip its last value.
            if (chartOptions.useRawBounds && !arrayList.isEmpty()) {
                return new Pair(ListUtils.first(arrayList), ListUtils.last(arrayList));
            }
            // Rounds a fractional step up, as collectSegments does, so 2.5 steps by 3; a zero step
            // yields (null, null).
            double dCeil = Math.ceil(chartAxis2.step);
            if (dCeil == 0.0d) {
                return new Pair(null, null);
            }
            double dMax = Math.max(1, arrayList.size());
            if (dMax > 0.0d && !Double.isInfinite(dMax)) {
                int i = 0;
                if (arrayList.isEmpty()) {
                    return new Pair(null, null);
                }
                Object objFirst = ListUtils.first(arrayList);
                // Walks in whole steps while the next index is still in range. Example: 10 values
                // with step 4 stop at index 8, giving (value 0, value 8).
                while (i + dCeil < arrayList.size()) {
                    i += (int) dCeil;
                }
                return new Pair(objFirst, arrayList.get(i));
            }
            return new Pair(null, null);
        }
        // A non-empty custom list decides the bounds by itself, whatever the step.
        List list2 = chartOptions.getCustomLabels();
        Object objFirst2 = ListUtils.first(list2);
        List list3 = chartOptions.getCustomLabels();
        return new Pair(objFirst2, ListUtils.last(list3));
    }

    @Override
    public void closePath() {
    }

    /**
     * Closes the response body without reading it and returns Unit, so the caller gets no content
     * and the underlying connection is released.
     */
    @Override
    public Object convert(Object obj) {
        ((ResponseBody) obj).close();
        return Unit.INSTANCE;
    }

    @Override
    public void curvetoCubicAbs(float f, float f2, float f3, float f4, float f5, float f6) {
    }

    @Override
    public void curvetoCubicRel(float f, float f2, float f3, float f4, float f5, float f6) {
    }

    @Override
    public void curvetoCubicSmoothAbs(float f, float f2, float f3, float f4) {
    }

    @Override
    public void curvetoCubicSmoothRel(float f, float f2, float f3, float f4) {
    }

    @Override
    public void curvetoQuadraticAbs(float f, float f2, float f3, float f4) {
    }

    @Override
    public void curvetoQuadraticRel(float f, float f2, float f3, float f4) {
    }

    @Override
    public void curvetoQuadraticSmoothAbs(float f, float f2) {
    }

    @Override
    public void curvetoQuadraticSmoothRel(float f, float f2) {
    }

    /**
     * Rebuilds the axis label list from every step-th value, starting at index 0, and sets
     * itemCount to its size. With an empty input or a step that rounds to 0, labels become a new
     * empty list and itemCount is 0.
     */
    @Override
    public void collectSegments(PlotBase chartRenderer3, ChartAxis2 chartAxis2, ArrayList arrayList) {
        // Clears the old list first, so any other holder of that same list object also sees it
        // emptied, even when a new list replaces it below.
        chartAxis2.labels.clear();
        if (arrayList.size() == 0) {
            chartAxis2.labels = new ArrayList();
            chartAxis2.itemCount = 0;
            return;
        }
        double dCeil = Math.ceil(chartAxis2.step);
        double dMax = Math.max(1, arrayList.size());
        if (dCeil == 0.0d || dMax <= 0.0d || Double.isInfinite(dMax)) {
            chartAxis2.labels = new ArrayList();
            chartAxis2.itemCount = 0;
            return;
        }
        ArrayList arrayList2 = chartAxis2.labels;
        arrayList2.clear();
        if (dCeil != 0.0d) {
            // Example: 10 values with step 3 add indices 0, 3, 6 and 9, so itemCount becomes 4.
            for (int i = 0; i < arrayList.size(); i += (int) dCeil) {
                arrayList2.add(arrayList.get(i));
            }
        }
        chartAxis2.itemCount = arrayList2.size();
    }

    /**
     * Adds no spacing by default.
     */
    @Override
    public float defaultSpacing() {
        return 0.0f;
    }

    @Override
    public void endPath() {
    }

    /**
     * Each long packs width in its high 32 bits and height in its low 32 bits. The larger of the
     * destination/source ratios is used for both axes, so the source covers the destination.
     * Example: 100x50 into 200x200 gives ratios 2 and 4, so the result is (4, 4).
     */
    @Override
    public long computeScale(long j, long j2) {
        float max = Math.max(Float.intBitsToFloat((int) (j2 >> 32)) / Float.intBitsToFloat((int) (j >> 32)),
                Float.intBitsToFloat((int) (j2 & 4294967295L)) / Float.intBitsToFloat((int) (j & 4294967295L)));
        // The same factor goes into both halves, which keeps the source's aspect ratio.
        long packed = (long) Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 4294967295L;
        return packed;
    }

    /**
     * Looks up the MAC algorithm str. With a null provider, the platform's registered providers
     * are searched; otherwise only the given provider is.
     */
    @Override
    public Object createService(String str, Provider provider) {
        try {
            if (provider == null) {
                return Mac.getInstance(str);
            }
            return Mac.getInstance(str, provider);
        } catch (Throwable thrown) {
            // NoSuchAlgorithmException and any other failure propagate unchanged and unwrapped,
            // even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives a graph walk over override links: each descriptor's neighbours are the members it
     * overrides. A null descriptor or a null collection yields the empty list, so the walk stops
     * at that node.
     */
    @Override
    public Iterable getNeighbors(Object obj) {
        Collection collectionO;
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
        return (callableMemberDescriptor == null || (collectionO = callableMemberDescriptor.getOverriddenDescriptors()) == null) ? EmptyList.INSTANCE : collectionO;
    }

    /**
     * Sizes the axis labels from one label's measured width f and height f2. It sets step,
     * rotationDegrees and the four rounded scales on chartAxis2. Polar axes take the first branch
     * and return; all other axes take the rest of the method.
     */
    @Override
    public void offsetSegment(PlotBase chartRenderer3, ChartAxis2 chartAxis2, float f, float f2) {
        ZoomPanController zoomPanController = chartRenderer3.zoomPan;
        Axis axis = chartAxis2.chartOptions;
        boolean zIsPolar = chartAxis2.isPolar();
        // stays 1 while no branch below has settled the label rotation
        int unresolved = 1;
        // Polar path: the label count is taken from the indices of minValue and maxValue in
        // rawValues, and the plot rect decides only whether the mode switch runs.
        if (zIsPolar) {
            ObjectPool sizePool = ChartSize.pool;
            ChartSize chartSize = ChartSize.sizeOf(f, f2);
            float rotation;
            // noRotation forces 0 degrees, whatever tickLabelRotation holds.
            if (!axis.noRotation) {
                rotation = axis.tickLabelRotation;
            } else {
                rotation = 0.0f;
            }
            float width = chartSize.width;
            float height = chartSize.height;
            // rotatedSize is the box of the label turned by the configured angle; the mode
            // branches below may replace or overwrite it.
            float radians = 0.017453292F * rotation;
            ChartSize rotatedSize = PointUtils.rotatedSize(width, height, radians);
            int iIndexOf = chartAxis2.rawValues.indexOf(chartAxis2.minValue);
            int iIndexOf2 = chartAxis2.rawValues.indexOf(chartAxis2.maxValue);
            int iIndexOf3 = chartAxis2.rawValues.indexOf(chartAxis2.minValue);
            int iIndexOf4 = chartAxis2.rawValues.indexOf(chartAxis2.maxValue);
            int span = iIndexOf4 - iIndexOf3;
            // At least 1, so an axis whose min and max share an index still counts one label.
            int iMax = Math.max(1, Math.abs(span));
            double dAbs;
            // Only the sign of dAbs is tested below. A plot rect with zero extent along the axis
            // skips the mode switch, and the measured size is written unchanged.
            if (!axis.position.isHorizontal()) {
                dAbs = zoomPanController.rect.height;
            } else {
                dAbs = zoomPanController.rect.width;
            }
            if (iIndexOf3 < iIndexOf && iIndexOf4 > iIndexOf2) {
                iMax = Math.abs(iIndexOf2 - iIndexOf) + 1;
                dAbs *= (double) (iMax / Math.abs(span));
            }
            int maxLabels = axis.tickCount;
            float maxSpanLimit;
            // With noRotation both limits are NaN. Every comparison against NaN is false, so the
            // width clamps below never fire on such an axis.
            if (axis.noRotation) {
                maxSpanLimit = Float.NaN;
            } else if (Float.isNaN(axis.tickLabelMaxHeight)) {
                maxSpanLimit = Float.MAX_VALUE;
            } else {
                maxSpanLimit = axis.tickLabelMaxHeight;
            }
            float minSpanLimit;
            if (axis.noRotation) {
                minSpanLimit = Float.NaN;
            } else {
                minSpanLimit = axis.tickLabelMaxWidth;
            }
            if (dAbs > 0.0d) {
                ScaleMode scaleMode = axis.scaleMode;
                switch (scaleMode) {
                    case AUTO:
                        if (dAbs > 0.0d) {
                            // When every label fits within tickCount + 2, all are shown flat.
                            // Example: tickCount 5 with a span of 7 gives step 1.
                            if (iMax <= maxLabels + 2) {
                                chartAxis2.step = 1.0d;
                                chartAxis2.rotationDegrees = 0.0f;
                                if (f > minSpanLimit) {
                                    chartSize.width = minSpanLimit;
                                }
                                rotatedSize.width = chartSize.width;
                                rotatedSize.height = chartSize.height;
                                break;
                            }
                            double count = iMax;
                            // Tries steps from ceil(span / tickCount) upward. Example: indices 0
                            // to 20 with tickCount 7 try step 3 first; the last multiple below 20
                            // is 18, leaving 1 < 1.5, so step 3 is rejected. Step 4 leaves 19 - 16
                            // = 3 >= 2 and is taken.
                            for (double dCeil = Math.ceil(count / maxLabels); dCeil <= count; dCeil += 1.0d) {
                                double lastIndex;
                                if (dCeil == 0.0d) {
                                    lastIndex = 0.0d;
                                } else {
                                    lastIndex = Math.floor((iIndexOf4 - 1) / dCeil) * dCeil;
                                }
                                if (iIndexOf2 != -2147483647) {
                                    for (; lastIndex > iIndexOf2; lastIndex -= dCeil) {
                                    }
                                }
                                // A step is accepted when the last shown index is at least half a
                                // step from the end, so the final label isn't crowded against the
                                // axis end; step 1 is always accepted.
                                if (dCeil == 1.0d || iIndexOf4 - 1 - lastIndex >= dCeil / 2.0d) {
                                    chartAxis2.step = dCeil;
                                    chartAxis2.rotationDegrees = 0.0f;
                                    if (f > minSpanLimit) {
                                        chartSize.width = minSpanLimit;
                                    }
                                    rotatedSize.width = chartSize.width;
                                    rotatedSize.height = chartSize.height;
                                    break;
                                }
                            }
                        }
                        break;
                    // FORCED keeps the configured angle, and derives the step only from the span
                    // and tickCount.
                    case FORCED:
                        if (rotation == 0.0f || rotation == 180.0f || rotation == 360.0f) {
                            if (chartSize.width > minSpanLimit) {
                                chartSize.width = minSpanLimit;
                                rotatedSize = PointUtils.rotatedSize(minSpanLimit, chartSize.height, radians);
                            }
                        } else if (rotatedSize.height > maxSpanLimit) {
                            PointUtils.adjustPoint(chartSize.width = computeRotatedDistance(maxSpanLimit, rotation, chartSize.height), chartSize.height, rotation, rotatedSize);
                        }
                        // Example: a span of 20 with tickCount 6 gives step ceil(20/6)=4.
                        chartAxis2.step = Math.ceil((double) iMax / maxLabels);
                        chartAxis2.rotationDegrees = rotation;
                        break;
                    // Any other mode returns right after this call, so neither step nor the four
                    // scales are written.
                    default:
                        Preconditions.fail();
                        return;
                }
            }
            // Math.rint rounds to the nearest integer, with ties going to the even value. The grid
            // and marker scales take the unrotated size; the label and line scales take the
            // rotated box.
            chartAxis2.gridScale = (float) Math.rint(chartSize.width);
            chartAxis2.markerScale = (float) Math.rint(chartSize.height);
            chartAxis2.labelScale = (float) Math.rint(rotatedSize.width);
            chartAxis2.lineScale = (float) Math.rint(rotatedSize.height);
            // Both sizes are handed to the pool after their last read, so any new use of them must
            // be placed above these lines.
            ObjectPool releasePool = ChartSize.pool;
            releasePool.accepts(rotatedSize);
            releasePool.accepts(chartSize);
            return;
        }
        // z4 marks the axis that is the renderer's renderState; only that axis gets the full-width
        // limit below.
        boolean z4 = chartAxis2 == chartRenderer3.renderState;
        int iIndexOf5 = chartAxis2.rawValues.indexOf(chartAxis2.minValue);
        int iIndexOf6 = chartAxis2.rawValues.indexOf(chartAxis2.maxValue);
        Object objComputeEndOffset = ArrayUtils.domainMax(chartRenderer3, chartAxis2);
        Object objComputeStartOffset = ArrayUtils.domainMin(chartRenderer3, chartAxis2);
        int iIndexOf7 = chartAxis2.rawValues.indexOf(objComputeEndOffset);
        // The end index from domainMax is raised to at least the minValue index.
        if (iIndexOf7 < iIndexOf5) {
            iIndexOf7 = iIndexOf5;
        }
        int iIndexOf8 = chartAxis2.rawValues.indexOf(objComputeStartOffset);
        // A start index that is missing (-1) or past the maxValue index is replaced by the
        // maxValue index.
        if (iIndexOf8 > iIndexOf6 || iIndexOf8 < 0) {
            iIndexOf8 = iIndexOf6;
        }
        // The number of labels in view, at least 2. Example: indices 2 and 9 give |9 - 2| + 1 = 8.
        int iMax5 = Math.max(1, Math.abs(iIndexOf8 - iIndexOf7)) + 1;
        // Dereferences rect so that a null rect fails here, before any size is taken from the
        // pool.
        zoomPanController.rect.getClass();
        // True for a horizontal axis position; f7 is then the plot width, otherwise the plot
        // height.
        boolean isLogarithmic = axis.position.isHorizontal();
        float f7 = (float) (isLogarithmic ? zoomPanController.rect.width : zoomPanController.rect.height);
        ObjectPool sizePool = ChartSize.pool;
        ChartSize chartSizeSizeOf3 = ChartSize.sizeOf(f, f2);
        ChartSize.sizeOf(chartSizeSizeOf3.width, chartSizeSizeOf3.height);
        boolean z = axis.noRotation;
        float widthLimit;
        // A renderState horizontal axis showing a single value may use the whole plot width; every
        // other axis uses tickLabelMaxWidth, and noRotation gives NaN.
        if (!z) {
            if (z4 && isLogarithmic) {
                if (iIndexOf5 == iIndexOf6) {
                    widthLimit = f7;
                } else {
                    widthLimit = axis.tickLabelMaxWidth;
                }
            } else {
                widthLimit = axis.tickLabelMaxWidth;
            }
        } else {
            widthLimit = Float.NaN;
        }
        float heightLimit;
        // A NaN tickLabelMaxHeight falls back to tickLabelMaxWidth.
        if (!z) {
            if (Float.isNaN(axis.tickLabelMaxHeight)) {
                heightLimit = axis.tickLabelMaxWidth;
            } else {
                heightLimit = axis.tickLabelMaxHeight;
            }
        } else {
            heightLimit = Float.NaN;
        }
        int iMax6 = axis.tickCount;
        float f10;
        // f10 is the working rotation; the AUTO branch may reset it to 0 below, and later code
        // reads it.
        if (!axis.noRotation) {
            f10 = axis.tickLabelRotation;
        } else {
            f10 = 0.0f;
        }
        ScaleMode scaleMode = axis.scaleMode;
        ChartSize chartSize2;
        switch (scaleMode) {
            // AUTO rotates only when the label is wider than widthLimit. Only then is the size
            // settled (unresolved = 0); otherwise the step search further down handles it.
            case AUTO:
                chartSize2 = ChartSize.sizeOf(chartSizeSizeOf3.width, chartSizeSizeOf3.height);
                // The explicit NaN test matters: with noRotation the label is never rotated here,
                // however wide it is.
                if (!Float.isNaN(widthLimit) && chartSizeSizeOf3.width > widthLimit) {
                    chartAxis2.rotationDegrees = f10;
                    chartSize2 = PointUtils.rotateSize(chartSizeSizeOf3, f10);
                    if (f10 == 0.0f || f10 == 180.0f || f10 == 360.0f) {
                        chartSizeSizeOf3.width = widthLimit;
                        PointUtils.adjustPoint(widthLimit, chartSizeSizeOf3.height, f10, chartSize2);
                    } else if (chartSize2.height > heightLimit) {
                        PointUtils.adjustPoint(chartSizeSizeOf3.width = computeRotatedDistance(heightLimit, f10, chartSizeSizeOf3.height), chartSizeSizeOf3.height, f10, chartSize2);
                    }
                    unresolved = 0;
                }
                // On a horizontal axis with custom labels, a rotated box at least half the plot
                // height is undone; resetting f10 to 0 also steers the later step code onto its
                // flat branch.
                if (isLogarithmic && axis.getCustomLabels() != null && chartSize2.height >= zoomPanController.rect.height * 0.5d) {
                    chartAxis2.rotationDegrees = 0.0f;
                    chartSize2.width = chartSizeSizeOf3.width;
                    chartSize2.height = chartSizeSizeOf3.height;
                    f10 = 0.0f;
                }
                break;
            // FORCED always applies the configured angle, then fits the rotated box within the
            // limits.
            case FORCED:
                chartSize2 = PointUtils.rotateSize(chartSizeSizeOf3, f10);
                if (f10 == 0.0f || f10 == 180.0f || f10 == 360.0f) {
                    if (!Float.isNaN(widthLimit) && chartSizeSizeOf3.width > widthLimit) {
                        chartSizeSizeOf3.width = widthLimit;
                        PointUtils.adjustPoint(widthLimit, chartSizeSizeOf3.height, f10, chartSize2);
                    }
                } else {
                    if ((isLogarithmic || chartAxis2 == chartRenderer3.renderState) && Float.isNaN(widthLimit)) {
                        if (chartSize2.height > heightLimit) {
                            PointUtils.adjustPoint(chartSizeSizeOf3.width = computeRotatedDistance(heightLimit, f10, chartSizeSizeOf3.height), chartSizeSizeOf3.height, f10, chartSize2);
                        }
                        break;
                    }
                    // A horizontal axis only has its rotated height capped at heightLimit, by
                    // shrinking the label width.
                    if (isLogarithmic && chartSize2.height > heightLimit) {
                        PointUtils.adjustPoint(chartSizeSizeOf3.width = computeRotatedDistance(heightLimit, f10, chartSizeSizeOf3.height), chartSizeSizeOf3.height, f10, chartSize2);
                    } else if (!isLogarithmic && (chartSize2.height > heightLimit || !Float.isNaN(widthLimit) && chartSize2.height > widthLimit)) {
                        float min = Math.min(chartSize2.height, heightLimit);
                        PointUtils.adjustPoint(chartSizeSizeOf3.width = computeRotatedDistance(!Float.isNaN(widthLimit) ? Math.min(min, widthLimit) : min, f10, chartSizeSizeOf3.height), chartSizeSizeOf3.height, f10, chartSize2);
                    }
                }
                // The label size is settled here, so the step comes from the branches near the end
                // that run when unresolved is 0.
                unresolved = 0;
                break;
            default:
                Preconditions.fail();
                return;
        }
        // Searches for the smallest whole step, starting at 1, at which the shown count iMax5 /
        // step fits within tickCount + 2 and AccountsDatabase.isPointInCone is false for that
        // spacing; the search stops at iMax5.
        if (unresolved != 0 && axis.scaleMode == ScaleMode.FORCED) {
            float step = (float) chartAxis2.getScale().getBandwidth();
            float f11 = 1.0f;
            while (true) {
                float count = iMax5;
                if (!(f11 <= count) || count / f11 <= iMax6 + 2 && !AccountsDatabase.isPointInCone(f11 * step, f10, chartSizeSizeOf3, chartSize2, isLogarithmic)) {
                    break;
                }
                f11 += 1.0f;
            }
            chartAxis2.step = f11;
            chartAxis2.rotationDegrees = f10;
        } else if (unresolved != 0 && axis.scaleMode == ScaleMode.AUTO) {
            float bandWidth;
            // Only band and point scales have a slot width; other scale types count 0, so the flat
            // case below can't apply to them.
            if (chartAxis2.getScale().scaleType == ScaleType.BAND) {
                bandWidth = (float) chartAxis2.getScale().getBandwidth();
            } else if (chartAxis2.getScale().scaleType == ScaleType.POINT) {
                bandWidth = (float) chartAxis2.getScale().getBandwidth();
            } else {
                bandWidth = 0.0f;
            }
            // When a flat label is narrower than one slot along the axis and all labels fit within
            // tickCount + 2, every label is shown flat.
            if ((isLogarithmic ? chartSizeSizeOf3.width : chartSizeSizeOf3.height) < bandWidth && iMax5 <= iMax6 + 2) {
                chartAxis2.step = 1.0d;
                chartAxis2.rotationDegrees = 0.0f;
            } else if (iMax5 <= iMax6 + 2) {
                chartAxis2.rotationDegrees = f10;
                float f13 = chartSizeSizeOf3.width;
                float f14 = chartSizeSizeOf3.height;
                double d2 = f10 * 0.017453292f;
                // Box of a w x h label turned by the angle: width |w cos| + |h sin| and height |w
                // sin| + |h cos|. Example: a 40x10 label at 90 degrees gives about 10x40.
                float fAbs = Math.abs(((float) Math.cos(d2)) * f13);
                float rotatedWidth = Math.abs(((float) Math.sin(d2)) * f14) + fAbs;
                float fAbs2 = Math.abs(f13 * ((float) Math.sin(d2)));
                chartSize2 = ChartSize.sizeOf(rotatedWidth, Math.abs(f14 * ((float) Math.cos(d2))) + fAbs2);
                float f15;
                // Widens the step one slot at a time while isPointInCone still reports true, up to
                // iMax5.
                for (f15 = 1.0f; f15 < iMax5 && AccountsDatabase.isPointInCone(f15 * bandWidth, f10, chartSizeSizeOf3, chartSize2, isLogarithmic); f15 += 1.0f) {
                }
                chartAxis2.step = f15;
                // Outside 0, 180 and 360 degrees, a box taller than heightLimit shrinks the label
                // width and is recomputed with the same formula.
                if (f10 != 0.0f && f10 != 180.0f && f10 != 360.0f && chartSize2.height > heightLimit) {
                    float fComputeRotatedDistance = computeRotatedDistance(heightLimit, f10, chartSizeSizeOf3.height);
                    chartSizeSizeOf3.width = fComputeRotatedDistance;
                    float f16 = chartSizeSizeOf3.height;
                    float fAbs4 = Math.abs(((float) Math.cos(d2)) * fComputeRotatedDistance);
                    chartSize2.width = Math.abs(((float) Math.sin(d2)) * f16) + fAbs4;
                    float fAbs5 = Math.abs(fComputeRotatedDistance * ((float) Math.sin(d2)));
                    chartSize2.height = Math.abs(f16 * ((float) Math.cos(d2))) + fAbs5;
                }
            } else {
                chartAxis2.rotationDegrees = 0.0f;
                float labelExtent;
                if (isLogarithmic) {
                    float labelWidth = chartSize2.width;
                    // Pads the label extent with three ChartConstants.toPx(1) units on a
                    // horizontal axis and two on a vertical one, which makes the spacing between
                    // labels.
                    labelExtent = 3.0F * ChartConstants.toPx(1) + labelWidth;
                } else {
                    float labelHeight = chartSize2.height;
                    labelExtent = 2.0F * ChartConstants.toPx(1) + labelHeight;
                }
                chartAxis2.step = computeStepSize(labelExtent, f7, iMax5, iMax6);
            }
        } else if (f10 != 0.0f && f10 != 180.0f && f10 != 360.0f) {
            double scaleValue;
            float bandWidth2;
            if (chartAxis2.getScale().scaleType == ScaleType.BAND) {
                scaleValue = chartAxis2.getScale().getBandwidth();
                bandWidth2 = (float) scaleValue;
            } else if (chartAxis2.getScale().scaleType != ScaleType.POINT) {
                bandWidth2 = 0.0f;
            } else {
                scaleValue = chartAxis2.getScale().getBandwidth();
                bandWidth2 = (float) scaleValue;
            }
            float f17 = 1.0f;
            while (true) {
                float count = iMax5;
                // Stops at the first step where isPointInCone is false and the shown count fits
                // within tickCount + 2, or at iMax5.
                if (!(f17 < count) || !AccountsDatabase.isPointInCone(f17 * bandWidth2, f10, chartSizeSizeOf3, chartSize2, isLogarithmic) && count / f17 <= iMax6 + 2) {
                    break;
                }
                f17 += 1.0f;
            }
            chartAxis2.step = f17;
        } else {
            float labelExtent;
            if (isLogarithmic) {
                float labelWidth = chartSize2.width;
                labelExtent = 3.0F * ChartConstants.toPx(1) + labelWidth;
            } else {
                float labelHeight = chartSize2.height;
                labelExtent = 2.0F * ChartConstants.toPx(1) + labelHeight;
            }
            chartAxis2.step = computeStepSize(labelExtent, f7, iMax5, iMax6);
        }
        // Same rounding and pool hand-back as the polar path, this time for the cartesian sizes.
        chartAxis2.gridScale = (float) Math.rint(chartSizeSizeOf3.width);
        chartAxis2.markerScale = (float) Math.rint(chartSizeSizeOf3.height);
        chartAxis2.labelScale = (float) Math.rint(chartSize2.width);
        chartAxis2.lineScale = (float) Math.rint(chartSize2.height);
        ObjectPool releasePool = ChartSize.pool;
        releasePool.accepts(chartSize2);
        releasePool.accepts(chartSizeSizeOf3);
    }

    // No interface in the tree declares this role's member and nothing calls it; its type is left open.
    public Object getConstraints() {
        return null;
    }

    /**
     * Uses Compose's space-between placement, filling iArr2 with positions for the sizes in iArr.
     * For right-to-left layouts the reverse flag mirrors the order, so the first item lands at the
     * right edge.
     */
    @Override
    public void arrangeHorizontal(DensityScale densityscale, int i, int[] iArr, LayoutDirection layoutdirection2, int[] iArr2) {
        if (layoutdirection2 == LayoutDirection.Ltr) {
            androidx.compose.foundation.layout.Arrangement.INSTANCE.placeSpaceBetween$foundation_layout_release(i, iArr, iArr2, false);
        } else {
            androidx.compose.foundation.layout.Arrangement.INSTANCE.placeSpaceBetween$foundation_layout_release(i, iArr, iArr2, true);
        }
    }

    /**
     * `throw null` throws NullPointerException every time this is called.
     */
    // As getConstraints: a role member no interface declares and nothing calls.
    public Object measure(Object contextSnapshot, CoroutineContext coroutinecontext) {
        throw null;
    }

    @Override
    public void linetoAbs(float f, float f2) {
    }

    @Override
    public void linetoHorizontalAbs(float f) {
    }

    @Override
    public void linetoHorizontalRel(float f) {
    }

    @Override
    public void linetoRel(float f, float f2) {
    }

    @Override
    public void linetoVerticalAbs(float f) {
    }

    @Override
    public void linetoVerticalRel(float f) {
    }

    @Override
    public void movetoAbs(float f, float f2) {
    }

    @Override
    public void movetoRel(float f, float f2) {
    }

    /**
     * Compares by identity only, so two equal but distinct objects count as unequal.
     */
    @Override
    public boolean areEqual(Object obj, Object obj2) {
        return obj == obj2;
    }

    /**
     * Packs the start and end offsets of the paragraph of the text at offset i into one long.
     */
    @Override
    public long rangeAt(androidx.compose.foundation.text.selection.SelectableInfo valueHolder2, int i) {
        String string = valueHolder2.getInputText();
        return androidx.compose.foundation.text.StringHelpersKt.getParagraphBoundary(string, i);
    }

    /**
     * Opens the database and stores it in ExternalKitDb.b. The preference flag is switched to
     * decrypted only after the migration returns, so a later call retries a migration that did not
     * finish.
     */
    public ExternalKitDb openDatabase(Context context) {
        ExternalKitDb externalKitDb;
        // A missing key reads as 0; only the stored ENCRYPTED state takes the conversion branch.
        if (context.getSharedPreferences("iamextnlib.properties", 0).getInt("used_sqlcipher", 0) == EncryptionState2.ENCRYPTED.getState()) {
            SqlCipherDatabaseManager sqlCipherDatabaseManager = SqlCipherDatabaseManager.INSTANCE;
            // The encrypted database is opened with the same migration and main-thread setting as
            // the plain one, before the conversion call below.
            ExternalKitDb secureDb = (ExternalKitDb) sqlCipherDatabaseManager.open(context, ExternalKitDb.class, "external_kit_secure.db",
                    "external_kit_plain.db", new EncryptionConfig(),
                    builder -> builder.allowMainThreadQueries().addMigrations(Account2.MIGRATION));
            externalKitDb = (ExternalKitDb) sqlCipherDatabaseManager.migrateToPlaintext(context, ExternalKitDb.class, "external_kit_secure.db", "external_kit_plain.db",
                    builder -> builder.allowMainThreadQueries().addMigrations(Account2.MIGRATION));
            // Recording DECRYPTED makes later calls take the plain branch; apply() writes the
            // preference asynchronously.
            int state2 = EncryptionState2.DECRYPTED.getState();
            context.getSharedPreferences("iamextnlib.properties", 0).edit().putInt("used_sqlcipher", state2).apply();
        } else {
            // The application context keeps the database from holding on to a shorter-lived
            // context.
            Context applicationContext = context.getApplicationContext();
            androidx.room.RoomDatabase.Builder<ExternalKitDb> databaseBuilderDatabaseBuilder = androidx.room.Room.databaseBuilder(applicationContext, ExternalKitDb.class, "external_kit_plain.db");
            // Room rejects queries on the main thread unless this is set.
            databaseBuilderDatabaseBuilder.allowMainThreadQueries();
            databaseBuilderDatabaseBuilder.addMigrations(Account2.MIGRATION);
            externalKitDb = databaseBuilderDatabaseBuilder.build();
        }
        // The opened database is published in the static field, which is then read back.
        ExternalKitDb.b = externalKitDb;
        ExternalKitDb current = ExternalKitDb.b;
        // If the field reads null, a fresh plain database is built under this object's lock and
        // returned without being stored.
        if (current == null) {
            ExternalKitDb fallbackDb;
            synchronized (this) {
                Context applicationContext = context.getApplicationContext();
                androidx.room.RoomDatabase.Builder<ExternalKitDb> databaseBuilderDatabaseBuilder = androidx.room.Room.databaseBuilder(applicationContext, ExternalKitDb.class, "external_kit_plain.db");
                databaseBuilderDatabaseBuilder.allowMainThreadQueries();
                databaseBuilderDatabaseBuilder.addMigrations(Account2.MIGRATION);
                fallbackDb = databaseBuilderDatabaseBuilder.build();
            }
            return fallbackDb;
        }
        return current;
    }

    @Override
    public void startPath() {
    }

    @Override
    public ByteReadChannel consumeChannel(ByteReadChannel channelhandle, CoroutineContext coroutinecontext) {
        throw null;
    }

    /**
     * KIND_4 returns -1 without touching the task; every other kind requires a completed task and
     * turns its Bundle into a registration string or an IOException.
     */
    @Override
    public Object then(Task task) {
        try {
            switch (this.kind) {
                case 4:
                    return -1;
                default:
                    {
                        Task taskResult = task;
                        Object result;
                        // The outcome is read through the task's public getters (each takes the task's own lock).
                        synchronized (taskResult) {
                            // Calling this before the task completes is a precondition failure.
                            Checks.checkState("Task is not yet complete", taskResult.isComplete());
                            if (taskResult.isCanceled()) {
                                throw new CancellationException("Task is already canceled.");
                            }
                            // isInstance on a null exception is false, so a task that succeeded
                            // goes on to read its result.
                            boolean instance = IOException.class.isInstance(taskResult.getException());
                            Exception exception = taskResult.getException();
                            if (instance) {
                                // An IOException failure is rethrown as is, so callers see the
                                // same error type as the bundle checks below.
                                throw (Throwable) IOException.class.cast(exception);
                            }
                            if (exception != null) {
                                // Other failures are wrapped in RuntimeExecutionException, keeping
                                // the original as the cause.
                                throw new com.google.android.gms.tasks.RuntimeExecutionException(exception);
                            }
                            result = taskResult.getResult();
                        }
                        BaseBundle bundle = (Bundle) result;
                        String s = null;
                        if (bundle != null) {
                            // A "registration_id" is returned first; failing that, the
                            // "unregistered" value. With neither, an "RST" error maps to
                            // INSTANCE_ID_RESET, any other error string is passed on as is, and a
                            // bundle with no error is logged and reported as
                            // SERVICE_NOT_AVAILABLE, each thrown as an IOException.
                            String string = bundle.getString("registration_id");
                            if (string == null) {
                                string = bundle.getString("unregistered");
                                if (string == null) {
                                    String error = bundle.getString("error");
                                    if (!"RST".equals(error)) {
                                        if (error != null) {
                                            throw new IOException(error);
                                        }
                                        String bundleText = String.valueOf(bundle);
                                        // 21 is the length of "Unexpected response: ", so the
                                        // builder never needs to grow.
                                        int capacity = bundleText.length() + 21;
                                        Log.w("FirebaseInstanceId",
                                                new StringBuilder(capacity).append("Unexpected response: ").append(bundleText)
                                                .toString(), new Throwable());
                                        throw new IOException("SERVICE_NOT_AVAILABLE");
                                    }
                                    throw new IOException("INSTANCE_ID_RESET");
                                }
                            }
                            s = string;
                        } else {
                            // A null bundle is reported as SERVICE_NOT_AVAILABLE.
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                        return s;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, so callers receive the checked IOException even though then
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kinds 7, 9, 11 and 16 get fixed names; kind 16 is reached only through the public int
     * constructor, since no constant here uses it. Other kinds use Object's class-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "coil.request.NullRequestData";
            case 9:
                return "ReferentialEqualityPolicy";
            case 11:
                return "Start";
            case 16:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    /**
     * Vertical placement takes no layout direction and always runs top to bottom.
     */
    @Override
    public void arrangeVertical(DensityScale densityscale, int i, int[] iArr, int[] iArr2) {
        androidx.compose.foundation.layout.Arrangement.INSTANCE.placeSpaceBetween$foundation_layout_release(i, iArr, iArr2, false);
    }

    @Override
    public ByteReadChannel selectSend(ByteReadChannel channelhandle, CoroutineContext coroutinecontext) {
        throw null;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so javac accepts rethrowing any
        // Throwable. The method never returns; its RuntimeException return type only lets callers
        // write throw sneakyThrow(x) to end the path.
        throw (T) thrown;
    }
}

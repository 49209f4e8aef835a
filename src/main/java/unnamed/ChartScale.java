/*
 * Maps chart data values to screen x positions and back, through one of several scale kinds chosen
 * by scaleType. setScaleType creates the matching scale object, and setData then loads domain and
 * range into it, so a type must be set before data for the data to land anywhere. setPadding and
 * setOffset tune the scale afterwards. Each forward mapping turns a scale position p into the
 * point (p, 0), applies baseTransform and then viewTransform, and keeps the x coordinate;
 * getValueAt undoes both transforms in reverse order before looking the position up.
 */
package unnamed;

import com.zoho.charts.plot.utils.MPPointD;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChartScale {

    /**
     * Selects which scale field the mapping methods read. The no-argument constructor sets ORDINAL
     * without creating ordinalScale.
     */
    public ScaleType scaleType;
    /**
     * Read by measure, which subtracts it twice from the distance; setPadding also forwards it to
     * the point or band scale.
     */
    public double padding;

    /**
     * A null argument to mapValue or mapToScreen falls back to the first entry here, so an empty
     * domain makes those calls throw IndexOutOfBoundsException.
     */
    public List domain;
    /**
     * For point, band and polar point scales, setData reads only entries 0 and 1, as start and
     * end.
     */
    public List range;
    /**
     * Applied second in every forward mapping and undone first in getValueAt. setOffset resets it
     * before adding its x shift.
     */
    public final ChartListener viewTransform;
    /**
     * Applied first to each scale position, before viewTransform, and inverted last in getValueAt.
     */
    public ChartListener baseTransform;
    public double offset;
    public SliderRangeState polarLinearScale;

    public PolarPointScale polarPointScale;
    public SeriesImpl linearMapper;

    public RangeScaler bandScale;

    public RangeScaler pointScale;

    public ChartBuilder2 ordinalScale;
    /**
     * Number of placeholder keys put on each side of point and band domains by setData. It is 0
     * unless assigned, and it only affects data loaded after it is set.
     */
    public int dummyCount;

    /**
     * Delegates to the no-argument constructor for the transforms, then creates the scale for
     * scaleType before setData fills it. In the other order setData would find a null scale and
     * load nothing.
     */
    public ChartScale(ArrayList domain, ArrayList range, ScaleType scaleType) {
        this();
        this.domain = domain;
        this.range = range;
        this.setScaleType(scaleType);
        this.setData(domain, range);
    }

    // Surrounds the list with dummyCount placeholder entries on each side.
    public static ArrayList withDummyPadding(int dummyCount, List list) {
        // Placeholders are numbered straight through, so none repeat: dummyCount 2 and [a, b] give
        // DUMMYDOMAIN1, DUMMYDOMAIN2, a, b, DUMMYDOMAIN3, DUMMYDOMAIN4. With dummyCount 0 the
        // result is a plain copy of list.
        ArrayList result = new ArrayList();
        for (int i = 1; i <= dummyCount; i++) {
            result.add("DUMMYDOMAIN" + i);
        }

        for (Object element : list) {
            result.add(element);
        }

        for (int i = dummyCount + 1; i <= dummyCount + dummyCount; i++) {
            result.add("DUMMYDOMAIN" + i);
        }

        return result;
    }

    public final void setOffset(double offset) {
        this.offset = offset;
        ChartListener viewTransform = this.viewTransform;
        // Resetting before translating means each call applies its offset to a freshly reset
        // transform instead of stacking it on the previous call's shift.
        viewTransform.reset();
        viewTransform.translate(offset, (double) 0);
    }

    public final void setPadding(double padding) {
        // The value is always stored. Only POINT and BAND forward it, through
        // NormalizedFraction.clamp, followed by recalculate. POINT writes it into slope, which
        // getValueAt uses as the edge inset; BAND writes it into padding.
        this.padding = padding;
        ScaleType scaleType = this.scaleType;
        switch (scaleType) {
            case LINEAR:
            case ORDINAL:
            case DATETIME:
            case POLAR_LINEAR:
            default: {
                return;
            }
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                if (pointScale != null) {
                    pointScale.slope = NormalizedFraction.clamp(padding);
                    pointScale.recalculate();
                }
                return;
            }
            case POLAR_POINT: {
                return;
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                if (bandScale != null) {
                    bandScale.padding = NormalizedFraction.clamp(padding);
                    bandScale.recalculate();
                }
                return;
            }
        }
    }

    public final void setScaleType(ScaleType scaleType) {
        // Creates only the scale object for the new type and leaves the other scale fields as they
        // were. POINT starts with padding 1.0 and recalculates at once, and BAND keeps RangeScaler
        // defaults. defaultConfig is used only by LINEAR and DATETIME.
        this.scaleType = scaleType;
        DoubleRange defaultConfig = DoubleRange.defaultRange;
        ScaleType type = scaleType;
        switch (type) {
            case ORDINAL: {
                this.ordinalScale = new ChartBuilder2(15);
                return;
            }
            case LINEAR:
            case DATETIME: {
                NumberInterpolator function = NumberInterpolator.INSTANCE;
                UninterpolateNumberFunction function2 = UninterpolateNumberFunction.INSTANCE;
                this.linearMapper = new SeriesImpl(function, function2, defaultConfig);
                return;
            }
            case BAND: {
                this.bandScale = new RangeScaler();
                return;
            }
            case POINT: {
                RangeScaler pointScale1 = new RangeScaler();
                pointScale1.padding = 1.0;
                pointScale1.recalculate();
                this.pointScale = pointScale1;
                return;
            }
            case POLAR_LINEAR: {
                NumberInterpolator function1 = NumberInterpolator.INSTANCE;
                UninterpolateNumberFunction function21 = UninterpolateNumberFunction.INSTANCE;
                this.polarLinearScale = new SliderRangeState();
                return;
            }
            case POLAR_POINT: {
                this.polarPointScale = new PolarPointScale();
                return;
            }
            default: {
                ErrorReporter2.unexpectedBranch();
                return;
            }
        }
    }

    public final void setData(List domain, List range) {
        // Stores both lists, then loads them into the current type's scale. If that scale was
        // never created, nothing else happens. Each loading step is followed by its own
        // recalculate or refresh.
        this.domain = domain;
        this.range = range;
        ScaleType scaleType = this.scaleType;
        switch (scaleType) {
            default: {
                ErrorReporter2.unexpectedBranch();
                return;
            }
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                if (pointScale != null) {
                    // Point and band scales get the dummy-padded domain, so their keys include the
                    // placeholder labels.
                    ArrayList withDummy = withDummyPadding(this.dummyCount, domain);
                    pointScale.buffer.setItems(withDummy);
                    pointScale.recalculate();
                }

                RangeScaler pointScale1 = this.pointScale;
                if (pointScale1 != null) {
                    // A range with fewer than two entries throws IndexOutOfBoundsException here.
                    // The same holds in the polar point and band branches.
                    Double doubleOrNaN = UiUtils.toDoubleOrNaN(range.get(0));
                    Double doubleOrNaN1 = UiUtils.toDoubleOrNaN(range.get(1));
                    pointScale1.range = new ValueRange(doubleOrNaN, doubleOrNaN1);
                    pointScale1.recalculate();
                    return;
                }
                return;
            }
            case POLAR_POINT: {
                PolarPointScale polarPointScale = this.polarPointScale;
                if (polarPointScale != null) {
                    // The polar point scale receives the domain without dummy padding.
                    polarPointScale.data.setItems(domain);
                    polarPointScale.refresh();
                }

                PolarPointScale polarPointScale1 = this.polarPointScale;
                if (polarPointScale1 != null) {
                    Double doubleOrNaN2 = UiUtils.toDoubleOrNaN(range.get(0));
                    Double doubleOrNaN3 = UiUtils.toDoubleOrNaN(range.get(1));
                    polarPointScale1.bounds = new ValueRange(doubleOrNaN2, doubleOrNaN3);
                    polarPointScale1.refresh();
                    return;
                }
                return;
            }
            case LINEAR:
            case DATETIME: {
                ChartSeries chartSeries = this.linearMapper;
                if (chartSeries != null) {
                    chartSeries.setDomain(domain);
                }

                ChartSeries chartSeries1 = this.linearMapper;
                if (chartSeries1 != null) {
                    chartSeries1.setRange(range);
                    return;
                }
                return;
            }
            case ORDINAL: {
                ChartBuilder2 chartBuilder = this.ordinalScale;
                if (chartBuilder != null) {
                    // For ORDINAL, the domain becomes the items of the builder's data holder and
                    // the range becomes its values.
                    Object data = (Object) chartBuilder.data;
                    ((DataHolder) data).setItems(domain);
                }

                ChartBuilder2 chartBuilder1 = this.ordinalScale;
                if (chartBuilder1 != null) {
                    chartBuilder1.setValues(range);
                    return;
                }
                return;
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                if (bandScale != null) {
                    ArrayList withDummy1 = withDummyPadding(this.dummyCount, domain);
                    bandScale.buffer.setItems(withDummy1);
                    bandScale.recalculate();
                }

                RangeScaler bandScale1 = this.bandScale;
                if (bandScale1 != null) {
                    Double doubleOrNaN4 = UiUtils.toDoubleOrNaN(range.get(0));
                    Double doubleOrNaN5 = UiUtils.toDoubleOrNaN(range.get(1));
                    bandScale1.range = new ValueRange(doubleOrNaN4, doubleOrNaN5);
                    bandScale1.recalculate();
                    return;
                }
                return;
            }
            case POLAR_LINEAR: {
                ChartSeries polarLinearScale = this.polarLinearScale;
                if (polarLinearScale != null) {
                    polarLinearScale.setDomain(domain);
                }

                ChartSeries polarLinearScale1 = this.polarLinearScale;
                if (polarLinearScale1 != null) {
                    polarLinearScale1.setRange(range);
                    return;
                }
                return;
            }
        }
    }

    public ChartScale() {
        // Every scale field stays null here, so any mapping before setScaleType fails its
        // getClass() null check. Padding starts at 0.
        this.scaleType = ScaleType.ORDINAL;
        this.viewTransform = new ChartListener();
        this.domain = new ArrayList();
        this.range = new ArrayList();
        this.padding = 0.0f;
        this.baseTransform = new ChartListener();
    }

    public final double mapToScreen(Object value) {
        // Takes the band path whenever bandScale is non-null, even after scaleType has changed,
        // because setScaleType never clears it. This path maps the raw valueFor result, without
        // the half of bandScale.scale that mapValue adds for BAND.
        RangeScaler bandScale = this.bandScale;
        if (bandScale != null) {
            double d0 = bandScale.valueFor(value == null ? this.domain.get(0) : value);
            ChartListener chartListener = this.baseTransform;
            // Applies baseTransform to the point (d0, 0): scaleX and translateX give the new x,
            // skewY and translateY the new y. Only x is kept after the view transform.
            double d1 = chartListener.skewX * 0.0 + chartListener.scaleX * d0 + chartListener.translateX;
            double d2 = 0.0 * chartListener.scaleY + d0 * chartListener.skewY + chartListener.translateY;
            MPPointD anchor = new MPPointD(d1, d2);
            return this.viewTransform.transform(anchor).x;
        }
        return this.mapValue(value);
    }

    public final double mapValue(Object d) {
        Object value = d;

        // Null stands for the first domain entry, so an empty domain throws here.
        if (d == null) {
            value = this.domain.get(0);
        }

        ScaleType scaleType = this.scaleType;
        ScaleType type = scaleType;
        double r = 0;
        switch (type) {
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                // getClass() acts as a null check: it throws NullPointerException when no scale
                // exists for this type.
                pointScale.getClass();
                r = pointScale.valueFor(value);
                break;
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                bandScale.getClass();
                // For BAND the position is moved from valueFor's result by half of
                // bandScale.scale.
                r = bandScale.valueFor(value) + bandScale.scale / 2.0;
                break;
            }
            case POLAR_POINT: {
                PolarPointScale polarPointScale = this.polarPointScale;
                polarPointScale.getClass();
                double defaultPosition = polarPointScale.defaultPosition;
                ArrayList positions = polarPointScale.positions;
                // A key missing from indexMap, or an empty positions list, falls back to
                // defaultPosition. centerOffset is added in every case.
                Integer domainIndex = (Integer) (polarPointScale.data.indexMap).get(value);
                double position;
                if (domainIndex != null) {
                    int index = domainIndex;
                    position = !positions.isEmpty() ? ((Number) positions.get(index)).doubleValue() : defaultPosition;
                } else {
                    position = defaultPosition;
                }
                r = position + polarPointScale.centerOffset;
                break;
            }
            case DATETIME:
            case LINEAR: {
                ChartSeries linearMapper = this.linearMapper;
                linearMapper.getClass();
                r = ((Number) linearMapper.getValueAt(UiUtils.toDoubleOrNaN(value))).doubleValue();
                break;
            }
            case POLAR_LINEAR: {
                SliderRangeState polarLinearScale = this.polarLinearScale;
                polarLinearScale.getClass();
                r = polarLinearScale.withOffset(UiUtils.toDoubleOrNaN(value));
                break;
            }
            case ORDINAL: {
                ChartBuilder2 ordinalScale = this.ordinalScale;
                ordinalScale.getClass();
                // The lookup result must be a Double. A missing entry fails the null check, and
                // any other type fails the cast.
                Object ordinal = ordinalScale.lookup(value);
                ordinal.getClass();
                r = (Double) ordinal;
                break;
            }
            default:
                ErrorReporter2.unexpectedBranch();
                return 0.0;
        }

        // This is the same base-then-view mapping as in mapToScreen, keeping x.
        ChartListener chartListener = this.baseTransform;
        double r1 = chartListener.skewX * 0.0 + chartListener.scaleX * r + chartListener.translateX;
        double r2 = 0.0 * chartListener.scaleY + r * chartListener.skewY + chartListener.translateY;
        MPPointD anchor = new MPPointD(r1, r2);
        return this.viewTransform.transform(anchor).x;
    }

    public final double getBandwidth() {
        // Measures step as a screen length. Both 0 and step go through baseTransform and
        // viewTransform, and the x difference is returned, so a shift both points share cancels.
        // For example, with base scaleX 2 and translateX 5, a step of 10 maps to 25 and 0 maps to
        // 5, a width of 20 before the view transform. Types without a step give r = 0, so both
        // points coincide and the result is 0.
        ScaleType type = this.scaleType;
        ScaleType scaleType = type;
        double r;
        switch (scaleType) {
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                pointScale.getClass();
                r = pointScale.step;
                break;
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                bandScale.getClass();
                r = bandScale.step;
                break;
            }
            case POLAR_POINT: {
                PolarPointScale polarPointScale = this.polarPointScale;
                polarPointScale.getClass();
                r = polarPointScale.step;
                break;
            }
            case DATETIME:
            case POLAR_LINEAR:
            case LINEAR:
            case ORDINAL:
                r = 0.0;
                break;
            default:
                ErrorReporter2.unexpectedBranch();
                return 0.0;
        }

        double size = r + 0.0;
        ChartListener chartListener = this.baseTransform;
        double originX = chartListener.skewX * 0.0 + chartListener.scaleX * 0.0 + chartListener.translateX;
        double originY = chartListener.scaleY * 0.0 + chartListener.skewY * 0.0 + chartListener.translateY;
        MPPointD anchor = new MPPointD(originX, originY);
        ChartListener a = this.viewTransform;
        MPPointD anchor1 = a.transform(anchor);
        ChartListener chartListener1 = this.baseTransform;
        double r2 = chartListener1.skewX * 0.0 + chartListener1.scaleX * size + chartListener1.translateX;
        double r3 = 0.0 * chartListener1.scaleY + size * chartListener1.skewY + chartListener1.translateY;
        MPPointD anchor2 = new MPPointD(r2, r3);
        return a.transform(anchor2).x - anchor1.x;
    }

    public final double getOffset() {
        // Measured the same way as getBandwidth, but the length is scale for POINT and BAND and
        // delta for POLAR_POINT. Other types give 0.
        ScaleType type = this.scaleType;
        ScaleType scaleType = type;
        double r;
        switch (scaleType) {
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                pointScale.getClass();
                r = pointScale.scale;
                break;
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                bandScale.getClass();
                r = bandScale.scale;
                break;
            }
            case POLAR_POINT: {
                PolarPointScale polarPointScale = this.polarPointScale;
                polarPointScale.getClass();
                r = polarPointScale.delta;
                break;
            }
            case DATETIME:
            case POLAR_LINEAR:
            case LINEAR:
            case ORDINAL:
                r = 0.0;
                break;
            default:
                ErrorReporter2.unexpectedBranch();
                return 0.0;
        }

        double size = r + 0.0;
        ChartListener chartListener = this.baseTransform;
        double originX = chartListener.skewX * 0.0 + chartListener.scaleX * 0.0 + chartListener.translateX;
        double originY = chartListener.scaleY * 0.0 + chartListener.skewY * 0.0 + chartListener.translateY;
        MPPointD anchor = new MPPointD(originX, originY);
        ChartListener a = this.viewTransform;
        MPPointD anchor1 = a.transform(anchor);
        ChartListener chartListener1 = this.baseTransform;
        double r1 = chartListener1.skewX * 0.0 + chartListener1.scaleX * size + chartListener1.translateX;
        double r2 = 0.0 * chartListener1.scaleY + size * chartListener1.skewY + chartListener1.translateY;
        MPPointD anchor2 = new MPPointD(r1, r2);
        return a.transform(anchor2).x - anchor1.x;
    }

    /**
     * The screen length of a domain distance (the tick calculators' measure of one step). Maps
     * d - 2 * padding and 0 through mapValue, then uses both results as y coordinates at x 0.
     * Returns their absolute vertical distance on screen. For example, d 30 with padding 5 maps
     * 20.
     */
    public final double measure(double d) {
        double padding = this.padding;
        double r = this.mapValue(d - (double) 2 * padding);
        double t = this.mapValue((double) 0);
        // Both mapValue results have already passed through both transforms. Here they go through
        // them again, now as the second coordinate of the point (0, value), because skewX and
        // scaleY multiply the value.
        ChartListener chartListener = this.baseTransform;
        double r1 = chartListener.skewX * t + chartListener.scaleX * 0.0 + chartListener.translateX;
        double r2 = t * chartListener.scaleY + chartListener.skewY * 0.0 + chartListener.translateY;
        MPPointD anchor = new MPPointD(r1, r2);
        ChartListener a = this.viewTransform;
        MPPointD origin = a.transform(anchor);
        ChartListener chartListener1 = this.baseTransform;
        double r3 = chartListener1.skewX * r + chartListener1.scaleX * 0.0 + chartListener1.translateX;
        double r4 = r * chartListener1.scaleY + 0.0 * chartListener1.skewY + chartListener1.translateY;
        MPPointD anchor1 = new MPPointD(r3, r4);
        return Math.abs(a.transform(anchor1).y - origin.y);
    }

    public final Object getValueAt(double d) {
        // Undo the view transform, then the base transform.
        ChartListener viewTransform = this.viewTransform;
        // Treats d as the screen point (d, 0). Each transform is inverted by solving its 2x2
        // linear part with the determinant. A zero determinant yields infinite or NaN coordinates,
        // not an exception.
        double dx = d - viewTransform.translateX;
        double dy = 0.0 - viewTransform.translateY;
        double scaleX = viewTransform.scaleX;
        double scaleY = viewTransform.scaleY;
        double skewY = viewTransform.skewY;
        double skewX = viewTransform.skewX;
        double determinant = scaleX * scaleY - skewY * skewX;
        MPPointD anchor = new MPPointD((scaleY * dx - skewX * dy) / determinant, (dy * scaleX - dx * skewY) / determinant);
        ChartListener baseTransform = this.baseTransform;
        double dx1 = anchor.x - baseTransform.translateX;
        double dy1 = anchor.y - baseTransform.translateY;
        double scaleX1 = baseTransform.scaleX;
        double scaleY1 = baseTransform.scaleY;
        double skewY1 = baseTransform.skewY;
        double skewX1 = baseTransform.skewX;
        double determinant1 = scaleX1 * scaleY1 - skewY1 * skewX1;
        double position = new MPPointD((scaleY1 * dx1 - skewX1 * dy1) / determinant1, (dy1 * scaleX1 - dx1 * skewY1) / determinant1).x;

        ScaleType scaleType = this.scaleType;
        // index starts at 0, so positions before the first inset select the first key.
        int index = 0;
        switch (scaleType) {
            case POINT: {
                RangeScaler pointScale = this.pointScale;
                pointScale.getClass();
                DataHolder data = pointScale.buffer;
                int size = (data.keys).size();
                double end = pointScale.range.end.doubleValue();
                double start = pointScale.range.start.doubleValue();
                ValueRange bounds = pointScale.range;
                double min = (end < start ? bounds.end : bounds.start).doubleValue();
                double end1 = pointScale.range.end.doubleValue();
                double start1 = pointScale.range.start.doubleValue();
                ValueRange bounds1 = pointScale.range;
                double max = (end1 > start1 ? bounds1.end : bounds1.start).doubleValue();
                double fraction = pointScale.slope;
                double step = pointScale.step;
                // min and max are the smaller and larger range ends, and inset is slope times
                // step. For example, with range 0 to 100, step 20 and slope 0.5, the inset is 10:
                // position 5 gives index 0, position 95 gives the last key, and position 55 gives
                // floor(45 / 20) = 2.
                double inset = fraction * step;
                if (!(position < inset + min)) {
                    if (position > max - inset) {
                        index = size - 1;
                    } else {
                        index = (int) Math.floor((position - min - inset) / step);
                    }
                }
                // The keys include any dummy placeholders added by setData, so the result can be a
                // DUMMYDOMAIN label. An empty buffer throws here.
                return (data.keys).get(index);
            }
            case BAND: {
                RangeScaler bandScale = this.bandScale;
                bandScale.getClass();
                DataHolder data = bandScale.buffer;
                int size = (data.keys).size();
                double end = bandScale.range.end.doubleValue();
                double start = bandScale.range.start.doubleValue();
                ValueRange bounds = bandScale.range;
                double min = (end < start ? bounds.end : bounds.start).doubleValue();
                double end1 = bandScale.range.end.doubleValue();
                double start1 = bandScale.range.start.doubleValue();
                ValueRange bounds1 = bandScale.range;
                double max = (end1 > start1 ? bounds1.end : bounds1.start).doubleValue();
                // The band inset reads slope, which setPadding writes only for POINT scales.
                double fraction = bandScale.slope;
                double step = bandScale.step;
                double inset = fraction * step;
                if (!(position < inset + min)) {
                    if (position > max - inset) {
                        index = size - 1;
                    } else {
                        index = (int) Math.floor((position - min - inset) / step);
                    }
                }
                return (data.keys).get(index);
            }
            case POLAR_POINT: {
                PolarPointScale polarPointScale = this.polarPointScale;
                polarPointScale.getClass();
                DataHolder data = polarPointScale.data;
                int size = (data.keys).size();
                // POLAR_POINT uses bounds start and end as stored, without ordering them, and its
                // inset is always 0.
                double start = polarPointScale.bounds.start.doubleValue();
                double end = polarPointScale.bounds.end.doubleValue();
                double step = polarPointScale.step;
                double inset = 0.0 * step;
                if (!(position < inset + start)) {
                    if (position > end - inset) {
                        index = size - 1;
                    } else {
                        index = (int) Math.floor((position - start - inset) / step);
                    }
                }
                return (data.keys).get(index);
            }
            case DATETIME:
            case LINEAR: {
                ChartSeries series = this.linearMapper;
                series.getClass();
                // Continuous types return the mapper's inverse of the position rather than a
                // domain key.
                return series.invert(position);
            }
            case POLAR_LINEAR: {
                ChartSeries polarLinearScale = this.polarLinearScale;
                polarLinearScale.getClass();
                return polarLinearScale.invert(position);
            }
            case ORDINAL: {
                ChartBuilder2 ordinalScale = this.ordinalScale;
                ordinalScale.getClass();
                // The raw position is the lookup key here. A missing entry fails the null check,
                // and a non-Double result fails the cast.
                Object ordinal = ordinalScale.lookup(position);
                ordinal.getClass();
                return (Double) ordinal;
            }
            default:
                ErrorReporter2.unexpectedBranch();
                return null;
        }
    }
}

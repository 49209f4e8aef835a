/*
 * Turns the largest marker size of one series type from pixels into axis units and applies it as
 * padding. adjustRange keeps only the visible data points of seriesType and finds their largest
 * marker extent. It then converts that extent for the x axis and for each enabled y axis, passing
 * the results to setHorizontalPadding and setAxisPadding. Mode 0 takes the extent from the series
 * layout's marker size, plus the stroke width for bubbles. Any other mode takes it from each
 * point's MarkerSeriesRenderer style. seriesType must be set before adjustRange runs.
 */
package unnamed;

import java.util.ArrayList;

public final class ChartRangeAdjuster extends AxisRangeCalculator {
    /**
     * Series type whose points are measured; adjustRange dereferences it without a null guard, so
     * a null value throws.
     */
    public ChartType seriesType;
    /**
     * 0 selects layout-based marker sizing; any other value selects per-renderer marker sizing.
     */
    public final int mode;

    public ChartRangeAdjuster(int i3) {
        this.mode = i3;
    }

    @Override
    public final void adjustRange(PlotBase chartRenderer3, float f16) {
        int i3 = this.mode;
        // Starts at -Float.MAX_VALUE so the first measured extent always replaces it; the non-zero
        // mode checks this value to detect that nothing was measured.
        float f19 = -3.4028235E38f;
        switch (i3) {
            case 0: {
                ChartType chartType = this.seriesType;
                ZoomPanController model = chartRenderer3.zoomPan;
                DataSet2 dataSet2 = chartRenderer3.config.dataSet;
                dataSet2.getClass();
                ArrayList arrayList = (ArrayList) dataSet2.entries;
                arrayList.getClass();
                chartType.getClass();
                // Keeps only the visible points of the requested type, in dataset order.
                ArrayList arrayList2 = new ArrayList();
                for (DataPoint dataPoint2 : (ArrayList<DataPoint>) arrayList) {
                    if (dataPoint2.visible && dataPoint2.chartType == chartType) {
                        arrayList2.add(dataPoint2);
                    }
                }
                // Mode 0 needs a layout entry for the type; without one, or with no matching
                // points, no padding is set.
                SeriesLayout seriesLayout = (SeriesLayoutImpl) chartRenderer3.config.plotOptions.seriesLayouts.get(chartType);
                if (!arrayList2.isEmpty() && seriesLayout != null) {
                    for (DataPoint point : (ArrayList<DataPoint>) arrayList2) {
                        ChartType chartType2 = ChartType.BUBBLE;
                        // Stroke width counts only for bubble series whose renderer is a
                        // BubbleRenderer with a style; otherwise it stays 0.
                        int i16 = 0;
                        if (chartType == chartType2) {
                            IamHelper renderer = point.renderer;
                            ShapeSeriesRenderer shapeRenderer;
                            if (renderer instanceof BubbleRenderer) {
                                shapeRenderer = (BubbleRenderer) renderer;
                            } else {
                                shapeRenderer = null;
                            }
                            if (shapeRenderer != null) {
                                SegmentStyle segmentStyle = shapeRenderer.style;
                                if (segmentStyle != null) {
                                    i16 = segmentStyle.strokeWidth;
                                }
                            }
                        }
                        if (point.visible) {
                            // Extent is marker size plus stroke plus 10 px; for example markerSize
                            // 8 with stroke 2 gives 20.
                            double extent = seriesLayout.markerSize + i16 + 10.0F;
                            if (extent > f19) {
                                f19 = (float) extent;
                            }
                        }
                    }
                    // When the plot is rotated, the horizontal axis spans the content height
                    // instead of the width.
                    float f17 = (float) (chartRenderer3.config.plotOptions.isRotated ? model.contentBounds.height : model.contentBounds.width);
                    double j16 = chartRenderer3.xAxis.range();
                    double maxExtent = f19;
                    // Pixel extent becomes axis units as range * extent / (pixels - extent) / 2,
                    // then divided by f16; for example range 100, extent 20 and width 420 give
                    // 100*20/400/2 = 2.5 before dividing by f16.
                    setHorizontalPadding(j16 * maxExtent / (f17 - f19) / 2.0 / f16);
                    float f18 = (float) (chartRenderer3.config.plotOptions.isRotated ? model.contentBounds.width : model.contentBounds.height);
                    for (ChartAxis2 chartAxis22 : (ArrayList<ChartAxis2>) chartRenderer3.yAxes) {
                        if (chartAxis22.options.enabled) {
                            // Each enabled y axis gets its own padding, keyed by its position in
                            // yAxes, with its own range and no f16 divisor.
                            setAxisPadding(chartRenderer3.yAxes.indexOf(chartAxis22), chartAxis22.range() * maxExtent / (f18 - f19) / 2.0);
                        }
                    }
                }
                return;
            }
            default: {
                ChartType chartType3 = this.seriesType;
                ZoomPanController model2 = chartRenderer3.zoomPan;
                DataSet2 dataSet22 = chartRenderer3.config.dataSet;
                dataSet22.getClass();
                ArrayList arrayList3 = (ArrayList) dataSet22.entries;
                arrayList3.getClass();
                chartType3.getClass();
                ArrayList arrayList4 = new ArrayList();
                for (DataPoint dataPoint3 : (ArrayList<DataPoint>) arrayList3) {
                    if (dataPoint3.visible && dataPoint3.chartType == chartType3) {
                        arrayList4.add(dataPoint3);
                    }
                }
                if (!arrayList4.isEmpty()) {
                    for (DataPoint dataPoint4 : (ArrayList<DataPoint>) arrayList4) {
                        IamHelper renderer = dataPoint4.renderer;
                        renderer.getClass();
                        // Each matching point's renderer is cast to MarkerSeriesRenderer, so a
                        // point of this type with another renderer throws ClassCastException.
                        ShapeSeriesRenderer shapeRenderer = (MarkerSeriesRenderer) renderer;
                        if (dataPoint4.visible && shapeRenderer.showMarkers) {
                            IamHelper renderer2 = dataPoint4.renderer;
                            renderer2.getClass();
                            SegmentStyle segmentStyle2 = ((MarkerSeriesRenderer) renderer2).style;
                            ChartSize chartSize = segmentStyle2.size;
                            // Uses the smaller side of the marker plus stroke plus 10 px; for
                            // example 12x8 with stroke 1 gives 19.
                            float min = Math.min(chartSize.width, chartSize.height) + segmentStyle2.strokeWidth + 10.0f;
                            if (min > f19) {
                                f19 = min;
                            }
                        }
                    }
                    // No matching point had markers shown, so padding is left untouched.
                    if (f19 == -3.4028235E38f) {
                        return;
                    }
                    float f18 = (float) (chartRenderer3.config.plotOptions.isRotated ? model2.contentBounds.height : model2.contentBounds.width);
                    double j18 = chartRenderer3.xAxis.range();
                    double maxExtent = f19;
                    setHorizontalPadding(j18 * maxExtent / (f18 - f19) / 2.0 / f16);
                    float f20 = (float) (chartRenderer3.config.plotOptions.isRotated ? model2.contentBounds.width : model2.contentBounds.height);
                    for (ChartAxis2 chartAxis23 : (ArrayList<ChartAxis2>) chartRenderer3.yAxes) {
                        if (chartAxis23.options.enabled) {
                            setAxisPadding(chartRenderer3.yAxes.indexOf(chartAxis23), chartAxis23.range() * maxExtent / (f20 - f19) / 2.0);
                        }
                    }
                }
                return;
            }
        }
    }
}

package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.RectF;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.BubblePieHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.helper.FunnelHelper;
import com.zoho.charts.plot.helper.PackedBubbleHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.helper.RadarHelper;
import com.zoho.charts.plot.helper.SankeyHelper;
import com.zoho.charts.plot.helper.SunBurstHelper;
import com.zoho.charts.plot.helper.WordCloudHelper;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.shape.WordCloudPlotObject;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import unnamed.SerializationErrors;

public class ZChart extends SingleChart{
    /**
     * Scratch grouping of entries by chart type, rebuilt on every removeEntries call.
     */
    private final HashMap<ChartType, List<Entry>> tempEntriesForType = new HashMap<>();
    private WordCloudDataWrapper wordCloudDataWrapper;

    @Override
    public void prepareValuePxMatrix() {
        float contentHeight;
        float contentWidth;
        // A rotated chart swaps the roles of the content sides, so the horizontal axis is laid out
        // along the content height and the vertical axis along the content width.
        contentWidth = !isRotated() ? mViewPortHandler.contentWidth() : mViewPortHandler.contentHeight();
        contentHeight = isRotated() ? mViewPortHandler.contentWidth() : mViewPortHandler.contentHeight();
        // Dial takes precedence over radar; only one polar layout is prepared, and the cartesian
        // branch runs only when neither is present.
        if (getPlotObjects().containsKey(ChartType.DIAL)) {
            DialPlotOption dialPlotOptions = (DialPlotOption) getPlotOptions().get(ChartType.DIAL);
            for (YAxis yAxis : yAxisList) {
                PolarTransformer polarTransformer = (PolarTransformer) yAxis.getTransformer();
                polarTransformer.setClockWise(dialPlotOptions.isClockWiseDirection);
                polarTransformer.setStartAngle(dialPlotOptions.mRotationAngle);
                float maxAngle = dialPlotOptions.mMaxAngle;
                // On a dial every y axis maps its value range onto the sweep angle, not onto a
                // pixel length.
                yAxis.getTransformer().prepareMatrixValuePx(maxAngle, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
            }
            RectF contentRect = getViewPortHandler().getContentRect();
            float radius = DialHelper.getRadius(dialPlotOptions, contentRect.width(), contentRect.height());
            // The x axis runs along the radius left after the inner cut-out, e.g. radius 200 with
            // innerRadiusPercent 0.25 gives 150.
            float innerRadius = radius - radius * dialPlotOptions.innerRadiusPercent;
            if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                // Ordinal pads are the room outside the category indices 0..n-1, e.g. with 5
                // categories and an axis range of -0.5..4.5 both pads are 0.5.
                mXAxis.getTransformer().setMinPad(Math.abs(mXAxis.mAxisMinimum));
                mXAxis.getTransformer().setMaxPad(Math.abs(mXAxis.mAxisMaximum - ((float) mXAxis.getCurrentAxisCategory().size() - 1)));
                mXAxis.getTransformer().prepareMatrixValuePx(innerRadius, mXAxis.getCurrentAxisCategory());
                mXAxis.getTransformer().setPadding(dialPlotOptions.padding);
            } else {
                mXAxis.getTransformer().prepareMatrixValuePx(innerRadius, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            }
        } else if (getPlotObjects().containsKey(ChartType.RADAR)) {
            RadarPlotOptions radarPlotOptions = (RadarPlotOptions) getPlotOptions().get(ChartType.RADAR);
            PolarTransformer polarTransformer = (PolarTransformer) mXAxis.getTransformer();
            polarTransformer.setClockWise(radarPlotOptions.isClockWiseDirection);
            polarTransformer.setStartAngle(radarPlotOptions.mRotationAngle);
            float value = radarPlotOptions.mMaxAngle;
            // Both branches prepare the same range; an ordinal polar axis only needs its
            // categories set first.
            if (mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                mXAxis.getTransformer().prepareMatrixValuePx(value, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            } else {
                mXAxis.getTransformer().prepareMatrixValuePx(value, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            }
            RectF contentRect = getViewPortHandler().getContentRect();
            // The radar fits a circle in the content area, e.g. 400 x 300 gives radius 150, and
            // innerRadiusPercent 0.2 shrinks it to 120.
            float width = contentRect.width() / 2.f;
            float height = contentRect.height() / 2.f;
            float radius = Math.min(width, height);
            radius -= radius * radarPlotOptions.innerRadiusPercent;
            for (YAxis yAxis : yAxisList) {
                if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                    yAxis.getTransformer().prepareMatrixValuePx(radius, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                } else {
                    yAxis.getTransformer().prepareMatrixValuePx(radius, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                }
            }
        } else {
            if (!isPlotTransformerChart()) {
                for (YAxis yAxis : yAxisList) {
                    if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                        // Inverted axes pass min before max, normal ones max before min; because
                        // screen y grows downward, a normal y axis puts larger values higher up.
                        if (yAxis.isInverted()) {
                            yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                        } else {
                            yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMaximum, yAxis.mAxisMinimum);
                        }
                    } else {
                        if (yAxis.isInverted()) {
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                        } else {
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMaximum, yAxis.mAxisMinimum);
                        }
                    }
                }
                // The x axis uses the opposite ordering to the y axis: a normal x axis passes min
                // first so values grow to the right.
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    if (mXAxis.isInverted()) {
                        mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                        mXAxis.getTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMaximum, mXAxis.mAxisMinimum);
                    } else {
                        mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                        mXAxis.getTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
                    }
                } else {
                    if (!mXAxis.isInverted()) {
                        getXTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
                    } else {
                        getXTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMaximum, mXAxis.mAxisMinimum);
                    }
                }
            } else {
                // Charts drawn through plot transformers map pixels straight onto pixels over the
                // content size.
                plotTransformerX.prepareMatrixValuePx(contentWidth, 0, contentWidth);
                plotTransformerY.prepareMatrixValuePx(contentHeight, 0, contentHeight);
                // Sunburst replaces the x mapping with an angle range of 0..maxAngle; the y
                // mapping is the same as above.
                if (getPlotObjects().containsKey(ChartType.SUNBURST)) {
                    float maxAngle = ((SunBurstPlotOption) getPlotOptions(ChartType.SUNBURST)).getMaxAngle();
                    plotTransformerX.prepareMatrixValuePx(maxAngle, 0, maxAngle);
                    plotTransformerY.prepareMatrixValuePx(contentHeight, 0, contentHeight);
                }
            }
        }
    }

    /**
     * Returns null if the asset cannot be opened or read; the IOException is logged instead of
     * thrown.
     */
    public String readFileAsString(String filePath, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);
            json = getFileContentsInStream(is);
        } catch (IOException exc) {
            SerializationErrors.log(exc);
        }
        return json;
    }

    @Override
    public void removeDataSet(DataSet set, long duration) {
        // Cartesian types and sankey are removed through the common path, one set at a time.
        switch (set.chartType) {
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case BUBBLE:
            case SCATTER:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                ArrayList<DataSet> dataSetList = new ArrayList<>();
                dataSetList.add(set);
                CommonHelper.removeDataSets(this, dataSetList, duration);
                break;
            default:
                // For the remaining types nothing happens while touch is disabled.
                if (isTouchEnabled()) {
                    ArrayList<Object> removeDataList = new ArrayList<>();
                    removeDataList.add(set);
                    // deletedList is kept newest first, so each removal is inserted at the front.
                    deletedList.add(0, removeDataList);
                    ArrayList<DataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    switch (set.chartType) {
                        case PACKED_BUBBLE:
                        case BUBBLE_PIE:
                        case WORD_CLOUD:
                        case WATERFALL:
                            // These types delegate to removeDataSets, which also checks touch and
                            // records its own entry in deletedList.
                            removeDataSets(dataSets, duration);
                            break;
                        case RADAR:
                            stopScroll();
                            // Touch is turned off and the set hidden before the radar removal
                            // animation starts.
                            setTouchEnabled(false);
                            updateLastSelectedDataSet(null);
                            set.setVisible(false);
                            RadarHelper.removeDataSets(this, dataSets, duration);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void removeDataSets(List<DataSet> dataSets, long duration) {
        Set<ChartType> chartTypeSet = getChartTypes(dataSets);
        // These chart types are removed here with type-specific animations; every other type goes
        // to CommonHelper. While touch is disabled, for example during a word-cloud removal
        // started below, the request is ignored.
        if (chartTypeSet.contains(ChartType.RADAR) || chartTypeSet.contains(ChartType.WORD_CLOUD) || chartTypeSet.contains(ChartType.BUBBLE_PIE) || chartTypeSet.contains(ChartType.PACKED_BUBBLE) || chartTypeSet.contains(ChartType.SUNBURST)) {
            if (isTouchEnabled()) {
                stopScroll();
                updateLastSelectedDataSet(null);
                ArrayList<Object> removedObjList = new ArrayList<>();
                removedObjList.addAll(dataSets);
                deletedList.add(0, removedObjList);
                // Mixed chart types cannot share one animation, so the sets are hidden at once and
                // the chart refreshes without animating.
                if (chartTypeSet.size() > 1) {
                    for (DataSet dataSet : dataSets) {
                        dataSet.setVisible(false);
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryDeleted(this, null, dataSets, true);
                    }
                    invalidate();
                } else {
                    // All sets share one chart type here, and the list is not empty because the
                    // type set was built from it.
                    switch (((dataSets.get(0)).chartType)) {
                        case PACKED_BUBBLE:
                            PackedBubbleHelper.doPackedBubbleRemoveDatasetsAnimation(this, dataSets, duration);
                            break;
                        case SUNBURST:
                            SunBurstHelper.doSunBurstDataSetRemoveAnimation(this, dataSets, duration);
                            break;
                        case RADAR:
                            RadarHelper.removeDataSets(this, dataSets, duration);
                            break;
                        case BUBBLE_PIE:
                            setTouchEnabled(false);
                            stopScroll();
                            BubblePieHelper.doBubblePieSeriesRemoveSetAnimation(this, dataSets, duration);
                            break;
                        case WORD_CLOUD:
                            setTouchEnabled(false);
                            stopScroll();
                            AnimatorSet animatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(WordCloudHelper.getWordCloudRemovalAnimatorListForSets(this, dataSets));
                            animatorSet.playTogether(animatorList);
                            // An AnimatorSet with no children still needs something to play, so an
                            // invalidate animator is used and the end listener below still runs.
                            if (animatorList.isEmpty())
                                animatorSet.play(CommonHelper.getInvalidateAnimator(this));
                            // Removal and re-alignment each get half the duration, so the whole
                            // sequence takes about the requested time, e.g. 800 ms gives 400 ms
                            // for fading out and 400 ms for re-aligning.
                            animatorSet.setDuration(duration / 2);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Remove the words of the data sets, then hide the data sets themselves
                                    WordCloudHelper.removeOrDisableWordShapesForDataSet(ZChart.this.getChartInstance(), dataSets, true);
                                    for (DataSet dataSet : dataSets) {
                                        dataSet.setVisible(false);
                                    }
                                    // Snapshot the current word shapes before the relayout, so the
                                    // align animation can move words from their old positions to
                                    // the new ones.
                                    List<WordCloudPlotObject.Shape> oldShapes = new ArrayList<>();
                                    WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) ZChart.this.getPlotObjects().get(ChartType.WORD_CLOUD);
                                    if (wordCloudPlotObject != null) {
                                        oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                                    }

                                    // The callback is registered before notifyDataSetChanged below
                                    // so that it is in place when the word layout for the
                                    // remaining sets is prepared; moving it after the notify could
                                    // miss that response.
                                    wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet doAnimation = new AnimatorSet();
                                            List<Animator> animators = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                            doAnimation.playTogether(animators);
                                            if (animators.isEmpty()) {
                                                doAnimation.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            doAnimation.setDuration(duration / 2);
                                            doAnimation.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    // Touch stays disabled from the start of the removal
                                                    // until the re-alignment has finished.
                                                    setTouchEnabled(true);
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryDeleted(ZChart.this.getChartInstance(), null, dataSets, true);
                                                    }
                                                }
                                            });
                                            doAnimation.start();
                                        }
                                    });
                                    ZChart.this.notifyDataSetChanged(false);
                                }
                            });
                            animatorSet.start();
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            CommonHelper.removeDataSets(this, dataSets, duration);
        }
    }


    @Override
    public void removeEntries(List<Entry> dataList, long duration) {
        // The map is reused across calls, so it is cleared first. It groups the entries by the
        // chart type of their owning data set.
        tempEntriesForType.clear();
        for (Entry entry : dataList) {
            DataSet dataSet = getData().getDataSetForEntry(entry);
            if (dataSet == null) {
                // An entry that is not a direct member of any set may still belong to one as a
                // child entry.
                dataSet = getData().getDataSetForChildEntry(entry);
            }
            // Entries with no owning set are skipped when grouping, but they are still recorded
            // and hidden together with the rest of dataList below.
            if (dataSet == null) {
                continue;
            }
            if (!tempEntriesForType.containsKey(dataSet.chartType)) {
                tempEntriesForType.put(dataSet.chartType, new ArrayList<Entry>());
            }
            tempEntriesForType.get(dataSet.chartType).add(entry);
        }

        // Entries of these chart types are removed here with type-specific handling; all others go
        // to CommonHelper.
        if (tempEntriesForType.containsKey(ChartType.PIE) || tempEntriesForType.containsKey(ChartType.FUNNEL) || tempEntriesForType.containsKey(ChartType.BUBBLE_PIE)
                || tempEntriesForType.containsKey(ChartType.WORD_CLOUD) || tempEntriesForType.containsKey(ChartType.PACKED_BUBBLE) || tempEntriesForType.containsKey(ChartType.SANKEY)) {
            stopScroll();
            setTouchEnabled(false);
            ArrayList<Object> removedShapeList = new ArrayList<>();
            removedShapeList.addAll(dataList);
            deletedList.add(0, removedShapeList);
            updateLastSelectedEntry(null);
            // Entries from more than one chart type are hidden at once without animation.
            if (tempEntriesForType.size() > 1) {
                for (Entry entry : dataList) {
                    entry.isVisible = false;
                }
                setTouchEnabled(true);
                notifyDataSetChanged(false);
                if (getChartActionListener() != null) {
                    getChartActionListener().onEntryDeleted(this, dataList, null, false);
                }
                invalidate();
            } else {
                // Only one chart type is present here, so this loop runs exactly once.
                Set<ChartType> chartTypes = tempEntriesForType.keySet();
                for (ChartType chartType : chartTypes) {
                    switch (chartType) {
                        case BUBBLE_PIE:
                            // Bubble-pie gets the whole dataList, while packed bubble and word
                            // cloud get only their grouped entries.
                            BubblePieHelper.doBubblePieSeriesRemoveEntriesAnimation(this, dataList, duration);
                            break;
                        case PACKED_BUBBLE:
                            PackedBubbleHelper.doPackedBubbleRemoveEntriesAnimation(this, tempEntriesForType.get(chartType), duration);
                            break;
                        case WORD_CLOUD:
                            AnimatorSet animatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(WordCloudHelper.getWordCloudRemovalAnimatorListForEntries(this, tempEntriesForType.get(chartType)));
                            animatorSet.playTogether(animatorList);
                            if (animatorList.isEmpty())
                                animatorSet.play(CommonHelper.getInvalidateAnimator(this));
                            // As with data sets, removal and re-alignment each take half of the
                            // duration.
                            animatorSet.setDuration(duration / 2);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Remove the words of the entries, then hide the entries themselves
                                    WordCloudHelper.removeOrDisableWordShapesForEntries(ZChart.this.getChartInstance(), dataList, true);
                                    for (Entry entry : dataList) {
                                        entry.isVisible = false;
                                    }

                                    List<WordCloudPlotObject.Shape> oldShapes = new ArrayList<>();
                                    WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) ZChart.this.getPlotObjects().get(ChartType.WORD_CLOUD);
                                    if (wordCloudPlotObject != null) {
                                        oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                                    }

                                    wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet doAnimation = new AnimatorSet();
                                            List<Animator> animators = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                            doAnimation.playTogether(animators);
                                            if (animators.isEmpty()) {
                                                doAnimation.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            doAnimation.setDuration(duration / 2);
                                            doAnimation.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    // Touch is re-enabled and the listener notified only
                                                    // after the re-alignment ends.
                                                    setTouchEnabled(true);
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryDeleted(ZChart.this.getChartInstance(), dataList, null, false);
                                                    }
                                                }
                                            });
                                            doAnimation.start();
                                        }
                                    });
                                    ZChart.this.notifyDataSetChanged(false);
                                }
                            });
                            animatorSet.start();
                            break;
                        case PIE:
                            PieHelper.removeEntries(this, dataList, duration);
                            break;
                        case FUNNEL:
                            FunnelHelper.removeEntries(dataList, this, duration);
                            break;
                        case SANKEY:
                            SankeyHelper.removeEntries(this, dataList, duration);
                            break;
                        default:
                            for (Entry entry : dataList) {
                                entry.isVisible = false;
                            }
                            setTouchEnabled(true);
                            notifyDataSetChanged(false);
                            invalidate();
                            break;
                    }
                }
            }
        } else {
            CommonHelper.removeEntries(this, dataList, duration);
        }
    }

    public enum ChartType {
        PIE,
        BAR,
        LINE,
        AREA,
        AREA_RANGE,
        SCATTER,
        BUBBLE,
        FUNNEL,
        HEAT_MAP,
        DIAL,
        RADAR,
        PACKED_BUBBLE,
        WORD_CLOUD,
        BUBBLE_PIE,
        GEO_HEATMAP,
        WATERFALL,
        BOXPLOT,
        BAR_RANGE,
        MARIMEKKO,
        SANKEY,
        SUNBURST
    }

}

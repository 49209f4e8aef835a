package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.BarHighlighter;
import com.zoho.charts.model.highlights.ChartHighlighter;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.helper.BubblePieHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.FunnelHelper;
import com.zoho.charts.plot.helper.PackedBubbleHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.helper.RadarHelper;
import com.zoho.charts.plot.helper.SankeyHelper;
import com.zoho.charts.plot.helper.SunBurstHelper;
import com.zoho.charts.plot.helper.WordCloudHelper;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.BarRangePlotOption;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.WordCloudPlotObject;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ZChart extends SingleChart {
    private final HashMap<ChartType, List<Entry>> tempEntriesForType = new HashMap<>();

    private IPlotScaleAdjuster customScaleAdjuster;

    private WordCloudDataWrapper wordCloudDataWrapper;

    /**
     * Used as keys for plot options, plot objects and the grouping of entries by series type.
     */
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
        SUNBURST;
    }

    private void updateChartHighlighterForCombo() {
        //In combo charts the BarHighlighter is used while any bar data set is visible.
        Set<ChartType> dataSetChartTypes = mData.getDatasetTypes();
        // Only mixed-type charts are handled; with a single chart type the highlighter is left as
        // it is.
        if (dataSetChartTypes.size() > 1 && dataSetChartTypes.contains(ChartType.BAR)) {
            boolean isAnyBarVisible = false;
            List<DataSet> dataSets = mData.getDataSetByType(ChartType.BAR);
            for (DataSet set : dataSets) {
                if (set.isVisible()) {
                    isAnyBarVisible = true;
                    break;
                }
            }
            if (isAnyBarVisible) {
                // An existing BarHighlighter is kept rather than replaced.
                if (!(mHighlighter instanceof BarHighlighter)) {
                    mHighlighter = new BarHighlighter(this, ChartType.BAR);
                }
            } else {
                mHighlighter = new ChartHighlighter(this);
            }
        } else if (dataSetChartTypes.size() > 1 && dataSetChartTypes.contains(ChartType.AREA_RANGE)) {
            mHighlighter = new ChartHighlighter(this);
        }
    }

    private void updateDataYMinMaxForBoxPlots(ChartType type) {
        // The plot option stored for this type must be a BarRangePlotOption, or the cast throws.
        BarRangePlotOption boxPlotOption = (BarRangePlotOption) plotOptions.get(type);
        //  minWhiskerIndex is index of DataSet used for MinWhisker Value
        int minWhiskerIndex = boxPlotOption.minWhiskersDataIndex;
        //  maxWhiskerIndex is index of DataSet used for MaxWhisker Value
        int maxWhiskerIndex = boxPlotOption.maxWhiskersDataIndex;
        // -1 marks an unused index; with both unused, the Y range is left unchanged.
        if (minWhiskerIndex == -1 && maxWhiskerIndex == -1) {
            return;
        }
        // The min index is listed before the max. If both are equal, the same index is passed
        // twice.
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (minWhiskerIndex != -1) {
            dataIndexList.add(minWhiskerIndex);
        }
        if (maxWhiskerIndex != -1) {
            dataIndexList.add(maxWhiskerIndex);
        }
        ArrayList<DataSet> barRangeDataList = getData().getDataSetByType(type);
        getData().updateYMinMax(dataIndexList, barRangeDataList);
    }

    private void updateDataYMinMaxForBullet() {

        BarPlotOptions plotOption = (BarPlotOptions) plotOptions.get(ChartType.BAR);
        //  levelDataSetIndex is index of DataSet used for Level Marker Value
        int levelDataSetIndex = plotOption.levelMarkerDataIndex;
        //  targetDataSetIndex is index of DataSet used for Target Marker Value
        int targetDataSetIndex = plotOption.targetMarkerDataIndex;
        // Same rule as for box plots: -1 means no marker data set, and with both at -1 the Y range
        // is left alone.
        if (levelDataSetIndex == -1 && targetDataSetIndex == -1) {
            return;
        }
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (levelDataSetIndex != -1) {
            dataIndexList.add(levelDataSetIndex);
        }
        if (targetDataSetIndex != -1) {
            dataIndexList.add(targetDataSetIndex);
        }
        ArrayList<DataSet> barDataList = getData().getDataSetByType(ChartType.BAR);
        getData().updateYMinMax(dataIndexList, barDataList);
    }

    private void updateDataYMinMaxForDial() {
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptions.get(ChartType.DIAL);
        //  levelDataSetIndex is index of DataSet used for Level Marker Value
        int levelDataSetIndex = dialPlotOption.levelMarkerDataIndex;
        //  targetDataSetIndex is index of DataSet used for Target Marker Value
        int targetDataSetIndex = dialPlotOption.targetMarkerDataIndex;
        // Dial markers follow the same -1 rule, using the data sets of the DIAL type.
        if (levelDataSetIndex == -1 && targetDataSetIndex == -1) {
            return;
        }
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (levelDataSetIndex != -1) {
            dataIndexList.add(levelDataSetIndex);
        }
        if (targetDataSetIndex != -1) {
            dataIndexList.add(targetDataSetIndex);
        }
        ArrayList<DataSet> barRangeDataList = getData().getDataSetByType(ChartType.DIAL);
        getData().updateYMinMax(dataIndexList, barRangeDataList);
    }


    @Override
    public void addDataSet(DataSet dataSet, long duration) {
        // These types go to CommonHelper as a one-element list, whatever the touch state.
        switch (dataSet.chartType) {
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case SCATTER:
            case BUBBLE:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                break;
            default:
                // Other types are added only while touch is enabled; otherwise the call returns
                // with nothing done.
                if (isTouchEnabled()) {
                    stopScroll();
                    updateLastSelectedDataSet(null);
                    ArrayList<DataSet> dataSetList = new ArrayList<>();
                    dataSetList.add(dataSet);
                    switch (dataSet.chartType) {
                        case RADAR:
                            deletedList.remove(dataSetList);
                            dataSet.setVisible(true);
                            RadarHelper.addDataSets(this, dataSetList, duration);
                            return;
                        case PACKED_BUBBLE:
                        case WORD_CLOUD:
                        case BUBBLE_PIE:
                        // WATERFALL is not among the types addDataSets treats specially, so there
                        // it reaches CommonHelper.addDataSets.
                        case WATERFALL:
                            //WordCloud addDataSet animation is handled only in the addDataSets method. Hence calling addDatasets with single dataSet as a list
                            addDataSets(dataSetList, duration);
                            return;
                        default:
                            break;
                    }
                }
                // Remaining types, such as PIE, FUNNEL or SUNBURST, return here without being
                // added.
                return;
        }
        ArrayList<DataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        CommonHelper.addDataSets(this, sets, duration);
    }

    @Override
    public void addDataSets(List<DataSet> newDataSets, long duration) {
        Set<ChartType> datasetTypes = getChartTypes(newDataSets);
        // A single data set of one of these types sends the whole list down this path. While touch
        // is off, nothing is added.
        if (datasetTypes.contains(ChartType.RADAR) || datasetTypes.contains(ChartType.WORD_CLOUD) || datasetTypes.contains(ChartType.BUBBLE_PIE) || datasetTypes.contains(ChartType.PACKED_BUBBLE) || datasetTypes.contains(ChartType.SUNBURST)) {
            if (isTouchEnabled()) {
                stopScroll();
                updateLastSelectedDataSet(null);
                List<DataSet> dataSetList = new ArrayList<>();
                dataSetList.addAll(newDataSets);
                deletedList.remove(dataSetList);
                // With mixed types, all new data sets are made visible and the chart is refreshed
                // with no animation, and touch is re-enabled.
                if (datasetTypes.size() > 1) {
                    for (DataSet dataSet : newDataSets) {
                        dataSet.setVisible(true);
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    //Invoke the onEntryAdded event to listen whenever a series is added
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryAdded(this, null, newDataSets, true);
                    }
                    invalidate();
                } else {
                    // A single type means every data set in the list shares the chart type of the
                    // first one.
                    ChartType chartType = newDataSets.get(0).chartType;
                    switch (chartType) {
                        case RADAR:
                            // Radar is the only case here that does not turn touch off before
                            // handing over.
                            RadarHelper.addDataSets(this, newDataSets, duration);
                            break;
                        case PACKED_BUBBLE:
                            setTouchEnabled(false);
                            PackedBubbleHelper.doPackedBubbleAddDatasetsAnimation(this, newDataSets, duration);
                            break;
                        case WORD_CLOUD:
                            // Touch stays off through both phases. The last listener turns it back
                            // on and reports onEntryAdded.
                            setTouchEnabled(false);
                            for (DataSet set : newDataSets) {
                                set.setVisible(true);
                            }
                            // The current word shapes are snapshotted into a new list before the
                            // data refresh, so the align phase can move them from where they were
                            // drawn.
                            List<IShape> oldShapes = new ArrayList<>();
                            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) getPlotObjects().get(ChartType.WORD_CLOUD);
                            if (wordCloudPlotObject != null) {
                                oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                            }
                            // The animation is deferred to this callback, which the wrapper runs
                            // once shapes are prepared. It is set before the notifyDataSetChanged
                            // call below.
                            wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                @Override
                                public void run() {
                                    AnimatorSet set = new AnimatorSet();
                                    ArrayList<Animator> list = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                    set.playTogether(list);
                                    // With nothing to align, an invalidate animator fills the
                                    // phase, so the add phase still follows after its half of the
                                    // duration.
                                    if (list.isEmpty()) {
                                        set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                    }
                                    // The align and the add animations each take half of the duration.
                                    set.setDuration(duration / 2);

                                    // The new data sets' word shapes are adjusted with false
                                    // before the align phase starts; the add phase animates them
                                    // in afterwards.
                                    WordCloudHelper.removeOrDisableWordShapesForDataSet(getChartInstance(), newDataSets, false);
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            AnimatorSet set = new AnimatorSet();
                                            List<Animator> animatorList = WordCloudHelper.getWordCloudAddAnimatorListForSets(getChartInstance(), newDataSets);
                                            set.playTogether(animatorList);
                                            if (animatorList.isEmpty()) {
                                                set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            set.setDuration(duration / 2);
                                            set.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    //Invoke the onEntryAdded event to listen whenever a series is added
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryAdded(getChartInstance(), null, newDataSets, true);
                                                    }
                                                }
                                            });
                                            set.start();
                                        }
                                    });
                                    set.start();
                                }
                            });
                            notifyDataSetChanged(false);
                            break;
                        case BUBBLE_PIE:
                            setTouchEnabled(false);
                            stopScroll();
                            BubblePieHelper.doBubblePieSeriesAddSetAnimation(this, newDataSets, duration);
                            break;
                        case SUNBURST:
                            setTouchEnabled(false);
                            stopScroll();
                            SunBurstHelper.doSunBurstAddSetAnimation(this, newDataSets, duration);
                    }
                }
            }
            return;
        }
        // An empty list has no types and also ends up here.
        CommonHelper.addDataSets(this, newDataSets, duration);
    }

    @Override
    public void addEntries(List<Entry> entries, long duration) {
        // The map is a reused field, so it is cleared on every call. It groups the given entries
        // by the chart type of the data set that owns them.
        tempEntriesForType.clear();
        for (Entry entry : entries) {
            DataSet dataSet = getData().getDataSetForEntry(entry);
            if (dataSet == null) {
                // An entry that is not a direct member of a data set is looked up as a child
                // entry.
                dataSet = getData().getDataSetForChildEntry(entry);
            }
            if (dataSet == null) {
                // Entries with no owning data set take no part in the type checks below, though
                // the full list is still passed to the helpers.
                continue;
            }
            if (!tempEntriesForType.containsKey(dataSet.chartType)) {
                tempEntriesForType.put(dataSet.chartType, new ArrayList<Entry>());
            }
            tempEntriesForType.get(dataSet.chartType).add(entry);
        }


        // If any entry belongs to one of these types, the whole call takes this path and nothing
        // goes to CommonHelper.
        if (tempEntriesForType.containsKey(ChartType.PIE) || tempEntriesForType.containsKey(ChartType.FUNNEL) || tempEntriesForType.containsKey(ChartType.BUBBLE_PIE) || tempEntriesForType.containsKey(ChartType.WORD_CLOUD) || tempEntriesForType.containsKey(ChartType.PACKED_BUBBLE) || tempEntriesForType.containsKey(ChartType.SANKEY)) {
            // While touch is off, as it is during these add animations, the call is dropped
            // without adding anything.
            if (isTouchEnabled()) {

                stopScroll();
                setTouchEnabled(false);
                updateLastSelectedEntry(null);
                deletedList.remove(entries);
                // Entries spanning several chart types are shown at once without animation.
                if (tempEntriesForType.size() > 1) {
                    for (Entry entry : entries) {
                        entry.isVisible = true;
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    //Invoke the onEntryAdded event to listen whenever entries are added
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryAdded(this, entries, null, false);
                    }
                    invalidate();
                    return;
                }
                // Only one type can remain at this point, so the loop body runs once.
                for (ChartType type : tempEntriesForType.keySet()) {
                    switch (type) {
                        case PIE:
                            PieHelper.addEntries(this, entries, duration);
                            break;
                        case FUNNEL:
                            // FunnelHelper takes the entry list before the chart.
                            FunnelHelper.addEntries(entries, this, duration);
                            break;
                        case SANKEY:
                            SankeyHelper.addEntries(this, entries, duration);
                            break;
                        case PACKED_BUBBLE:
                            setTouchEnabled(false);
                            PackedBubbleHelper.doPackedBubbleAddEntriesAnimation(this, entries, duration);
                            break;
                        // Same two-phase flow as the word cloud path in addDataSets, except that
                        // entries rather than data sets are made visible.
                        case WORD_CLOUD:
                            for (Entry entry : entries) {
                                entry.isVisible = true;
                            }
                            List<IShape> oldShapes = new ArrayList<>();
                            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) getPlotObjects().get(ChartType.WORD_CLOUD);
                            if (wordCloudPlotObject != null) {
                                oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                            }
                            wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                @Override
                                public void run() {
                                    AnimatorSet set = new AnimatorSet();
                                    ArrayList<Animator> list = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                    set.playTogether(list);
                                    if (list.isEmpty()) {
                                        set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                    }
                                    // The align and the add animations each take half of the duration.
                                    set.setDuration(duration / 2);

                                    WordCloudHelper.removeOrDisableWordShapesForEntries(getChartInstance(), entries, false);
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            AnimatorSet set = new AnimatorSet();
                                            List<Animator> animatorList = WordCloudHelper.getWordCloudAddAnimatorListForEntries(getChartInstance(), entries);
                                            set.playTogether(animatorList);
                                            if (animatorList.isEmpty()) {
                                                set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            set.setDuration(duration / 2);
                                            set.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    //Invoke the onEntryAdded event to listen whenever an entry is added to a word cloud.
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryAdded(getChartInstance(), entries, null, false);
                                                    }
                                                }
                                            });
                                            set.start();
                                        }
                                    });
                                    set.start();
                                }
                            });
                            notifyDataSetChanged(false);
                            break;
                        case BUBBLE_PIE:
                            BubblePieHelper.doBubblePieSeriesAddEntriesAnimation(this, entries, duration);
                            break;
                    }
                }
            }
            return;
        }
        CommonHelper.addEntries(this, entries, duration);
    }

    @Override
    public void addEntry(Entry entry, long duration) {
        DataSet dataSet = getData().getDataSetForEntry(entry);
        if (dataSet == null) {
            dataSet = getData().getDataSetForChildEntry(entry);
        }
        if (dataSet == null) {
            // An entry with no owning data set is ignored, and touch is switched back on.
            setTouchEnabled(true);
            return;
        }
        switch (dataSet.chartType) {
            case RADAR:
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case SCATTER:
            case BUBBLE:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                ArrayList<Entry> entryList = new ArrayList<>();
                entryList.add(entry);
                CommonHelper.addEntries(this, entryList, duration);
                break;
            default:
                stopScroll();
                updateLastSelectedEntry(null);
                List<Entry> entries = new ArrayList<>();
                entries.add(entry);
                deletedList.remove(entries);
                switch (dataSet.chartType) {
                    case PIE:
                        PieHelper.addEntry(this, entry);
                        break;
                    case FUNNEL:
                        entry.isVisible = true;
                        notifyDataSetChanged(false);
                        // Shapes are first prepared with the entry visible, to get the full shape
                        // list and the entry's destination shape.
                        List<IShape> oldShapes = FunnelHelper.getFunnelSeries(this).getShapeList();
                        DataPathShape destinationShape = (DataPathShape) getShapeForObject(entry);
                        // The entry is then hidden and the shapes rebuilt without it. Visibility
                        // is set back right after, so the data already holds the final state that
                        // the filter animation moves towards.
                        entry.isVisible = false;
                        notifyDataSetChanged(false);
                        entry.isVisible = true;
                        // The old list, minus the destination shape, leaves only the shapes that
                        // existed before the add.
                        oldShapes.remove(destinationShape);
                        FunnelHelper.doFilterAnimation(destinationShape, this, duration, oldShapes, FunnelHelper.getFunnelSeries(this).getShapeList(), true);
                        break;
                    case PACKED_BUBBLE:
                    case WORD_CLOUD:
                    case BUBBLE_PIE:
                    case SUNBURST:
                        ArrayList<Entry> wordCloudEntry = new ArrayList<>();
                        wordCloudEntry.add(entry);
                        // These types reuse addEntries, which holds the multi-type and two-phase
                        // animation logic.
                        addEntries(wordCloudEntry, duration);
                        break;
                }
        }
    }

    /**
     * Only one custom adjuster is held; each call replaces the previous one.
     */
    public void addScaleAdjuster(IPlotScaleAdjuster adjuster) {
        customScaleAdjuster = adjuster;
    }

    @Override
    public void addViewportJob(Runnable job) {
        // Before the view port has chart dimensions, jobs are held in mJobs; afterwards they are
        // posted to the view's message queue.
        if (mViewPortHandler.hasChartDimens()) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    public void animateAxis(final AxisBase axis, final double fromStart, final double fromEnd, final double toStart, final double toEnd, long duration) {
        // Nothing happens when both ends are unchanged, so touch is not turned off for an
        // animation that would never run.
        if (fromStart == toStart && fromEnd == toEnd) {
            return;
        }
        stopScroll();
        setTouchEnabled(false);

        double diffDiff = Math.abs(fromStart - fromEnd);
        double diffNew = Math.abs(toStart - toEnd);
        // The interval is widened up front only when the new range is wider, so labels spaced for
        // the larger span are used for the whole animation. For example, going from 0..100 to
        // 0..200 with 5 labels sets the interval to 40. A shrinking range keeps the current
        // interval.
        if (diffNew > diffDiff) {
            axis.interval = diffNew / axis.getLabelCount();
        }


        final double startDiff = (fromStart - toStart);
        final double diff = (fromEnd - toEnd);


        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Linear interpolation from the old range to the new one. With fromStart 0 and
                // toStart 10, startDiff is -10, so at fraction 0.5 the axis starts at 0 - (-10 ×
                // 0.5) = 5, and at fraction 1 it lands exactly on toStart.
                axis.calculate(fromStart - startDiff * fraction, fromEnd - diff * fraction);
                // Runs after axis.calculate, so the correction and the matrices are rebuilt from
                // this frame's range.
                axisCorrection();
                prepareOffsetMatrix();
                prepareValuePxMatrix();
                prepareShapes(false);
                invalidate();
                // Touch stays off for the whole axis animation. It comes back only on the final
                // frame, which also does a full data refresh; earlier frames only recompute the
                // matrices and shapes.
                if (animation.getAnimatedFraction() == 1.0f) {
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                }
            }
        });

        animator.setDuration(duration);
        animator.start();
    }
}

package com.zoho.charts.plot.charts;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.zoho.charts.model.data.BaseLine;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.FunnelHelper;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.wrapper.GeoMapDataWrapper;
import com.zoho.charts.wrapper.MariMekkoDataManager;
import com.zoho.charts.wrapper.PackedBubbleDataWrapper;
import com.zoho.charts.wrapper.SankeyDataWrapper;
import com.zoho.charts.wrapper.SunBurstDataWrapper;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.TextUtils2;

public class ZChart extends SingleChart {

    private boolean mScaleXEnabled;
    private boolean mScaleYEnabled;
    private float velocityX, velocityY;
    private boolean invalidateForWordCloud;
    protected int mMaxVisibleCount;

    /**
     * if true, dragging is enabled for the chart
     */
    private boolean mDragXEnabled;
    private boolean mDragYEnabled;
    private IPlotScaleAdjuster customScaleAdjuster;
    private boolean updatePlotShapesOnPlotChanges;

    protected BaseLine baseLine;

    /**
     * true once custom viewport offsets have been set
     */
    private boolean mCustomViewPortEnabled;

    public enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST
    }

    private ColorAxis colorAxis;
    private List<ChartType> drawOrder;
    private PackedBubbleDataWrapper packedBubbleDataWrapper;
    private WordCloudDataWrapper wordCloudDataWrapper;
    private GeoMapDataWrapper geoMapDataWrapper;
    private SankeyDataWrapper sankeyDataWrapper;
    private SunBurstDataWrapper sunBurstDataWrapper;
    public MariMekkoDataManager mariMekkoDataManager;
    boolean isScrollEndCalled = false;
    private boolean sendOnScrollEndActionListener = true;
    private Notes notes;

    protected float mMinOffset;

    /**
     * Looks for the owning data set first among top-level entries, then among child entries. If
     * neither owns the entry, touch is re-enabled and nothing is removed.
     */
    @Override
    public void removeEntry(final Entry e, long delay) {
        DataSet set = getData().getDataSetForEntry(e);
        if(set == null) {
            set = getData().getDataSetForChildEntry(e);
            if(set == null) {
                setTouchEnabled(true);
                return;
            }
        }
        List<Entry> entries = new ArrayList<>();
        entries.add(e);
        // Hierarchical and bubble-like types go through removeEntries. Axis-based types go through
        // CommonHelper. All other types hide the entry here and rebuild.
        switch (set.chartType) {
            case PIE:
            case BUBBLE_PIE:
            case WORD_CLOUD:
            case SUNBURST:
            case PACKED_BUBBLE:
                removeEntries(entries, delay);
                break;
            case BAR:
            case LINE:
            case AREA:
            case RADAR:
            case AREA_RANGE:
            case BAR_RANGE:
            case BOXPLOT:
            case BUBBLE:
            case SCATTER:
            case MARIMEKKO:
            case SANKEY:
                CommonHelper.removeEntries(this, entries, delay);
                break;
            default:
                stopScroll();
                e.isVisible = false;

                List<Object> group = new ArrayList<>();
                group.add(e);
                // The hidden entry is pushed to the front of deletedList as a one-item group, so
                // the newest removal comes first.
                deletedList.add(0, group);
                updateLastSelectedEntry(null);

                switch (set.chartType) {
                    case FUNNEL:
                        // The funnel shape list is read before notifyDataSetChanged and again
                        // after it. The filter animation then runs between the old shapes, minus
                        // the removed one, and the rebuilt shapes.
                        List<IShape> shapeList_before = FunnelHelper.getFunnelSeries(this).getShapeList();
                        IShape toRemove = ((IPlotObject) getPlotObjects().get(ChartType.FUNNEL)).getShapeForObject(e);
                        shapeList_before.remove(toRemove);
                        notifyDataSetChanged(false);
                        List<IShape> shapeList_after = FunnelHelper.getFunnelSeries(this).getShapeList();
                        FunnelHelper.doFilterAnimation((DataPathShape) toRemove, this, delay, shapeList_before, shapeList_after, false);
                        break;
                    default:
                        notifyDataSetChanged(false);
                        invalidate();
                }
        }
    }

    public void removeScaleAdjuster() {
        this.customScaleAdjuster = null;
    }

    /**
     * Returns the minimum x scale to 1.0. Nothing happens if the viewport handler is not yet set.
     */
    public void resetMinimumScaleX() {
        if(mViewPortHandler != null) {
            mViewPortHandler.setMinimumScaleX(1.0f);
        }
    }

    /**
     * During a drag, each axis's touch matrix is shifted by the gesture distance and refreshed
     * separately. An END state instead hands off to velocity scrolling and re-arms the scroll-end
     * listener.
     */
    public void scrollPlot(MotionEvent event, ScrollEventRecognizer scrollEventRecognizer) {
        if (scrollEventRecognizer.state == GestureState.END) {
            isScrollEndCalled = true;
            sendOnScrollEndActionListener = true;
            scrollByVelocity(event, scrollEventRecognizer);
        } else {
            float distanceX = scrollEventRecognizer.distanceX;
            float distanceY = scrollEventRecognizer.distanceY;
            // On a rotated chart, screen horizontal movement drives the y-axis, so the two
            // distances trade places.
            if (isRotated()) {
                distanceX = scrollEventRecognizer.distanceY;
                distanceY = scrollEventRecognizer.distanceX;
            }

            // mMatrix is reused as scratch space. It is reset from each touch matrix before
            // translating, so the x shift never carries into the y refresh.
            Matrix matrix = mMatrix;
            matrix.set(getViewPortHandler().getXTouchMatrix());
            matrix.postTranslate(distanceX, 0);
            getViewPortHandler().refreshX(matrix, this, false);

            matrix.set(getViewPortHandler().getYTouchMatrix());
            matrix.postTranslate(distanceY, 0);
            getViewPortHandler().refreshY(matrix, this, false);

            if(rangeUpdateListener != null) {
                rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
            }

            // This runs after both refreshes so the mapper sees the final translation of this
            // step.
            ScreenPxMapper.updateTranslationValue(isRotated(), this.mViewPortHandler.getTransX(), this.mViewPortHandler.getTransY());
        }
    }

    public void selectDataSet(DataSet dataSet) {
        updateLastSelectedDataSet(dataSet);

        if(chartActionListener != null) {
            chartActionListener.onValueSelected(this, dataSet != null ? dataSet.getValues() : null);
        }
    }

    public void selectEntry(List<Entry> entries) {
        updateLastSelectedEntry(entries);

        if(chartActionListener != null) {
            chartActionListener.onValueSelected(this, entries);
        }
    }

    public void setBaseLine(BaseLine baseLine) {
        this.baseLine = baseLine;
    }

    public void setColorAxis(ColorAxis colorAxis) {
        this.colorAxis = colorAxis;
    }

    @Override
    public void setData(ChartData data, boolean showAnimation) {
        super.setData(data, showAnimation);
        initiatePlotOptions();
        initiatePlotObjects();
        initiatePreProcessors();

        // A radar plot on an ordinal or polar-ordinal x-axis gets a label count of 25.
        if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
            if (plotObjects.containsKey(ChartType.RADAR)) {
                mXAxis.setLabelCount(25);
            }
            if (mXAxis.customCategoryOrder != null) {
                getData().setDefaultUniqueXStringOrder(mXAxis.customCategoryOrder);
            }
        }

        for (YAxis yAxis : getYAxisList()) {
            if (yAxis.isEnabled()) {
                if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || yAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    if (yAxis.customCategoryOrder != null) {
                        getData().setDefaultUniqueYStringOrder(yAxis.getAxisIndex(), yAxis.customCategoryOrder);
                    }
                }
            }
        }

        // The loop stops at the first data set whose type needs a wrapper. Only the earliest such
        // set in iteration order decides which wrapper is prepared on this call.
        Iterator iterator = TextUtils2.chartDataSetIterator(this);
        while (iterator.hasNext()) {
            DataSet set = (DataSet) iterator.next();
            // An existing packed-bubble, sunburst or geo wrapper is reused. Such a set does not
            // stop the loop, which moves on to the next set.
            if (set.chartType == ChartType.PACKED_BUBBLE && packedBubbleDataWrapper == null) {
                packedBubbleDataWrapper = new PackedBubbleDataWrapper(this);
                packedBubbleDataWrapper.loadJSFiles();
                break;
            }
            else if(set.chartType == ChartType.SUNBURST && sunBurstDataWrapper == null) {
                sunBurstDataWrapper = new SunBurstDataWrapper(this);
                sunBurstDataWrapper.loadJSFiles();
                break;
            }
            else if (set.chartType == ChartType.GEO_HEATMAP && geoMapDataWrapper == null) {
                geoMapDataWrapper = new GeoMapDataWrapper(this);
                geoMapDataWrapper.loadJSFiles();
                break;
            }
            else if (set.chartType == ChartType.WORD_CLOUD) {
                if (wordCloudDataWrapper == null) {
                    wordCloudDataWrapper = new WordCloudDataWrapper(this);
                }
                invalidateForWordCloud = true;
                break;
            }
            else if (set.chartType == ChartType.SANKEY) {
                if (sankeyDataWrapper == null) {
                    sankeyDataWrapper = new SankeyDataWrapper(this);
                }
                invalidateForWordCloud = true;
                break;
            } else if (set.chartType == ChartType.MARIMEKKO) {
                // Unlike the other wrappers, the marimekko manager is rebuilt on every setData.
                mariMekkoDataManager = new MariMekkoDataManager();
                break;
            }
        }
    }

    /**
     * Enables or disables dragging on both the x-axis and the y-axis.
     *
     * @param enabled
     */
    public void setDragEnabled(boolean enabled) {
        this.mDragXEnabled = enabled;
        this.mDragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean mDragXEnabled) {
        this.mDragXEnabled = mDragXEnabled;
    }

    public void setDragYEnabled(boolean mDragYEnabled) {
        this.mDragYEnabled = mDragYEnabled;
    }

    /**
     * Set this to true to enable zooming in the chart, false otherwise
     *
     * @param enabled
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDrawOrder(List<ChartType> drawOrder) {
        this.drawOrder = drawOrder;
    }

    public void setMaxVisibleValueCount(int count) {
        this.mMaxVisibleCount = count;
    }

    /**
     * Sets the minimum offset.
     */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setMinimumScaleX(float scaleXDimenPercentage) {
        if(mViewPortHandler != null) {
            mViewPortHandler.setMinimumScaleX(scaleXDimenPercentage);
        }
    }

    public void setNotes(Notes notes) {
        this.notes = notes;
    }

    /**
     * Set this to true to enable zooming on the x-axis, false otherwise
     *
     */
    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /**
     * Set this to true to enable zooming on the y-axis, false otherwise
     *
     */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * Allows to update Plot shapes on X and Y axis's min and max changes
     *
     * @param updatePlotShapesOnPlotChanges
     */
    public void setUpdatePlotShapesOnPlotChanges(boolean updatePlotShapesOnPlotChanges) {
        this.updatePlotShapesOnPlotChanges = updatePlotShapesOnPlotChanges;
    }

    /**
     * The custom-offset flag is set at once, but the viewport is only restrained when the posted
     * runnable runs on the view's message queue. The offset matrix is prepared before the value
     * matrix.
     */
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortEnabled = true;
        post(new Runnable() {

            @Override
            public void run() {

                mViewPortHandler.restrainViewPort(left, top, right, bottom);
                prepareOffsetMatrix();
                prepareValuePxMatrix();
            }
        });
    }

    public void stopScroll() {
        velocityX = 0;
        velocityY = 0;
    }

    /**
     * Like stopScroll, but this also suppresses the scroll-end listener until the next END gesture
     * sets the flag again.
     */
    public void stopScrollToPerformNextScroll() {
        sendOnScrollEndActionListener = false;
        velocityX = 0;
        velocityY = 0;
    }

    /**
     * Swaps the positions of two y-axes and exchanges their axis dependencies.
     *
     * @param swapAxisIndex1 Swap indexes corresponds to the YAxis obtained using {@link ZChart#getYAxis(int)}
     * @param swapAxisIndex2 Swap indexes corresponds to the YAxis obtained using {@link ZChart#getYAxis(int)}
     */
    public void swapAxis(int swapAxisIndex1, int swapAxisIndex2) {

        YAxis axis1 = getYAxis(swapAxisIndex1);
        YAxis axis2 = getYAxis(swapAxisIndex2);

        // If either index has no y-axis, the list and the dependencies are left unchanged.
        if(axis1 == null || axis2 == null) {
            return;
        }

        YAxis.AxisDependency dependency1 = axis1.getAxisDependency();
        YAxis.AxisDependency dependency2 = axis2.getAxisDependency();

        int index1 = getYAxisList().indexOf(axis1);
        int index2 = getYAxisList().indexOf(axis2);

        YAxis yAxis2 = getYAxisList().get(index2);
        YAxis yAxis1 = getYAxisList().get(index1);

        // Both axes are removed and then reinserted at the lower index first, so the second insert
        // lands at the right spot. Example: [A,B,C], swap 0 and 2: removing gives [B], add(0,C)
        // gives [C,B], add(2,A) gives [C,B,A].
        getYAxisList().remove(axis2);
        getYAxisList().remove(axis1);

        if(index1 <= index2) {
            getYAxisList().add(index1, yAxis2);
            getYAxisList().add(index2, yAxis1);
        }
        else {
            getYAxisList().add(index2, yAxis1);
            getYAxisList().add(index1, yAxis2);
        }

        // Dependencies are exchanged as well, so each axis takes over the side of the one it
        // replaced.
        yAxis1.setAxisDependency(dependency2);
        yAxis2.setAxisDependency(dependency1);

        notifyDataSetChanged(false);
        invalidate();
    }

    /**
     * Update last selected DataSet
     */
    public void updateLastSelectedDataSet(DataSet selectedDataSet) {
        // Passing null also clears the highlight shapes, so the selection and its highlight are
        // dropped together.
        if(selectedDataSet != null) {
            this.selectedDataSet = selectedDataSet;
        } else {
            highlightShapes.clear();
            this.selectedDataSet = null;
        }
    }

    /**
     * Update last selected entry
     */
    public void updateLastSelectedEntry(List<Entry> entries) {
        // Passing null also clears the highlight shapes along with the selected entries.
        if(entries != null) {
            this.selectedEntries = entries;
        } else {
            highlightShapes.clear();
            selectedEntries = null;
        }
    }

    /**
     * A y-axis is enabled only when some visible data set uses its axis index. Word cloud sets are
     * ignored here.
     */
    public void updateYAxisVisiblity() {
        ChartData data = getData();
        // With no data, or with empty data, all axes keep their current enabled state.
        if(data == null || isCustomDataEmpty || data.isEmpty()) {
            return;
        }

        // The x-axis starts disabled and is turned back on only if at least one y-axis ends up
        // enabled.
        mXAxis.setEnabled(false);

        Set<Integer> enabledAxises = new HashSet<Integer>();

        for (DataSet dataSet : data.getDataSets()) {
            if(dataSet.isVisible()) {
                if(dataSet.chartType == ChartType.WORD_CLOUD) {
                    continue;
                }

                enabledAxises.add(dataSet.getAxisIndex());
            }
        }

        for(YAxis yAxis : getYAxisList()) {
            if(enabledAxises.contains(yAxis.getAxisIndex())) {
                yAxis.setEnabled(true);
                mXAxis.setEnabled(true);
            } else {
                yAxis.setEnabled(false);
            }
        }
    }
}

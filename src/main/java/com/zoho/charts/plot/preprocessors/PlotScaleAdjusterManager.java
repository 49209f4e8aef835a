/*
 * Collects the plot scale adjusters for one chart and merges their results into one horizontal
 * zoom scale and per-axis padding values. A single bar adjuster is kept apart from the list of
 * other adjusters. startPreProcessing runs the bar adjuster first and passes its scale to the
 * other adjusters. It then has the bar adjuster recompute a width-restriction scale from their
 * combined x padding. Most getters merge results by taking the largest value, while the
 * pixel-padding getters read only the first PxPaddingScaleAdjuster in the list. The getters report
 * whatever the last prepare call stored, so a preprocessing run has to come before them for the
 * values to be current.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.List;

public class PlotScaleAdjusterManager {
    /**
     * Holds at most one bar adjuster, so adding a second bar adjuster replaces the first.
     */
    private BarPlotScaleAdjuster barPlotScaleAdjuster = null;
    public boolean isBarPresent = false;
    /**
     * Set after the zoom was reset to 1 because every bar data set was hidden. It stops that reset
     * from repeating until a bar data set is visible again.
     */
    private boolean isBarScaleResetted = false;
    private ZChart chart;
    /**
     * Every non-bar adjuster, in insertion order. add does no duplicate check, so the same
     * adjuster can appear and run twice.
     */
    private final ArrayList<IPlotScaleAdjuster> listOfViewPortProcessor;

    public PlotScaleAdjusterManager(ZChart chart) {
        this.chart = chart;
        listOfViewPortProcessor = new ArrayList<>();
    }

    /**
     * Bar adjusters go to the single slot instead of the list, so none of the list loops below
     * ever touches them.
     */
    public void add(IPlotScaleAdjuster viewPortProcessor) {
        if (viewPortProcessor instanceof BarPlotScaleAdjuster) {
            barPlotScaleAdjuster = (BarPlotScaleAdjuster) viewPortProcessor;
        } else {
            this.listOfViewPortProcessor.add(viewPortProcessor);
        }
    }

    public ZChart getChart() {
        return chart;
    }

    /**
     * Returns the live list, so a caller that changes it also changes what the manager iterates.
     */
    public ArrayList<IPlotScaleAdjuster> getListOfViewPortProcessor() {
        return listOfViewPortProcessor;
    }

    /**
     * Starts from the bar adjuster's scale when one exists, otherwise from the viewport's current
     * scale, then raises it to the largest scale any other adjuster reports. For example, bar 2.0
     * with others at 1.5 and 3.0 gives 3.0.
     */
    public float getScaleX() {
        float scale = chart.getViewPortHandler().getScaleX();
        if (barPlotScaleAdjuster != null) {
            scale = barPlotScaleAdjuster.getScaleX();
        }
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            scale = Math.max(scale, scaleProcessor.getScaleX());
        }
        return scale;
    }
    /**
     * Unlike getScaleX, the starting floor is 1, so the result is never below 1 even if every
     * adjuster reports less.
     */
    public float getScaleY() {
        float scale = 1f;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            scale = Math.max(scale, scaleProcessor.getScaleY());
        }
        if (barPlotScaleAdjuster != null) {
            scale = Math.max(scale, barPlotScaleAdjuster.getScaleY());
        }
        return scale;
    }

    /**
     * Largest right padding across all adjusters. With none registered it stays at
     * -Float.MAX_VALUE, so callers get a large negative value rather than 0.
     */
    public double getXMaxPadVal() {
        double padValue = -Float.MAX_VALUE;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            padValue = Math.max(padValue, scaleProcessor.getxMaxPadVal());
        }
        if (barPlotScaleAdjuster != null) {
            padValue = Math.max(padValue, barPlotScaleAdjuster.getxMaxPadVal());
        }
        return padValue;
    }
    public double getXMinPadVal() {
        double padValue = -Float.MAX_VALUE;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            padValue = Math.max(padValue, scaleProcessor.getxMinPadVal());
        }
        if (barPlotScaleAdjuster != null) {
            padValue = Math.max(padValue, barPlotScaleAdjuster.getxMinPadVal());
        }
        return padValue;
    }
    /**
     * Only the first PxPaddingScaleAdjuster in the list is consulted, and 0 is returned when there
     * is none.
     */
    public double getXPxMaxPaddingValue() {
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if(scaleProcessor instanceof PxPaddingScaleAdjuster) {
                return scaleProcessor.getxMaxPadVal();
            }
        }
        return 0;
    }
    public double getXPxMinPaddingValue() {
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if(scaleProcessor instanceof PxPaddingScaleAdjuster) {
                return scaleProcessor.getxMinPadVal();
            }
        }
        return 0;
    }
    /**
     * Per-axis form of the same max-merge, with axisIndex passed unchanged to each adjuster.
     */
    public double getYMaxPadVal(int axisIndex) {
        double padValue = -Float.MAX_VALUE;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            padValue = Math.max(padValue, scaleProcessor.getYMaxPadVal(axisIndex));
        }
        if (barPlotScaleAdjuster != null) {
            padValue = Math.max(padValue, barPlotScaleAdjuster.getYMaxPadVal(axisIndex));
        }
        return padValue;
    }
    public double getYMinPadVal(int axisIndex) {
        double padValue = -Float.MAX_VALUE;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            padValue = Math.max(padValue, scaleProcessor.getYMinPadVal(axisIndex));
        }
        if (barPlotScaleAdjuster != null) {
            padValue = Math.max(padValue, barPlotScaleAdjuster.getYMinPadVal(axisIndex));
        }
        return padValue;
    }
    public double getYPxMaxPaddingValue(int axisIndex) {
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if(scaleProcessor instanceof PxPaddingScaleAdjuster) {
                return scaleProcessor.getYMaxPadVal(axisIndex);
            }
        }
        return 0;
    }
    public double getYPxMinPaddingValue(int axisIndex) {
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if(scaleProcessor instanceof PxPaddingScaleAdjuster) {
                return scaleProcessor.getYMinPadVal(axisIndex);
            }
        }
        return 0;
    }
    /**
     * Recomputes only the first pixel-padding adjuster at the caller's scale. Unlike
     * startPreProcessing, it does not call resetValues first.
     */
    public void reRunPxPaddingScaleAdjuster(float scaleX) {

        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if(scaleProcessor instanceof PxPaddingScaleAdjuster) {
                scaleProcessor.prepareViewportAdjustmentProperties(chart, scaleX);
                break;
            }
        }
    }

    /**
     * Any bar adjuster passed here clears the slot, even if it is not the stored instance.
     */
    public void remove(IPlotScaleAdjuster plotScaleProcessor) {
        if (plotScaleProcessor instanceof BarPlotScaleAdjuster) {
            barPlotScaleAdjuster = null;
        } else {
            this.listOfViewPortProcessor.remove(plotScaleProcessor);
        }
    }

    public void setChart(ZChart chart) {
        this.chart = chart;
    }

    /**
     * canResetScale allows the zoom reset that follows bar data sets being hidden, and the
     * isBarScaleResetted flag limits that reset to one per hiding.
     */
    public void startPreProcessing(boolean canResetScale) {
        List<DataSet> dataSets = chart.getData().getDataSets();
        ArrayList<DataSet> barDataSetList = ChartData.getDataSetByType(dataSets, ZChart.ChartType.BAR);

        float scaleX = chart.getViewPortHandler().getScaleX();
        // Bar data sets exist but none is visible, so both touch matrices and minimum scales go
        // back to 1.
        if(!isBarScaleResetted && canResetScale && !barDataSetList.isEmpty()) {
            if(ChartData.getVisibleDataSetByType(barDataSetList, ZChart.ChartType.BAR).isEmpty()) {
                chart.getViewPortHandler().getXTouchMatrix().setScale(1, 1);
                chart.getViewPortHandler().getYTouchMatrix().setScale(1, 1);
                chart.getViewPortHandler().setMinimumScaleX(1);
                chart.getViewPortHandler().setMinimumScaleY(1);
                isBarScaleResetted = true;
            }
        } else if(isBarScaleResetted && canResetScale && !barDataSetList.isEmpty()) {
            if(!ChartData.getVisibleDataSetByType(barDataSetList, ZChart.ChartType.BAR).isEmpty()) {
                isBarScaleResetted  = false;
            }
        }

        double xMinPadVal = -999;
        double xMaxPadVal = -999;

        // The bar adjuster is prepared at scale 1, and its resulting scale becomes the scale
        // handed to every other adjuster.
        if (barPlotScaleAdjuster != null) {
            barPlotScaleAdjuster.resetValues();
            barPlotScaleAdjuster.prepareViewportAdjustmentProperties(chart, 1.0f);
            scaleX = barPlotScaleAdjuster.getScaleX();
            xMinPadVal = Math.max(xMinPadVal, barPlotScaleAdjuster.getxMinPadVal());
            xMaxPadVal = Math.max(xMaxPadVal, barPlotScaleAdjuster.getxMaxPadVal());
        }

        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            scaleProcessor.resetValues();
            scaleProcessor.prepareViewportAdjustmentProperties(chart, scaleX);
            xMinPadVal = Math.max(xMinPadVal, scaleProcessor.getxMinPadVal());
            xMaxPadVal = Math.max(xMaxPadVal, scaleProcessor.getxMaxPadVal());
        }
        // If the other adjusters need more left padding than the bar adjuster produced, the bar
        // adjuster recomputes its scale from that padding. The others then rerun at the new scale,
        // and the bar adjuster recomputes once more from their fresh padding. For example, a bar
        // left pad of 0.2 against a scatter pad of 0.5 triggers this second pass.
        if (barPlotScaleAdjuster != null) {
            if (barPlotScaleAdjuster.getxMinPadVal() < xMinPadVal) {
                barPlotScaleAdjuster.findWidthRestrictionScaleForPadVal(chart, xMinPadVal, xMaxPadVal);
                scaleX = barPlotScaleAdjuster.getScaleX();
                // The second pass restarts the max-merge from 0 instead of -999.
                xMinPadVal = 0;
                xMaxPadVal = 0;
                for (IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
                    scaleProcessor.resetValues();
                    scaleProcessor.prepareViewportAdjustmentProperties(chart, scaleX);
                    xMinPadVal = Math.max(xMinPadVal, scaleProcessor.getxMinPadVal());
                    xMaxPadVal = Math.max(xMaxPadVal, scaleProcessor.getxMaxPadVal());
                }
                barPlotScaleAdjuster.findWidthRestrictionScaleForPadVal(chart, xMinPadVal, xMaxPadVal);
            }
        }
    }
    /**
     * Variant that looks for a bar adjuster inside the list instead of the slot. Its zoom reset
     * has no once-only flag and checks visibility across all data sets.
     */
    public void startPreProcessing1() {
        List<DataSet> dataSets = chart.getData().getDataSets();
        ArrayList<DataSet> barDataSetList = ChartData.getDataSetByType(dataSets, ZChart.ChartType.BAR);
        float scaleX = chart.getViewPortHandler().getScaleX();
        if(barDataSetList.size() > 0) {
            if(ChartData.getVisibleDataSetByType(chart.getData().getDataSets(), ZChart.ChartType.BAR).size() == 0) {
                chart.getViewPortHandler().getXTouchMatrix().setScale(1, 1);
                chart.getViewPortHandler().getYTouchMatrix().setScale(1, 1);
                chart.getViewPortHandler().setMinimumScaleX(1);
                chart.getViewPortHandler().setMinimumScaleY(1);
            }
        }
        boolean isBarPresentInside = false;
        // The local shadows the field, so the slot set by add plays no part here.
        BarPlotScaleAdjuster barPlotScaleAdjuster = null;
        // the last bar adjuster in the list is the one used
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if (scaleProcessor instanceof BarPlotScaleAdjuster) {
                isBarPresentInside = true;
                barPlotScaleAdjuster = (BarPlotScaleAdjuster) scaleProcessor;
            }
        }

        double xMinPadVal = -Double.MAX_VALUE;
        double xMaxPadVal = -Double.MAX_VALUE;
        for(IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
            if (scaleProcessor instanceof BarPlotScaleAdjuster)
                continue;
            scaleProcessor.resetValues();
            // When a bar adjuster is present its scale is not known yet, so the others first run
            // at scale 1.
            scaleProcessor.prepareViewportAdjustmentProperties(chart, isBarPresentInside ? 1.0f : scaleX);
            xMinPadVal = Math.max(xMinPadVal, scaleProcessor.getxMinPadVal());
            xMaxPadVal = Math.max(xMaxPadVal, scaleProcessor.getxMaxPadVal());
        }
        if (barPlotScaleAdjuster != null) {
            // A max still at -Double.MAX_VALUE means no non-bar adjuster ran, so 0 is passed in
            // its place.
            barPlotScaleAdjuster.findWidthRestrictionScaleForPadVal(chart, xMinPadVal == -Double.MAX_VALUE ? 0 :xMinPadVal, xMaxPadVal == -Double.MAX_VALUE ? 0 : xMaxPadVal);
            scaleX = barPlotScaleAdjuster.getScaleX();
            xMinPadVal = barPlotScaleAdjuster.getxMinPadVal();
            xMinPadVal = 0d;
            xMaxPadVal = 0d;
            // Second pass at the bar adjuster's new scale, followed by a final recompute of the
            // bar scale from the fresh padding.
            for (IPlotScaleAdjuster scaleProcessor : listOfViewPortProcessor) {
                if (scaleProcessor instanceof BarPlotScaleAdjuster)
                    continue;
                scaleProcessor.resetValues();
                scaleProcessor.prepareViewportAdjustmentProperties(chart, scaleX);
                xMinPadVal =Math.max(xMinPadVal, scaleProcessor.getxMinPadVal());
                xMaxPadVal = Math.max(xMaxPadVal, scaleProcessor.getxMaxPadVal());
            }
            barPlotScaleAdjuster.findWidthRestrictionScaleForPadVal(chart, xMinPadVal, xMaxPadVal);
        }
    }
}

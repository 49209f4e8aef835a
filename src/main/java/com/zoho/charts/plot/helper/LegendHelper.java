/*
 * Toggles a legend item by animating the matching entry or data set out of the chart or back in.
 * For pie and funnel data the legend entry's data is compared by reference with each entry; for
 * other types it is compared with the data set itself. Both methods stop at the first match and do
 * nothing while chart touch is disabled, as it is during the other helpers' animations.
 */
package com.zoho.charts.plot.helper;

import android.os.Handler;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.BarPlotOptions;

import java.util.Iterator;

/**
 * Class providing methods for LegendEntry on disabled and on enabled
 */
public class LegendHelper {
    /**
     * Durations in milliseconds. They are public, static and mutable, so a change applies to every
     * chart.
     */
    public static long disableDuration = 700;
    public static long enableDuration = 700;



    public static void onLegendDisabled(final ZChart chart,final LegendEntry entry) {
        if (!chart.isTouchEnabled()) {
            return;
        }

        Iterator dsIterator = chart.getData().getDataSets().iterator();
        while (dsIterator.hasNext()) {
            final DataSet ds = (DataSet) dsIterator.next();
            switch (ds.chartType) {
                case PIE:
                case FUNNEL:
                    for(Entry entList:ds.getValues()){
                        // Reference equality: only the same Entry object matches, not an equal
                        // copy.
                        if(entList==entry.data){
                            chart.removeEntry(entList,disableDuration);
                            return;
                        }
                    }
                    break;
                case BAR:
                case WATERFALL:
                    if (ds == entry.data) {
                        BarPlotOptions barOptions = (BarPlotOptions) chart.getPlotOptions().get(ds.chartType);
                        // Stacked bars are removed directly over the full duration, without the
                        // shrink step.
                        if (barOptions.isStack) {
                            chart.removeDataSet(ds, disableDuration);
                            return;
                        }

                        // Unstacked bars first shrink over half the duration, and removal starts
                        // at 70% of it and runs for the other half. With 700ms: shrink 0–350ms,
                        // removal 490–840ms.
                        long duration = disableDuration;
                        BarHelper.runShrinkDataSetWidthAnimation(chart, ds, duration / 2);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                chart.removeDataSet(ds, disableDuration / 2);
                            }
                        }, (long)(duration * 0.7));
                        return;
                    }

                    break;

                default:

                    if(ds==entry.data){
                        chart.removeDataSet(ds,disableDuration);
                        return;
                    }
                    break;
            }


        }
    }
    /**
     * Unlike disabling, bar and waterfall data sets have no special case here: every non-pie,
     * non-funnel data set is added back over the full enable duration.
     */
    public static void onLegendEnabled(final ZChart chart,final LegendEntry entry) {
        if (!chart.isTouchEnabled()) {
            return;
        }
        Iterator dsIterator = chart.getData().getDataSets().iterator();
        while (dsIterator.hasNext()) {
            final DataSet ds = (DataSet) dsIterator.next();
            switch (ds.chartType) {
                case PIE:
                case FUNNEL:
                    for(Entry entList:ds.getValues()){
                        if(entList==entry.data){
                            chart.addEntry(entList,enableDuration);
                            return;
                        }
                    }
                    break;

                default:

                    if(ds==entry.data){
                        chart.addDataSet(ds,enableDuration);
                        return;
                    }
                    break;
            }

        }
    }


}

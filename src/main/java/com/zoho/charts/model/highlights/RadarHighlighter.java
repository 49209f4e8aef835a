/*
 * Finds the radar chart point nearest a touch. getHighlight rejects touches outside the ring
 * between the inner radius and the outer radius. It converts the touch to an angle and, through
 * getHighlightForAngle and getHighlightsAtXValue, calls buildHighlights for each visible data set.
 * buildHighlights keeps the entries whose angle is circularly closest to the touch angle. Across
 * all data sets, neededAngle and overAllLowestAngleDifference track the best angle.
 * getClosestHighlightByPixel then keeps only highlights at that angle and picks the one whose y
 * pixel is nearest. These fields are reset only in getHighlight, so a direct getHighlightForAngle
 * call starts from the previous lookup's minimum.
 */
package com.zoho.charts.model.highlights;

import android.util.Log;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.helper.RadarHelper;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RadarHighlighter implements IHighlighter {

    protected ZChart mChart;
    /**
     * Entries chosen per data-set index in the latest lookup; an empty list is stored when a set
     * has no candidate.
     */
    protected HashMap<Integer, List<Entry>> closestEntryForSetMap = new HashMap<>();
    /**
     * Angle of the closest entry across all data sets, which getClosestHighlightByPixel matches
     * exactly against each highlight's x pixel.
     */
    protected double neededAngle;
    private boolean checkHighlightEnabled = true;
    protected double overAllLowestAngleDifference = Double.MAX_VALUE;
    /**
     * Reused on every lookup; getHighlightsAtXValue returns this same list, and the next call
     * clears it.
     */
    protected List<Highlight> mHighlightBuffer = new ArrayList<>();
    /**
     * Angles above 360 wrap by modulo, exactly 360 stays 360 and negative values pass through
     * unchanged.
     */
    private float getNormalizedAngleForValue(double value, Transformer transformer) {
        float angle = transformer.getPixelForValue(value);
        if(angle > 360) {
            angle = angle%360;
        }
        return angle;
    }
    public RadarHighlighter(ZChart chart) {
        this.mChart = chart;
    }
    /**
     * Directly right of center gives 360, below gives 90, left gives 180 and above gives 270,
     * measured in screen coordinates where y grows downward.
     */
    private float getAngleForPoint(ZChart chart ,float x , float y) {
        MPPointF c = CommonHelper.getCenterOffsets(chart);
        final double tx = x - c.x, ty= y - c.y;
        final double dist = Math.sqrt(tx * tx + ty * ty);
        // acos yields 0 to 180 degrees from the downward direction, and the next line mirrors
        // points on the right half.
        float angle = (float) Math.toDegrees(Math.acos(ty / dist));
        angle = x > c.x ? 360f - angle : angle;
        angle = angle + 90;
        // neutralize overflow
        angle = angle > 360 ? angle - 360f : angle;
        MPPointF.recycleInstance(c);
        return angle;
    }
    private float getNormalizedAngleForValue(String value, Transformer transformer) {
        float angle = transformer.getPixelForValue(value);
        if(angle > 360) {
            angle = angle%360;
        }
        return angle;
    }
    public List<Highlight> buildHighlights(DataSet set, int dataSetIndex, double angle,
                                             DataSet.Rounding rounding) {
        final List<Highlight> highlights = new ArrayList<>();
        // Per data-set index, maps entry index to an {x, y} pair that replaces the raw entry
        // values when present.
        HashMap<Integer, LinkedHashMap<Integer, double[]>> finalYDataValues =
                mChart.getFinalYDataValues().get(set.getAxisIndex());
        Transformer transformer = mChart.getXTransformer();

        // Smallest angular gap in this data set, while overAllLowestAngleDifference holds the gap
        // across all sets.
        double minDstVenuHeight = Double.MAX_VALUE;
        ArrayList<Entry> st = new ArrayList<>();

        for (Entry e : set.getValues()) {
            if(!e.isVisible) {
                continue;
            }
            if(e.getxString() != null) {
                double a = getNormalizedAngleForValue(e.getxString(), transformer);
                // calculate minimum distance between 2 points and choose smallest one
                final double min = Math.min(Math.abs(a - angle),
                        360 - Math.abs(a - angle));
                if (min < minDstVenuHeight) {
                    // The global best is only updated when this set's candidate also beats the
                    // set's own running minimum.
                    if (min < overAllLowestAngleDifference) {
                        overAllLowestAngleDifference = min;
                        neededAngle = a;
                    }
                    minDstVenuHeight = min;
                }
            }
        }
        // now, gather all values close to the calculated minimum
        for (Entry e : set.getValues()) {
            if(!e.isVisible) {
                continue;
            }
            if(e.getxString() != null) {
                double a = getNormalizedAngleForValue(e.getxString(), transformer);
                final double min = Math.min(Math.abs(a - angle),360 - Math.abs(a - angle));
                // Exact equality keeps every entry at the winning angle, for example several
                // entries with the same x string.
                if (min == minDstVenuHeight) st.add(e);
            }
        }
        closestEntryForSetMap.put(dataSetIndex,st);
        if(st.size()==0) {
            return highlights;
        }
        else {
            try {
                for (int i = 0; i < st.size(); i++) {
                    final Entry ae = st.get(i);
                    double x,y;
                    // Uses the precomputed {x, y} pair when the axis has any, otherwise the
                    // entry's raw values.
                    if(finalYDataValues.size() > 0) {
                        x = finalYDataValues.get(dataSetIndex).get(set.getEntryIndex(ae))[0];
                        y = finalYDataValues.get(dataSetIndex).get(set.getEntryIndex(ae))[1];
                    } else {
                        x = ae.getX();
                        y = ae.getY();
                    }
                    // Clamps y to the axis scale minimum so the radius is never below the axis
                    // start.
                    double yMin = Math.max(y, mChart.getYTransformer(set.getAxisIndex()).getScaleMin());
                    MPPointD pixel = MPPointD.getInstance(0, 0);
                    // pixel.x holds an angle in degrees rather than a pixel, which is what
                    // getClosestHighlightByPixel compares with neededAngle.
                    pixel.x = getNormalizedAngleForValue(x,mChart.getXTransformer()); //getPixelForXValue
                    pixel.y = mChart.getYTransformer(set.getAxisIndex()).getPixelForValue(yMin); //getPixelForYValue
                    // The data index is the position among the visible entries for that x, as
                    // getEntryForHighlight reads it.
                    final Highlight high = new Highlight(ae.getX(), ae.getY(),
                            (float) pixel.x, (float) pixel.y,
                            dataSetIndex, set.getVisibleEntriesForXValue(ae.getX()).indexOf(ae),
                            set.getAxisDependency());
                    highlights.add(high);
                }
            }
            catch (Exception e){
                Log.e("ZChart", "RadarHighlighter : "+ e.getMessage());
            }
        }
        return highlights;
    }

    /**
     * The y passed from getHighlight is the touch's distance from the center. Highlights not at
     * neededAngle are ignored, so the result can be null even for a non-empty list.
     */
    public Highlight getClosestHighlightByPixel(List<Highlight> highlights, double y) {
        Highlight closest = null;
        float distance = Float.MAX_VALUE;

        for (int i = 0; i < highlights.size(); i++) {
            Highlight high = highlights.get(i);
            final float cDistance = (float) Math.abs(y - high.getYPx());
            if(high.getXPx() == neededAngle) {
                if (cDistance < distance) {
                    closest = high;
                    distance = cDistance;
                }
            }
        }
        return closest;
    }
    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        List<Entry> entrys = mChart.getData().getDataSetByIndex(highlight.getDataSetIndex()).
                getVisibleEntriesForXValue(highlight.getX());
        // Returns null when the data index is past the visible entries for that x.
        return highlight.getDataIndex() < entrys.size() ? entrys.get(highlight.getDataIndex()) : null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        // Resets the cross-set state so a new lookup does not inherit the last minimum.
        overAllLowestAngleDifference = Double.MAX_VALUE;
        closestEntryForSetMap.clear();
        double distance = PieHelper.distanceToCenter(mChart, x, y);
        double mMaxRadius = PieHelper.getRadius(mChart);
        double innerRadius = RadarHelper.getInnerRadius(mChart);
        RadarPlotOptions pop = (RadarPlotOptions) mChart.getPlotOptions().get(ZChart.ChartType.RADAR);
        if(distance > mMaxRadius || distance < innerRadius) {
            return null;
        }

        double angle = getAngleForPoint(mChart, x, y);
        return getHighlightForAngle(angle, distance);
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        // Turning the flag off makes getHighlightsAtXValue include data sets whose highlighting is
        // disabled; the flag is restored afterwards.
        checkHighlightEnabled = false;
        Highlight h = getHighlight(x, y);
        checkHighlightEnabled = true;
        return h;
    }

    public Highlight getHighlightForAngle(double angle, double yValue) {
        List<Highlight> closestValues = getHighlightsAtXValue(angle, yValue);

        if (closestValues.isEmpty()) return null;
        Highlight leftHigh = getClosestHighlightByPixel(closestValues, yValue);

        if (leftHigh == null) {
            return null;
        } else {
            return leftHigh ;
        }
    }
    public List<Highlight> getHighlightsAtXValue(double angle, double yValue) {

        mHighlightBuffer.clear();

        ChartData data = mChart.getData();

        if (data == null) {
            return mHighlightBuffer;
        }

        int dataSetCount = data.getDataSetCount();

        for (int i = 0; i < dataSetCount; i++) {
            DataSet dataSet = data.getDataSetByIndex(i);
            dataSet.getAxisIndex();
            // don't include DataSets that cannot be highlighted
            if (!checkHighlightEnabled || dataSet.isHighlightEnabled()) {
                if(dataSet.isVisible())
                    mHighlightBuffer.addAll(buildHighlights(dataSet, i, angle, DataSet.Rounding.CLOSEST));
            }

        }
        return mHighlightBuffer;
    }


}

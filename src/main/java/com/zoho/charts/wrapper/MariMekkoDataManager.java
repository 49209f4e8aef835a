/*
 * Maps each x string to a pair of values, its start offset and its size, so that marimekko columns
 * can be laid out side by side across the total sizeSum.
 */
package com.zoho.charts.wrapper;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MariMekkoDataManager {
    public HashMap<String, Double[]> xStringSizeMap;
    public double sizeSum = 0;

    public MariMekkoDataManager() {
        xStringSizeMap = new LinkedHashMap<>();
    }

    /**
     * Returns the size of the given x string, or 0 if it is unknown
     */
    public double getSizeForXString(String xString) {
        if (xStringSizeMap.containsKey(xString))
            return xStringSizeMap.get(xString)[1];
        else
            return 0;
    }

    /**
     * Returns the first x string, in insertion order, whose span [start, start+size] contains val.
     * Both ends are inclusive, so for A=[0,2] and B=[2,3], a val of 2 returns A.
     */
    public String getXStringContainsStackedSizeVal(double val) {
        for (Map.Entry<String, Double[]> entry : xStringSizeMap.entrySet()) {
            Double[] pairList = entry.getValue();
            if (val >= pairList[0] && val <= pairList[0] + pairList[1])
                return entry.getKey();
        }
        return null;
    }

    public void prepareMekkoSizeData(List<DataSet> dataSets, int objectIndex) {
        // A negative index leaves the earlier map and sum unchanged.
        if (objectIndex < 0) return;
        xStringSizeMap.clear();
        double pairVal = 0;
        for (DataSet dataSet : dataSets) {
            if (dataSet.isVisible()) {
                for (Entry entry : dataSet.getValues()) {
                    if (entry.isVisible && !Double.isNaN(entry.getX())) {
                        // Takes the size from objectData at objectIndex if it exists, and uses 1
                        // otherwise. A repeated x string overwrites the earlier size but keeps its
                        // first position.
                        double value = entry.objectData.size() > objectIndex ? Double.parseDouble(entry.objectData.get(objectIndex).toString()) : 1;
                        xStringSizeMap.put(entry.getxString(), new Double[]{pairVal, value});
                    }
                }
            }
        }
        // Assigns cumulative offsets. With sizes A=2 and B=3, A becomes [0,2], B becomes [2,3],
        // and sizeSum is 5.
        for (Map.Entry<String, Double[]> entry : xStringSizeMap.entrySet()) {
            xStringSizeMap.put(entry.getKey(), new Double[]{pairVal, entry.getValue()[1]});
            pairVal += entry.getValue()[1];
        }
        sizeSum = pairVal;

    }


}

/*
 * Collects chart points from visible groups into PositionedItem entries, one per distinct x, y and
 * group index. Each item keeps its weight from the point that created it and maps every point it
 * absorbs to that point's value, in insertion order. Points with a null or blank x or y, disabled
 * points and points whose value reads as NaN are skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class SeriesPairBuilder {
    /**
     * A null groups list gives an empty result; a null formatter throws NullPointerException at
     * getClass.
     */
    public static ArrayList collectSeriesPairs(AxisLabelFormatter formatter, List groups, int weightIndex, int valueIndex) {
        formatter.getClass();
        ArrayList arrayList = new ArrayList();
        if (groups != null) {
            // This counts only visible groups, since hidden ones skip the increment below.
            int groupPosition = 0;
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                DataGroup dataGroup = (DataGroup) it.next();
                if (!dataGroup.isHidden()) {
                    ArrayList arrayList2 = dataGroup.dataPoints;
                    arrayList2.getClass();
                    Iterator it2 = arrayList2.iterator();
                    points:
                    while (it2.hasNext()) {
                        DataPoint dataPoint = (DataPoint) it2.next();
                        Object xValue = formatter.getXValue(dataPoint);
                        if (xValue != null) {
                            Object yValue = formatter.getYValue(dataPoint);
                            if (yValue == null) {
                                continue;
                            } else {
                                boolean enabled = dataPoint.enabled;
                                ArrayList arrayList3 = dataPoint.values;
                                if (enabled && !UiUtils.isBlank(xValue) && !UiUtils.isBlank(yValue)
                                        && !Double.isNaN(UiUtils.toDouble(ListUtils.getOrNull(valueIndex, arrayList3)))) {
                                    // Matching is a linear scan of the results so far, so the work
                                    // grows with the square of the number of distinct points.
                                    Iterator it3 = arrayList.iterator();
                                    it3.getClass();
                                    while (it3.hasNext()) {
                                        Object next = it3.next();
                                        next.getClass();
                                        PositionedItem positionedItem = (PositionedItem) next;
                                        int order = ChartConstants.groupIndex(dataGroup);
                                        // x and y match by equals and the group by groupIndex. A
                                        // match ends handling of this point via continue points,
                                        // so it never creates a second item.
                                        if (positionedItem.getX().equals(xValue) && positionedItem.getY().equals(yValue) && positionedItem.order == order) {
                                            // Items built below start with count -1, which never
                                            // equals the non-negative groupPosition, so for them
                                            // every matching point is added to attributes.
                                            if (positionedItem.count != groupPosition) {
                                                positionedItem.attributes.put(dataPoint, UiUtils.toDouble(ListUtils.getOrNull(valueIndex, arrayList3)));
                                            }
                                            continue points;
                                        }
                                    }
                                    PositionedItem positionedItem2 = new PositionedItem();
                                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                                    positionedItem2.attributes = linkedHashMap;
                                    positionedItem2.count = -1;
                                    positionedItem2.x = xValue;
                                    positionedItem2.y = yValue;
                                    // Example: two enabled points with x "A" and y "B" in the same
                                    // group yield one item whose map holds both points, with
                                    // weight taken from the first.
                                    positionedItem2.weight = UiUtils.toDouble(ListUtils.getOrNull(weightIndex, arrayList3));
                                    positionedItem2.order = ChartConstants.groupIndex(dataGroup);
                                    linkedHashMap.put(dataPoint, UiUtils.toDouble(ListUtils.getOrNull(valueIndex, arrayList3)));
                                    arrayList.add(positionedItem2);
                                }
                            }
                        }
                    }
                    groupPosition++;
                }
            }
        }
        return arrayList;
    }
}

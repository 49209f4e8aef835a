/*
 * Turns a touch position into a highlight on a pie-style chart and keeps the last result.
 * getHighlight first checks that the touch lies in the ring around the content centre, between a
 * lower bound and the zoom controller's radius. It then hit-tests the pie shapes and passes the
 * matched point's index to the subclass's createHighlight. The result is cached for
 * getLastHighlight, and getDataPoint maps a highlight back to a point through the plot's entry
 * resolver.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class AbstractHighlighter implements Highlighter {
    /**
     * Last result of getHighlight. It is set to null when a touch falls outside the ring.
     */
    public HighlightInfo highlight;
    public final PlotBase chartModel;

    public AbstractHighlighter(PlotBase chartRenderer3) {
        this.chartModel = chartRenderer3;
        new ArrayList<>();
    }

    @Override
    public final HighlightInfo getLastHighlight() {
        return this.highlight;
    }

    @Override
    public DataPoint getDataPoint(HighlightInfo highlightInfo) {
        PlotBase model = this.chartModel;
        EntryResolver entryResolver = model.entryResolver;
        DataSet2 dataSet2 = model.config.dataSet;
        // The getClass calls throw NullPointerException when the configuration has no data set or
        // the index names no group.
        dataSet2.getClass();
        DataGroup dataGroup = dataSet2.getGroup(highlightInfo.dataSetIndex);
        dataGroup.getClass();
        ArrayList list = entryResolver.findEntries(dataGroup, highlightInfo.xIndex);
        int entryIndex = highlightInfo.entryIndex;
        // Returns null when entryIndex is at or past the end of the entries found for xIndex.
        if (entryIndex < list.size()) {
            return (DataPoint) list.get(entryIndex);
        }
        return null;
    }

    /**
     * Subclasses build the highlight from the touch coordinates and the point's index in the first
     * PIE group. The index is -1 if the point is not in that group.
     */
    public abstract HighlightInfo createHighlight(float f, float f2, int i);

    @Override
    public HighlightInfo getHighlight(float f, float f2) {
        PlotBase chartRenderer3 = this.chartModel;
        ZoomPanController zoomPanController = chartRenderer3.zoomPan;
        com.zoho.charts.plot.utils.MPPointD anchor = zoomPanController.rect.center(); // the content rect's centre (the library's ViewPortHandler.getContentCenter)
        double d = anchor.x;
        // f3 and f4 are absolute offsets from the centre. With centre (100,100) and touch
        // (130,140) they are 30 and 40, giving a distance of 50.
        float f3 = f > d ? f - (float) d : (float) d - f;
        double d2 = anchor.y;
        float f4 = f2 > d2 ? f2 - (float) d2 : (float) d2 - f2;
        double pow = Math.pow(f3, 2.0d);
        float sqrt = (float) Math.sqrt(Math.pow(f4, 2.0d) + pow);
        float f5 = zoomPanController.getRadius();
        float resolveChartScale = IamHelper.resolveChartScale(chartRenderer3);
        LinkedHashMap settingsByType = chartRenderer3.config.typeSettings.byType;
        ChartType chartType = ChartType.PIE;
        Object obj = settingsByType.get(chartType);
        // The PIE settings entry must exist. The lookup runs before the range check, so a missing
        // entry throws even for touches outside the ring.
        obj.getClass();
        ChartTypeSettings chartTypeSettings = (ChartTypeSettings) obj;
        HighlightInfo highlight = null;
        // Proceeds only when lower bound <= distance <= radius. With radius 80 and bound 20, the
        // distance of 50 above passes.
        if (!(sqrt > f5) && !(sqrt < resolveChartScale)) {
            Object obj2 = chartRenderer3.shapeFactories.get(chartType);
            ShapeManager shapeManager = obj2 instanceof ShapeManager ? (ShapeManager) obj2 : null;
            if (shapeManager != null) {
                DataSet2 dataSet2 = chartRenderer3.config.dataSet;
                if (dataSet2 != null) {
                    DataGroup dataGroup = (DataGroup) dataSet2.getGroups(chartType).get(0);
                    if (dataGroup != null) {
                        DataPoint dataPoint = null;
                        // Takes the first visible shape hit at the touch whose value is a
                        // DataPoint. Hit shapes with other values are passed over.
                        for (Graphic graphic : (ArrayList<Graphic>) shapeManager.shapeCollection.shapes) {
                            graphic.getClass();
                            if (graphic.visible && graphic.hitTest(f, f2)) {
                                Object obj4 = graphic.value;
                                dataPoint = obj4 instanceof DataPoint ? (DataPoint) obj4 : null;
                            }
                            if (dataPoint != null) {
                                break;
                            }
                        }
                        if (dataPoint != null) {
                            highlight = createHighlight(f, f2, dataGroup.points.indexOf(dataPoint));
                        }
                        this.highlight = highlight;
                        return highlight;
                    }
                }
            }
            // Without a pie shape manager, a data set or a first group, returns null and leaves
            // the stored highlight as it was.
            return highlight;
        }
        this.highlight = null;
        return null;
    }
}

/*
 * Maps a touch point on a dial chart to a highlight. getHighlight rejects points outside the ring
 * between the inner radius and the smaller half-side of the zoom-pan rectangle. It then looks for
 * a visible dial shape containing the point and builds a HighlightResult from that shape's data
 * point. createHighlight returns null for any input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DialHighlighter2 extends AbstractHighlighter {
    @Override
    public final HighlightResult createHighlight(float x, float y, int index) {
        return null;
    }

    @Override
    public final HighlightResult getHighlight(float x, float y) {
        PlotBase chartModel = this.chartModel;
        AxisLabelFormatter labelFormatter = chartModel.layoutEngine;
        LinkedHashMap styles = chartModel.model.styleConfig.styles;
        ChartType chartType = ChartType.DIAL;
        PieVectorOps dialStyle = (CircularProgressBase) styles.get(chartType);
        ZoomPanController bounds = chartModel.zoomPan;
        com.zoho.charts.plot.utils.MPPointD center = bounds.rect.center();
        // Distances are absolute differences. For example, centre (100, 100) and touch (130, 140)
        // give 30 and 40, so dist is 50.
        double dtX = (double) x > center.x ? (double) x - center.x : center.x - (double) x;
        double dtY = (double) y > center.y ? (double) y - center.y : center.y - (double) y;
        float dist = (float) Math.sqrt(Math.pow(dtY, 2.0) + Math.pow(dtX, 2.0));
        double halfHeight = bounds.rect.height / 2.0;
        double halfWidth = bounds.rect.width / 2.0;
        // For a 200 by 160 rectangle the outer radius is 80. An innerRadiusRatio of 0.5 then gives
        // an inner radius of 40, so a dist of 50 is inside the ring.
        float gaugeRadius = (float) Math.min(halfHeight, halfWidth);
        float innerRadius = (float) (Math.min(halfHeight, halfWidth) * dialStyle.innerRadiusRatio);
        // Only touches inside the dial ring can be highlighted
        if (dist > gaugeRadius || dist < innerRadius) {
            this.highlight = null;
            return null;
        }
        Object shapeHolder = chartModel.shapeFactories.get(chartType);
        NodeGroup group = ((ShapeHolder) shapeHolder).group;
        DataPoint selected = null;
        if (group != null) {
            // Every child is checked, so when several visible shapes contain the point, the last
            // one wins. userData must be non-null or requireNonNull throws.
            for (Graphic node : (ArrayList<Graphic>) group.children) {
                if (node.visible && node.contains(x, y)) {
                    Object userData = Objects.requireNonNull(node.userData);
                    selected = (DataPoint) userData;
                }
            }
        }
        if (selected != null) {
            DataSet2 dataSet = chartModel.model.dataSet;
            if (dataSet != null) {
                // Only the first DIAL group is used, and its position in the full group list
                // becomes the highlight's group index.
                DataGroup dataGroup = (DataGroup) dataSet.groupsOf(ChartType.DIAL).get(0);
                if (dataGroup != null) {
                    Object xValue = labelFormatter.getXValue(selected);
                    Object yValue = labelFormatter.getYValue(selected);
                    int groupIndex = ((ArrayList) chartModel.model.dataSet.groups).indexOf(dataGroup);
                    return this.highlight = new HighlightResult(xValue, yValue, x, y, groupIndex, 0, AxisPosition.LEFT);
                }
            }
        }
        return null;
    }

    public DialHighlighter2(ChartRenderer3 chartModel) {
        super(chartModel);
    }
}

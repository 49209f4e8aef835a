/*
 * Turns a layout held in jsonArray (an array of sets, each with "nodes" and "links") into drawable
 * shapes on the chart's sankey plot object: BarShape nodes, TextShape node labels and
 * DataPathShape links. The constructor first fixes initialNodeOrder from the sankey dataset's
 * entries, and every node and link takes its color index from that list.
 * generatePlotShapeFromJsResponse runs parseData, then the chart's pre-render callback, then a
 * one-shot runnable, then an optional invalidate. Subclasses supply the data, options, packing
 * callback and size data through the abstract methods.
 */
package com.zoho.charts.wrapper;

import android.graphics.Paint;
import android.util.Log;
import android.webkit.ValueCallback;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.SankeyPlotOption;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.SankeyPlotObject;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class SankeyDataManager implements IDataManager {

    /**
     * Gives the pixel transformers, viewport, data, plot objects and plot options; the constructor
     * already reads its sankey dataset.
     */
    protected final ZChart chart;
    /**
     * Distinct node names: each entry's xString in entry order, then yStrings not yet present.
     * Entries A→B and B→C give [A, B, C]. A name's index here is its color index.
     */
    protected final ArrayList<String> initialNodeOrder = new ArrayList<>();
    protected final Set<String> currentVisibleNodes = new HashSet<>();
    /**
     * A single static Paint shared by every instance; parseData sets its text size and typeface
     * from the dataset.
     */
    private static final Paint LABEL_PAINT = new Paint();
    /**
     * Reset to false at the start of each parseData, and set to true as soon as one link has
     * "circular" true.
     */
    protected boolean containsCircularLink = false;
    /**
     * Input to parseData; null or empty publishes empty node and label lists.
     */
    protected JSONArray jsonArray;
    /**
     * Runs after the first set of shapes is prepared, then is set to null, so it fires only once.
     */
    protected Runnable onShapesPreparedOnJsResponse;

    public SankeyDataManager(ZChart chart) {
        this.chart = chart;
        // Because it is cleared after its first run, only the first response redraws regardless of
        // the invalidate flag.
        this.onShapesPreparedOnJsResponse = new Runnable() {
            @Override
            public void run() {
                chart.invalidate();
            }
        };
        // Node order is built once here, from the entries present at construction time.
        prepareNodeOrder();
    }

    /**
     * Appends one quadTo whose points are picked by the quadrant of (tx, ty) relative to (sx, sy).
     * Same-sign deltas with clockwise pass (tx, ty) and (sx, ty), else (tx, ty) and (tx, sy);
     * opposite-sign deltas swap the choice. For example, (0,0)→(10,10) clockwise gives
     * quadTo(10,10,0,10). If tx equals sx or ty equals sy, nothing is appended.
     */
    private void addArc(DataPathShape pathShape, float sx, float sy, float tx, float ty, boolean clockwise) {
        if ((tx > sx && ty > sy) || (tx < sx && ty < sy)) {
            if (clockwise) {
                pathShape.quadTo(tx, ty, sx, ty);
            }else {
                pathShape.quadTo(tx, ty, tx, sy);
            }
        }else if ((tx < sx && ty > sy) || (tx > sx && ty < sy)) {
            if (clockwise) {
                pathShape.quadTo(tx, ty, tx, sy);
            }else {
                pathShape.quadTo(tx, ty, sx, ty);
            }
        }
    }

    /**
     * Builds a closed outline for a link that loops back. It runs from the source end through the
     * left-extent points, across at verticalFullExtent, and through the right-extent points to the
     * target. It then steps linkWidth to the other edge and returns through the "1" variants back
     * to the source. Coordinates are converted to pixels; the radii use a pixel range, not a
     * position.
     */
    private DataPathShape getCircularLink( JSONObject obj, float linkWidth, float linkPadding, String linkType) {

        DataPathShape link = new DataPathShape();
        link.setLabel("CIRCULAR_LINK");
        Transformer transformerX = chart.getPlotTransformerX();
        Transformer transformerY = chart.getPlotTransformerY();

        try {
            float sx = transformerX.getPixelForValue((float) obj.getDouble("sourceX"));
            float sy = transformerY.getPixelForValue((float) obj.getDouble("sourceY"));
            float tx = transformerX.getPixelForValue((float) obj.getDouble("targetX"));
            float ty = transformerY.getPixelForValue((float) obj.getDouble("targetY"));

            float rb1p0x = transformerX.getPixelForValue((float) obj.getDouble("leftInnerExtent"));
            float rb2p0x = transformerX.getPixelForValue((float) obj.getDouble("leftInnerExtent1"));
            float rb1p1x = transformerX.getPixelForValue((float) obj.getDouble("leftFullExtent"));
            float rb2p1x = transformerX.getPixelForValue((float) obj.getDouble("leftFullExtent1"));
            float rb2sraddy = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("leftLargeArcRadius1"));
            float rb2iraddy = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("leftSmallArcRadius"));
            float rb1sraddy = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("leftSmallArcRadius1"));

            float sbp0x = transformerX.getPixelForValue((float) obj.getDouble("rightInnerExtent"));
            float sbp1x = transformerX.getPixelForValue((float) obj.getDouble("rightInnerExtent1"));
            float sbp2x = transformerX.getPixelForValue((float) obj.getDouble("rightFullExtent"));
            float sbp3x = transformerX.getPixelForValue((float) obj.getDouble("rightFullExtent1"));
            float sb3hradx = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("rightLargeArcRadius1"));
            float sb2hradx = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("rightSmallArcRadius"));
            float sbhradx = transformerY.getPixelRangeForDomainValue((float) obj.getDouble("rightSmallArcRadius1"));

            float rb1intery1 = transformerY.getPixelForValue((float) obj.getDouble("verticalLeftInnerExtent"));
            float rb2inty1 = transformerY.getPixelForValue((float) obj.getDouble("verticalLeftInnerExtent1"));
            float sb2inty1 = transformerY.getPixelForValue((float) obj.getDouble("verticalRightInnerExtent"));
            float sb1inty1 = transformerY.getPixelForValue((float) obj.getDouble("verticalRightInnerExtent1"));
            float sb2finty1 = transformerY.getPixelForValue((float) obj.getDouble("verticalFullExtent"));
            float sb13cpfiny1 = transformerY.getPixelForValue((float) obj.getDouble("verticalFullExtent1"));

            // Both ends are inset by linkPadding, so the band starts right of the source and stops
            // left of the target.
            float rb1innerx = sx + linkPadding;
            float sb2innerx = tx - linkPadding;
            // Only "top" takes this branch, which subtracts the arc offsets from y and flips the
            // arc directions. Any other value uses the mirrored branch. A null linkType throws
            // inside the try and ends in the catch below.
            if (linkType.equals("top")) {
                link.moveTo(rb1innerx, sy);

                link.lineTo(rb1p0x, sy);
                addArc(link, rb1p0x, sy, rb1p1x, sy - rb2iraddy, true);
                link.lineTo(rb1p1x, rb1intery1);
                addArc(link, rb1p1x, rb1intery1, rb1p0x, sb2finty1, true);

                link.lineTo(sbp0x, sb2finty1);
                addArc(link, sbp0x, sb2finty1, sbp2x, sb2inty1, true);
                link.lineTo(sbp2x, ty - sb2hradx);
                addArc(link, sbp2x, ty - sb2hradx, sbp0x, ty, true);

                link.lineTo(sb2innerx, ty);
                // This step at the target gives the band its thickness of linkWidth pixels.
                link.lineTo(sb2innerx, ty - linkWidth);
                link.lineTo(sbp1x, ty - linkWidth);
                addArc(link, sbp1x, ty - linkWidth, sbp3x, ty - linkWidth - sbhradx, false);
                link.lineTo(sbp3x, sb1inty1 + sb3hradx);
                addArc(link, sbp3x, sb1inty1 + sb3hradx, sbp1x, sb13cpfiny1, false);

                link.lineTo(rb2p0x, sb13cpfiny1);
                addArc(link, rb2p0x, sb13cpfiny1, rb2p1x, rb2inty1 + rb2sraddy, false);
                link.lineTo(rb2p1x, sy - linkWidth - rb1sraddy);
                addArc(link, rb2p1x, sy - linkWidth - rb1sraddy, rb2p0x, sy - linkWidth, false);
                link.lineTo(rb1innerx, sy - linkWidth);

                link.close();

            } else {
                link.moveTo(rb1innerx, sy);

                link.lineTo(rb1p0x, sy);
                addArc(link, rb1p0x, sy, rb1p1x, sy + rb2iraddy, false);
                link.lineTo(rb1p1x, rb1intery1);
                addArc(link, rb1p1x, rb1intery1, rb1p0x, sb2finty1, false);

                link.lineTo(sbp0x, sb2finty1);
                addArc(link, sbp0x, sb2finty1, sbp2x, sb2inty1, false);
                link.lineTo(sbp2x, ty + sb2hradx);
                addArc(link, sbp2x, ty + sb2hradx, sbp0x, ty, false);

                link.lineTo(sb2innerx, ty);
                link.lineTo(sb2innerx, ty + linkWidth);
                link.lineTo(sbp1x, ty + linkWidth);
                addArc(link, sbp1x, ty + linkWidth, sbp3x, ty + linkWidth + sbhradx, true);
                link.lineTo(sbp3x, sb1inty1 - sb3hradx);
                addArc(link, sbp3x, sb1inty1 - sb3hradx, sbp1x, sb13cpfiny1, true);

                link.lineTo(rb2p0x, sb13cpfiny1);
                addArc(link, rb2p0x, sb13cpfiny1, rb2p1x, rb2inty1 - rb2sraddy, true);
                link.lineTo(rb2p1x, sy + linkWidth + rb1sraddy);
                addArc(link, rb2p1x, sy + linkWidth + rb1sraddy, rb2p0x, sy + linkWidth, true);
                link.lineTo(rb1innerx, sy + linkWidth);

                link.close();

            }

        }catch (Exception ignored) {
            // The shape is still returned with whatever path was built before the failure, and
            // parseData adds it like any other link.
            Log.e("sankey data manager", "error in creating circular sankey shape");
        }

        return link;
    }

    /**
     * Writes two x coordinates into controlPoint: x for the first curve and y for the return
     * curve, so controlPoint.y holds an x value. Both start at the midpoint of the padded ends. If
     * the span exceeds half the link thickness, one of them is moved right by that half. With pads
     * 0 and 100, tops 50 and 30, and bottom 60, the half is 5: since 50 > 30, y becomes 55 and x
     * stays 50.
     */
    private void  getControlX(float startPadX, float endPadX, float startTopY, float endTopY, float startBottomY, MPPointF controlPoint) {
        float middleControlPointY = Math.abs(startBottomY - startTopY);
        float controlPointX1 = (startPadX + endPadX) / 2;
        float controlPointY1 = controlPointX1;
        float middleControlPointX = middleControlPointY / 2;
        if ((endPadX - startPadX) > middleControlPointX){
            if (startTopY > endTopY){
                controlPointY1 = (controlPointY1 + middleControlPointX);
            }else {
                controlPointX1 = (controlPointX1 + middleControlPointX);
            }
        }

        controlPoint.x = controlPointX1;
        controlPoint.y = controlPointY1;
    }

    /**
     * Rebuilds all shapes from jsonArray on every call. Within each set, nodes come first so
     * columns and padding are known, then widths and labels, then links. Nodes, labels and links
     * accumulate across sets and are published together.
     */
    private void parseData() {
        containsCircularLink = false;
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        SankeyPlotOption sankeyPlotOption = (SankeyPlotOption) chart.getPlotOptions(ZChart.ChartType.SANKEY);
        PlotSeries plotSeries = new PlotSeries();
        sankeyPlotObject.setSankeyPlotSeries(plotSeries);

        ArrayList<BarShape> nodeShapes = new ArrayList<>();
        ArrayList<IShape> linkShapes = new ArrayList<>();
        ArrayList<TextShape> nodeLabelShapes = new ArrayList<>();

        // With no JSON, the link series, node shapes and label shapes are all replaced by empty
        // ones.
        if (jsonArray!=null && jsonArray.length()!=0) {
            Transformer transformerX = chart.getPlotTransformerX();
            Transformer transformerY = chart.getPlotTransformerY();
            try {
                // The first sankey dataset supplies colors, formatter, text style, renderer and
                // the entries bound to links.
                DataSet sankeyDataSet = chart.getData().getDataSetByType(ZChart.ChartType.SANKEY).get(0);
                IShapeRenderer renderer = null;
                if (sankeyDataSet.getDataSetOption() != null) {
                    renderer = sankeyDataSet.getDataSetOption().shapeRenderer;
                }
                ValueFormatter valueFormatter = sankeyDataSet.getValueFormatter();
                Paint labelPaint = LABEL_PAINT;
                labelPaint.setTextSize(sankeyDataSet.getValueTextSize());
                labelPaint.setTypeface(sankeyDataSet.getValueTypeface());
                MPPointF controlPoint = MPPointF.getInstance();
                float maxNodeWidth=0, sumOfLengths=0;

                // Bounds of node-width interpolation as fractions of the content width, in pixels.
                float startWidth = chart.getViewPortHandler().contentWidth()* sankeyPlotOption.nodeWidthInterpolateStartPercent;
                float endWidth = chart.getViewPortHandler().contentWidth()* sankeyPlotOption.nodeWidthInterpolateEndPercent;
                float scale;
                // Sets are processed independently; padding and columns are computed per set.
                for (int i = 0, len = jsonArray.length(); i < len; i++) {
                    JSONArray links, nodes;
                    JSONObject setInfo = jsonArray.getJSONObject(i);
                    nodes = setInfo.getJSONArray("nodes");
                    links = setInfo.getJSONArray("links");

                    // Distinct pixel x0 values of this set's nodes, i.e. its columns. After
                    // sorting, index 0 is the leftmost column and the last index is the rightmost.
                    LinkedList<Float> nodeX = new LinkedList<>();
                    // Marks where this set's nodes start, so the width and label pass touches only
                    // them.
                    int firstNodeOfSet = nodeShapes.size();
                    sumOfLengths = 0;
                    for (int j = 0, totalNodes = nodes.length(); j < totalNodes; j++) {
                        JSONObject node = nodes.getJSONObject(j);
                        String nodeName = node.getString("name");
                        float nodeX0 = transformerX.getPixelForValue((float) node.getDouble("x0"));
                        float nodeX1 = transformerX.getPixelForValue((float) node.getDouble("x1"));
                        float nodeY0 = transformerY.getPixelForValue((float) node.getDouble("y0"));
                        float nodeY1 = transformerY.getPixelForValue((float) node.getDouble("y1"));

                        BarShape nodeShape = new BarShape();
                        nodeShape.setX(nodeX0);
                        nodeShape.setY(nodeY0);
                        // Width is left for the pass below, once this set's common node width is
                        // known.
                        nodeShape.setHeight(nodeY1 - nodeY0);
                        nodeShape.setLabel(nodeName);
                        // Using the position in initialNodeOrder keeps a name's color the same
                        // across sets and redraws.
                        nodeShape.setColor(sankeyDataSet.getColor(initialNodeOrder.indexOf(nodeName)));
                        nodeShape.setAlpha(sankeyPlotOption.nodeOpacity);
                        nodeShapes.add(nodeShape);
                        // Only the first node seen in each column adds its width, so sumOfLengths
                        // is one width per column. Three 20px columns give 60.
                        if (!(nodeX.contains(nodeShape.getX()))) {
                            nodeX.add(nodeShape.getX());
                            sumOfLengths += nodeX1 - nodeX0;
                        }
                    }

                    Collections.sort(nodeX);
                    float averageWidth;
                    // With no nodes this is 0/0, which is NaN. Both comparisons below are then
                    // false, so padding stays 0 and the width is maxNodeWidthInPx.
                    averageWidth = sumOfLengths / nodeX.size();
                    // Removes horizontal zoom so the thresholds compare unzoomed widths.
                    float scaledSumLength = (sumOfLengths /= (chart.getViewPortHandler().getScaleX()));
                    maxNodeWidth = sankeyPlotOption.maxNodeWidthInPx;
                    float padding = 0;

                    // Padding is layout width minus drawn width. Example: content width 1000,
                    // percents 0.3 and 0.6 give 300 and 600. A sum of 450 gives scale 0.5, so with
                    // min 10 and max 30 the width is 20. At scaleX 1 with three columns, padding
                    // is 450/3 − 20 = 130. Past endWidth the scale is capped at 1, giving
                    // minNodeWidthInPx.
                    if (scaledSumLength > startWidth || averageWidth > maxNodeWidth) {
                        if (scaledSumLength > startWidth) {
                            scale = (scaledSumLength - startWidth) / (endWidth - startWidth);
                            scale = Math.min(1f, scale);
                            maxNodeWidth = scale * sankeyPlotOption.minNodeWidthInPx + (1 - scale) * sankeyPlotOption.maxNodeWidthInPx;
                            padding = chart.getViewPortHandler().getScaleX() * scaledSumLength / nodeX.size() - maxNodeWidth;
                        } else { // averageWidth > sankeyPlotOption.maxNodeWidthInPx
                            // Narrow total but wide columns: width is capped and padding is the
                            // excess, for example average 40 with cap 30 gives 10.
                            padding = averageWidth - maxNodeWidth;
                        }
                    }

                    // the rightmost column of nodes is shifted by the padding
                    final int rightMostIndex = nodeX.size() - 1;
                    for (BarShape nodeShape : nodeShapes.subList(firstNodeOfSet, nodeShapes.size())) {

                        // Checked before the shift, while getX still matches nodeX. Moving right
                        // by padding keeps the column's right edge at the layout's x0 plus layout
                        // width.
                        boolean isRightMost = nodeX.indexOf(nodeShape.getX()) == rightMostIndex;
                        if (isRightMost) {
                            nodeShape.setX(nodeShape.getX() + padding);
                            nodeShape.setWidth(maxNodeWidth);
                        } else {
                            nodeShape.setWidth(maxNodeWidth);
                        }

                        if (sankeyDataSet.isDrawValuesEnabled()) {
                            // The formatter receives no entry, only the node name as the value.
                            String formattedLabel = valueFormatter.getFormattedValue(null, nodeShape.getLabel());
                            TextShape label = new TextShape();
                            label.setText(formattedLabel);
                            label.setY(nodeShape.centerY());
                            // Uses the x after any shift. With a single column, which is also
                            // rightmost, a nonzero padding makes this index −1, so the label is
                            // right-aligned; with zero padding it is left-aligned.
                            if (nodeX.indexOf(nodeShape.getX()) == 0) {
                                label.setX(nodeShape.getX() + nodeShape.getWidth());
                                label.setAlign(Paint.Align.LEFT);
                            } else if (isRightMost) {
                                label.setX(nodeShape.getX());
                                label.setAlign(Paint.Align.RIGHT);
                            } else {
                                label.setX(nodeShape.centerX());
                                label.setAlign(Paint.Align.CENTER);
                            }
                            label.setTextSize(sankeyDataSet.getValueTextSize());
                            label.setColor(sankeyDataSet.getValueTextColor());
                            label.setTypeface(sankeyDataSet.getValueTypeface());
                            nodeLabelShapes.add(label);
                        }

                    }

                    for (int j = 0, linkLength = links.length(); j < linkLength; j++) {
                        JSONObject link = links.getJSONObject(j);
                        // Binds the link shape to the enabled entry at this index.
                        int linkDataIndex = link.getInt("index");
                        Entry data = sankeyDataSet.getEnabledEntryForIndex(linkDataIndex);
                        float sy = transformerY.getPixelForValue((float) link.getDouble("y0"));
                        float ty = transformerY.getPixelForValue((float) link.getDouble("y1"));
                        // Thickness is a domain length converted to a pixel range, not a position.
                        float linkWidth = transformerY.getPixelRangeForDomainValue((float) link.getDouble("width"));

                        boolean circularLink = link.getBoolean("circular");
                        JSONObject source = link.getJSONObject("source");
                        String onNodeName = source.getString("name");

                        // The source x1 minus padding lands on the drawn right edge of the source
                        // node, which is x0 plus the node width.
                        float sx = transformerX.getPixelForValue((float) source.getDouble("x1")) - padding;
                        float tx = transformerX.getPixelForValue((float) link.getJSONObject("target").getDouble("x0"));
                        // A target whose pixel x0 exactly equals the rightmost column gets the
                        // same shift as that column's nodes.
                        if (nodeX.indexOf(tx) == nodeX.size() - 1) {
                            tx += padding;
                        }
                        if(!circularLink) {
                            // ty0 and ty1 are the band's edges around sy at the source; sy0 and
                            // sy1 are its edges around ty at the target.
                            float halfLinkWidth = linkWidth / 2;
                            int linkPadding = sankeyPlotOption.linkPaddingInDp;
                            float padSx = sx + linkPadding;
                            float padTx = tx - linkPadding;
                            float ty0 = sy - halfLinkWidth;
                            float ty1 = ty0 + linkWidth;
                            float sy0 = ty - halfLinkWidth;
                            float sy1 = sy0 + linkWidth;

                            DataPathShape straightLink = new DataPathShape();
                            straightLink.setLabel("STRAIGHT_LINK");
                            this.getControlX(padSx, padTx, ty0, sy0, ty1, controlPoint);
                            straightLink.moveTo(padSx, ty0);
                            // The outline starts at the source's upper edge and curves via
                            // controlPoint.x. The straight segment at padTx spans the target end,
                            // and the return curve via controlPoint.y leads back before close.
                            straightLink.cubicTo(padTx, sy0, controlPoint.x, ty0, controlPoint.x, sy0);
                            straightLink.lineTo(padTx, sy1);
                            straightLink.cubicTo(padSx, ty1, controlPoint.y, sy1, controlPoint.y, ty1);
                            straightLink.close();
                            straightLink.setData(data);
                            // Links take their source node's color; a source missing from
                            // initialNodeOrder falls back to index 0.
                            int nodeIndex = initialNodeOrder.indexOf(onNodeName);
                            if (nodeIndex == -1) nodeIndex = 0;
                            straightLink.setColor(sankeyDataSet.getColor(nodeIndex));
                            straightLink.setAlpha(sankeyPlotOption.linkOpacity);
                            if (renderer != null) {
                                straightLink.setRenderer(renderer);
                            }
                            linkShapes.add(straightLink);
                        }else if (circularLink) {
                            containsCircularLink = true;
                            JSONObject circularObj = link.getJSONObject("circularPathData");
                            String linkType= link.getString("circularLinkType");
                            // The dp padding value is passed unchanged as the pixel inset.
                            DataPathShape shape = this.getCircularLink(circularObj, linkWidth, sankeyPlotOption.linkPaddingInDp,  linkType);
                            shape.setData(data);
                            int nodeIndex = initialNodeOrder.indexOf(onNodeName);
                            if (nodeIndex == -1) nodeIndex = 0;
                            shape.setColor(sankeyDataSet.getColor(nodeIndex));
                            shape.setAlpha(sankeyPlotOption.linkOpacity);
                            if (renderer != null) {
                                shape.setRenderer(renderer);
                            }
                            linkShapes.add(shape);
                        }
                    }
                }
            }catch (Exception ignored){
                // A missing "y0" is logged as informational (no links, or zero-sized ones);
                // anything else is logged as an error. Either way the set loop stops.
                if (Objects.equals(ignored.getMessage(), "No value for y0")) {
                    Log.i("SankeyDataManager", "no links available or all links size is 0");
                } else {
                    Log.e("SankeyDataManager", "error creating creating sankey shapes" + ignored);
                }
            }finally {
                // Runs even after an exception, so shapes built before the failure are still
                // published.
                plotSeries.setShapeList(linkShapes);
                sankeyPlotObject.setNodeLabelShapes(nodeLabelShapes);
                sankeyPlotObject.setNodeShapes(nodeShapes);
            }
        } else {
            sankeyPlotObject.setNodeLabelShapes(nodeLabelShapes);
            sankeyPlotObject.setNodeShapes(nodeShapes);
        }
    }

    /**
     * Linear contains checks keep first-appearance order: all sources, then targets. The
     * LinkedHashSet removes duplicate targets while keeping their order.
     */
    private void prepareNodeOrder() {
        DataSet sankeyDataSet = chart.getData().getDataSetByType(ZChart.ChartType.SANKEY).get(0);
        Set<String> tempSet = new LinkedHashSet<>();
        for (Entry entry : sankeyDataSet.getValues()) {
            if (!initialNodeOrder.contains(entry.getxString())) {
                initialNodeOrder.add(entry.getxString());
            }
            tempSet.add(entry.getyString());
        }
        for (String target : tempSet) {
            if (!initialNodeOrder.contains(target)) {
                initialNodeOrder.add(target);
            }
        }
    }

    public abstract Object getDataInFormat();
    public abstract ValueCallback<Object> getOnDataPackedCallback(boolean isPack);

    /**
     * Order matters: shapes are rebuilt first, so the pre-render callback and the one-shot
     * runnable both see the new shapes.
     */
    public void generatePlotShapeFromJsResponse(boolean invalidate) {
        parseData();

        // Lets the callback inspect or adjust the plot objects before anything is drawn.
        if (chart.getPreRenderCallBack() != null) {
            chart.getPreRenderCallBack().onShapesPrepared(chart, chart.getPlotObjects());
        }

        if (onShapesPreparedOnJsResponse != null) {
            onShapesPreparedOnJsResponse.run();
            onShapesPreparedOnJsResponse = null;
        }

        // On the first call with invalidate true, the chart is invalidated twice, once by the
        // runnable and once here.
        if (invalidate) {
            chart.invalidate();
        }
    }

    public abstract Object getSankeyOptions();

    @Override
    public ZChart getChart() {
        return chart;
    }

    public abstract ArrayList<Object> getSizeData();
}

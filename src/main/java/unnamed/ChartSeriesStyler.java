/*
 * Builds a change indicator (an arrow with percentage text) and places it just below the on-screen
 * shape of the first data point in the bar chart. The constructor installs a BubbleStyle paint
 * whose indicator variant depends on type. configure then creates a fresh ChangeIndicator every
 * time it is called. It reads the renderer's BAR shape factory and data set, sets the indicator's
 * position, colours and text, and hands the result back through request.custom.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ChartSeriesStyler extends PaintedShape {

    /**
     * Chooses the ChangeIndicator variant, and the two places use it differently. The constructor
     * uses variant 1 only when type is 1 and variant 0 otherwise. configure uses variant 0 only
     * when type is 0 and variant 1 otherwise.
     */
    public final int type;

    /**
     * Swaps the text and background colours. When true, the text is PRIMARY on a SECONDARY
     * background; when false, it is the other way round.
     */
    public final boolean reversed;

    /**
     * Picks the POSITIVE or NEGATIVE stroke colour and sets the arrow's isUpward flag to the same
     * value.
     */
    public final boolean filled;

    /**
     * Stores both flags and sets the paint to a new BubbleStyle whose indicator is chosen by the
     * type value passed in.
     */
    public ChartSeriesStyler(int i, boolean reversed, boolean filled) {
        this.type = i;
        switch (i) {
            case 1: {
                this.reversed = reversed;
                this.filled = filled;
                BubbleStyle bubbleStyle = new BubbleStyle();
                bubbleStyle.indicator = new ChangeIndicator(1);
                this.paint = bubbleStyle;
                break;
            }
            default: {
                this.reversed = reversed;
                this.filled = filled;
                BubbleStyle bubbleStyle = new BubbleStyle();
                bubbleStyle.indicator = new ChangeIndicator(0);
                this.paint = bubbleStyle;
                break;
            }
        }
    }

    /**
     * Overwrites request.custom with a new indicator on every call. shape.text is used unchanged
     * as the percentFormat.
     */
    @Override
    public final void configure(PlotBase renderer, ChevronShape request, TextShape2 shape) {
        RectF bounds = null;
        // Both types colour by the POSITIVE/NEGATIVE trend pair (ChartThemeApplier names the same RGB GREEN/RED). Placement is
        // the same in both branches.
        switch (this.type) {
            case 0: {
                ChangeIndicator changeIndicator = new ChangeIndicator(0);
                // If no BAR factory is registered, bounds stays null and the indicator falls back
                // to topY = 8 × density and centerX = 0.
                ShapeContainer2 shapeContainer = (ShapeContainer2) renderer.shapeFactories.get(ChartType.BAR);
                if (shapeContainer != null) {
                    DataSet2 dataSet = renderer.config.dataSet;
                    DataPoint dataPoint = null;
                    if (dataSet != null) {
                        // Finds the first point of the first group. If any link in the chain is
                        // null or empty, dataPoint stays null, and that null is still passed to
                        // getShapeForObject.
                        ArrayList groups = (ArrayList) dataSet.groups;
                        if (groups != null) {
                            DataGroup dataGroup = (DataGroup) ListUtils.firstOrNull(groups);
                            if (dataGroup != null) {
                                ArrayList points = (ArrayList) dataGroup.points;
                                if (points != null) {
                                    dataPoint = (DataPoint) ListUtils.firstOrNull(points);
                                }
                            }
                        }
                    }
                    Graphic graphic = shapeContainer.getShapeForObject(dataPoint);
                    if (graphic != null) {
                        // The RectF returned by getHitTester serves as the bar's bounds for
                        // placement.
                        bounds = graphic.getHitTester();
                    }
                }
                // Example: with a density of 2.0 and bounds of left 40, right 80, bottom 300, topY
                // = 16 + 300 = 316 and centerX = (40 + 80) / 2 = 60.
                changeIndicator.topY = CanvasKt.density() * 8.0f + (bounds != null ? bounds.bottom : 0.0f);
                changeIndicator.centerX = ((bounds != null ? bounds.left : 0.0f) + (bounds != null ? bounds.right : 0.0f)) / 2.0f;
                String text = shape.text;
                changeIndicator.percentFormat = text;
                ZDColor color = this.filled ? ArrowPaints.POSITIVE : ArrowPaints.NEGATIVE;
                changeIndicator.strokeColor = color;
                changeIndicator.isUpward = this.filled;
                if (this.reversed) {
                    ZDColor foreground = Colors.PRIMARY;
                    changeIndicator.textColor = foreground;
                    ZDColor background = Colors.SECONDARY;
                    changeIndicator.backgroundColor = background;
                } else {
                    ZDColor foreground = Colors.SECONDARY;
                    changeIndicator.textColor = foreground;
                    ZDColor background = Colors.PRIMARY;
                    changeIndicator.backgroundColor = background;
                }
                // The caller reads the result from request.custom; configure itself returns
                // nothing.
                request.custom = changeIndicator;
                return;
            }
            default: {
                // Every type other than 0 takes this branch and builds indicator variant 1.
                ChangeIndicator changeIndicator2 = new ChangeIndicator(1);
                ShapeContainer2 shapeContainer2 = (ShapeContainer2) renderer.shapeFactories.get(ChartType.BAR);
                if (shapeContainer2 != null) {
                    DataSet2 dataSet2 = renderer.config.dataSet;
                    DataPoint dataPoint2 = null;
                    if (dataSet2 != null) {
                        ArrayList groups2 = (ArrayList) dataSet2.groups;
                        if (groups2 != null) {
                            DataGroup dataGroup2 = (DataGroup) ListUtils.firstOrNull(groups2);
                            if (dataGroup2 != null) {
                                ArrayList points2 = (ArrayList) dataGroup2.points;
                                if (points2 != null) {
                                    dataPoint2 = (DataPoint) ListUtils.firstOrNull(points2);
                                }
                            }
                        }
                    }
                    Graphic graphic2 = shapeContainer2.getShapeForObject(dataPoint2);
                    if (graphic2 != null) {
                        bounds = graphic2.getHitTester();
                    }
                }
                changeIndicator2.topY = CanvasKt.density() * 8.0f + (bounds != null ? bounds.bottom : 0.0f);
                changeIndicator2.centerX = ((bounds != null ? bounds.left : 0.0f) + (bounds != null ? bounds.right : 0.0f)) / 2.0f;
                String text2 = shape.text;
                changeIndicator2.percentFormat = text2;
                ZDColor color2 = this.filled ? ArrowPaints.POSITIVE : ArrowPaints.NEGATIVE;
                changeIndicator2.strokeColor = color2;
                changeIndicator2.isUpward = this.filled;
                if (this.reversed) {
                    ZDColor foreground2 = Colors.PRIMARY;
                    changeIndicator2.textColor = foreground2;
                    ZDColor background2 = Colors.SECONDARY;
                    changeIndicator2.backgroundColor = background2;
                } else {
                    ZDColor foreground2 = Colors.SECONDARY;
                    changeIndicator2.textColor = foreground2;
                    ZDColor background2 = Colors.PRIMARY;
                    changeIndicator2.backgroundColor = background2;
                }
                request.custom = changeIndicator2;
                return;
            }
        }
    }
}

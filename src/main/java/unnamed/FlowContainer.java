/*
 * Lays out a helper's child widgets for a constraint solver. measureMatchWidth and
 * measureMatchHeight resize match-constraint children and call measureWidget. measureWidget fills
 * the shared MeasureParams and runs a measurer, which it takes from this container or from the
 * first parent that has one. addToSolver then wires anchors according to flowMode, and every call
 * clears needsMeasure at the end.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowContainer extends ScopeBase {
    /**
     * A value of 1 makes the grid read cells in column-major order; any other value gives
     * row-major order.
     */
    public int orientation;
    /**
     * Cleared at the end of every addToSolver call.
     */
    public boolean needsMeasure;
    public int maxElementsWrap;
    /**
     * Chooses how addToSolver connects widgets; see the branch at the start of that method.
     */
    public int flowMode;
    /**
     * Bias for the first visible grid column; in right-to-left layouts it becomes 1 minus this
     * value.
     */
    public float horizontalBias;
    public float verticalBias;
    public float firstHorizontalBias;
    public float firstVerticalBias;
    public float lastHorizontalBias;
    public float lastVerticalBias;
    public int paddingLeft;
    public int paddingTop;
    public int horizontalPadding;
    public int verticalPadding;
    public int horizontalStartMargin;
    public int horizontalEndMargin;
    public int verticalStartMargin;
    public int verticalEndMargin;
    public int horizontalSpacing;
    public int verticalSpacing;
    public int horizontalAlign;
    public int verticalAlign;
    public int horizontalStyle;
    public int verticalStyle;
    public int firstHorizontalStyle;
    public int firstVerticalStyle;
    public int lastHorizontalStyle;
    public int lastVerticalStyle;
    /**
     * Reused by every measureWidget call, so its inputs and results are overwritten each time.
     */
    public MeasureParams measure;
    /**
     * Filled from the nearest parent that has a measurer, and only while it is still null.
     */
    public LoadCallback measurer;
    /**
     * Widgets in cell order; in grid mode only the first widgetCount have their anchors reset.
     */
    public ConstraintWidget[] sortedWidgets;
    public int widgetCount;
    /**
     * Header widget for each column; the other cells in that column are pinned to its left and
     * right anchors.
     */
    public ConstraintWidget[] horizontalWidgets;
    /**
     * Header widget for each row; the other cells in that row are pinned to its top and bottom
     * anchors.
     */
    public ConstraintWidget[] verticalWidgets;
    /**
     * Grid dimensions stored as {columns, rows}.
     */
    public int[] gridSize;
    /**
     * HelperItem entries applied by addToSolver in modes 0, 1 and 3.
     */
    public ArrayList helpers;

    @Override
    public final void invalidateLayouts() {
        // size and widgets come from ScopeBase. Null slots are skipped, and every other widget is
        // flagged so that its layout is recomputed.
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = widgets[i];
            if (constraintWidget != null) {
                constraintWidget.layoutInvalidated = true;
            }
        }
    }

    /**
     * Returns the width to use, given the available space. It only differs from getWidth when the
     * first (horizontal) entry of mListDimensionBehaviors is MATCH_CONSTRAINT. Modes: 0 gives 0,
     * 1 the current width, 2 a percentage of available, 3 the height times mDimensionRatio.
     */
    public final int measureMatchWidth(ConstraintWidget constraintWidget, int available) {
        // A null widget measures as 0.
        if (constraintWidget == null) {
            return 0;
        }
        androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
        if (dimensionBehaviourArr[0] == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int defaultMode = constraintWidget.mMatchConstraintDefaultWidth;
            if (defaultMode == 0) {
                return 0;
            }
            if (defaultMode == 2) {
                // The cast truncates, so a percent of 0.5 with 301 available gives 150.
                int measured = (int) (constraintWidget.mMatchConstraintPercentWidth * available);
                // The widget is remeasured only when its size changed. It is forced to FIXED at
                // the new width while its vertical behaviour and current height are kept, and
                // measureWidget writes the result back onto the widget.
                if (measured != constraintWidget.getWidth()) {
                    constraintWidget.mMeasureRequested = true;
                    measureWidget(
                            constraintWidget,
                            androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED,
                            measured,
                            dimensionBehaviourArr[1],
                            constraintWidget.getHeight());
                }
                return measured;
            }
            if (defaultMode == 1) {
                return constraintWidget.getWidth();
            }
            if (defaultMode == 3) {
                // Adding 0.5 before the cast rounds to the nearest integer: a height of 101 with a
                // ratio of 1.5 gives 151.5 + 0.5, so 152.
                return (int)
                        ((constraintWidget.getHeight() * constraintWidget.mDimensionRatio) + 0.5f);
            }
        }
        // Widgets that are not match-constraint, and match modes outside 0 to 3, report their
        // current width unchanged.
        return constraintWidget.getWidth();
    }

    /**
     * Mirror of measureMatchWidth for height: it checks the second (vertical) entry and uses
     * height fields throughout.
     */
    public final int measureMatchHeight(ConstraintWidget constraintWidget, int available) {
        // Follows the width rules with the axes swapped; in ratio mode a width of 200 with a ratio
        // of 0.5 gives 100.5, which truncates to 100.
        if (constraintWidget == null) {
            return 0;
        }
        androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
        if (dimensionBehaviourArr[1] == androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            int defaultMode = constraintWidget.mMatchConstraintDefaultHeight;
            if (defaultMode == 0) {
                return 0;
            }
            if (defaultMode == 2) {
                int measured = (int) (constraintWidget.mMatchConstraintPercentHeight * available);
                if (measured != constraintWidget.getHeight()) {
                    constraintWidget.mMeasureRequested = true;
                    measureWidget(
                            constraintWidget,
                            dimensionBehaviourArr[0],
                            constraintWidget.getWidth(),
                            androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour.FIXED,
                            measured);
                }
                return measured;
            }
            if (defaultMode == 1) {
                return constraintWidget.getHeight();
            }
            if (defaultMode == 3) {
                return (int)
                        ((constraintWidget.getWidth() * constraintWidget.mDimensionRatio) + 0.5f);
            }
        }
        return constraintWidget.getHeight();
    }

    public final void measureWidget(
            ConstraintWidget constraintWidget,
            androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour dimensionBehaviour,
            int width,
            androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour dimensionBehaviour2,
            int height) {
        MeasureParams measureParams = this.measure;
        LoadCallback loadCallback;
        // Borrow the measurer from the parent chain when none is set yet
        ConstraintWidgetContainer constraintWidgetContainer = this.parent;
        // Each pass copies the parent's measurer and moves one level up. The loop stops as soon as
        // this.measurer is non-null or the chain runs out.
        while (true) {
            loadCallback = this.measurer;
            if (loadCallback != null) {
                break;
            }
            if (constraintWidgetContainer == null) {
                break;
            }
            this.measurer = constraintWidgetContainer.measurer;
            constraintWidgetContainer = constraintWidgetContainer.parent;
        }
        // The requested modes and sizes go into the shared MeasureParams before onLoad reads them.
        measureParams.widthMode = dimensionBehaviour;
        measureParams.heightMode = dimensionBehaviour2;
        measureParams.width = width;
        measureParams.height = height;
        loadCallback.onLoad(constraintWidget, measureParams);
        // After onLoad, the results are copied onto the widget in this order: width, height,
        // measure flag, then baseline.
        constraintWidget.setWidth(measureParams.resultWidth);
        constraintWidget.setHeight(measureParams.resultHeight);
        constraintWidget.measureFlag = measureParams.flags;
        constraintWidget.setBaseline(measureParams.baselineDistance);
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ArrayList list = this.helpers;
        // The superclass adds its constraints first; the flow-specific connections below are added
        // on top.
        super.addToSolver(linearSystem, optimize);
        ConstraintWidgetContainer container = this.parent;
        boolean isRtl;
        // Right-to-left is taken only from the parent; with no parent the layout is left-to-right.
        if (container != null && container.rtl) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        // Mode 0 applies only the first helper item, marked as last, and applies nothing when the
        // list is empty. Modes 1 and 3 apply every item, mode 2 builds the grid, and any other
        // value adds nothing beyond the superclass constraints.
        int mode = this.flowMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Each item receives its index, the direction, and whether it is the last
                    // item.
                    if (mode == 3) {
                        int count = list.size();
                        for (int i = 0; i < count; i++) {
                            ((HelperItem) list.get(i)).apply(i, isRtl, i == count - 1);
                        }
                    }
                } else if (this.gridSize != null
                        && this.horizontalWidgets != null
                        && this.verticalWidgets != null) {
                    // Clears the old anchors of the sorted widgets so that this pass starts from
                    // unconnected widgets.
                    for (int i = 0; i < this.widgetCount; i++) {
                        this.sortedWidgets[i].resetAnchors();
                    }
                    int[] gridSize = this.gridSize;
                    int columns = gridSize[0];
                    int rows = gridSize[1];
                    float bias = this.horizontalBias;
                    ConstraintWidget previous = null;
                    for (int column = 0; column < columns; column++) {
                        int index;
                        // In right-to-left layouts the columns are visited from the last index
                        // down and the bias is mirrored; with 3 columns the order is 2, 1, 0, and
                        // a bias of 0.3 becomes 0.7.
                        if (isRtl) {
                            index = columns - column - 1;
                            bias = 1.0f - this.horizontalBias;
                        } else {
                            index = column;
                        }
                        ConstraintWidget widget = this.horizontalWidgets[index];
                        if (widget != null) {
                            ConstraintAnchor left = widget.mLeft;
                            // Visibility 8 means the widget is gone. Gone headers get no
                            // connections and do not become previous.
                            if (widget.mVisibility != 8) {
                                // The first position is anchored to the container's left with the
                                // start margin and carries the chain style and bias.
                                if (column == 0) {
                                    widget.connect(left, this.mLeft, this.horizontalStartMargin);
                                    widget.mHorizontalChainStyle = this.horizontalStyle;
                                    widget.mHorizontalBiasPercent = bias;
                                }
                                if (column == columns - 1) {
                                    widget.connect(widget.mRight, this.mRight, this.horizontalEndMargin);
                                }
                                // Later columns are chained in both directions to the previous
                                // visible header: this left goes to its right with
                                // horizontalSpacing, and its right goes back to this left with 0.
                                if (column > 0 && previous != null) {
                                    ConstraintAnchor previousRight = previous.mRight;
                                    widget.connect(left, previousRight, this.horizontalSpacing);
                                    previous.connect(previousRight, left, 0);
                                }
                                previous = widget;
                            }
                        }
                    }
                    // Rows follow the same pattern vertically, with no right-to-left reversal and
                    // verticalBias used directly.
                    for (int row = 0; row < rows; row++) {
                        ConstraintWidget widget = this.verticalWidgets[row];
                        if (widget != null) {
                            ConstraintAnchor top = widget.mTop;
                            if (widget.mVisibility != 8) {
                                if (row == 0) {
                                    widget.connect(top, this.mTop, this.verticalStartMargin);
                                    widget.mVerticalChainStyle = this.verticalStyle;
                                    widget.mVerticalBiasPercent = this.verticalBias;
                                }
                                if (row == rows - 1) {
                                    widget.connect(widget.mBottom, this.mBottom, this.verticalEndMargin);
                                }
                                // On entry, previous still holds the last visible column header,
                                // but the row > 0 test keeps row 0 from linking to it.
                                if (row > 0 && previous != null) {
                                    ConstraintAnchor previousBottom = previous.mBottom;
                                    widget.connect(top, previousBottom, this.verticalSpacing);
                                    previous.connect(previousBottom, top, 0);
                                }
                                previous = widget;
                            }
                        }
                    }
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            // Row-major by default; with 3 columns and 2 rows, column 1 row 1 is
                            // index 4 in row-major order and index 3 in column-major order.
                            int index = row * columns + column;
                            if (this.orientation == 1) {
                                index = column * rows + row;
                            }
                            ConstraintWidget[] sortedWidgets = this.sortedWidgets;
                            // Indexes past the end of sortedWidgets are skipped, so a partly
                            // filled last row or column is allowed.
                            if (index < sortedWidgets.length) {
                                ConstraintWidget widget = sortedWidgets[index];
                                if (widget != null && widget.mVisibility != 8) {
                                    ConstraintWidget columnWidget = this.horizontalWidgets[column];
                                    ConstraintWidget rowWidget = this.verticalWidgets[row];
                                    // Every other visible cell is pinned with zero margin to its
                                    // column header's left and right and to its row header's top
                                    // and bottom; a header is never pinned to itself.
                                    if (widget != columnWidget) {
                                        widget.connect(widget.mLeft, columnWidget.mLeft, 0);
                                        widget.connect(widget.mRight, columnWidget.mRight, 0);
                                    }
                                    if (widget != rowWidget) {
                                        widget.connect(widget.mTop, rowWidget.mTop, 0);
                                        widget.connect(widget.mBottom, rowWidget.mBottom, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Mode 1 applies every helper item in order, and only the last one is flagged as
                // last.
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    ((HelperItem) list.get(i)).apply(i, isRtl, i == count - 1);
                }
            }
        } else if (list.size() > 0) {
            ((HelperItem) list.get(0)).apply(0, isRtl, true);
        }
        // Runs after every mode, including modes that connected nothing.
        this.needsMeasure = false;
    }
}

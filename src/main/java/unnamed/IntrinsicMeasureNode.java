/*
 * A layout coordinator used during the lookahead pass. It answers intrinsic-size queries,
 * measurement and alignment-line queries by delegating to its layout node's policies, and passes
 * its own outer coordinator and child measurables to them. Measuring marks every child's lookahead
 * delegate as NotUsed before running the measure policy. The alignment-line query records how the
 * line was used and lays out children for alignment while it temporarily sets placingForAlignment.
 */
package unnamed;

public final class IntrinsicMeasureNode extends NodeCoordinator {
    /**
     * Placement only resets the node's lookahead pass delegate; it places no children itself.
     */
    @Override
    public final void placeChildren() {
        MeasurePassDelegate lookaheadPassDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        lookaheadPassDelegate.reset();
    }

    /**
     * All four intrinsic queries share one shape: they fetch the measure policy from the node's
     * intrinsics policy and pass the size argument i through unchanged.
     */
    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicsPolicy intrinsicsPolicy = this.coordinator.layoutNode.getIntrinsicsPolicy();
        ModifierValue measurePolicy = intrinsicsPolicy.getMeasurePolicy();
        ComposerNodeSetter layoutNode = (ComposerNodeSetter) intrinsicsPolicy.layoutNode;
        return measurePolicy.minIntrinsicHeight(layoutNode.nodes.outerCoordinator, layoutNode.getChildMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicsPolicy intrinsicsPolicy = this.coordinator.layoutNode.getIntrinsicsPolicy();
        ModifierValue measurePolicy = intrinsicsPolicy.getMeasurePolicy();
        ComposerNodeSetter layoutNode = (ComposerNodeSetter) intrinsicsPolicy.layoutNode;
        return measurePolicy.maxIntrinsicHeight(layoutNode.nodes.outerCoordinator, layoutNode.getChildMeasurables(), i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsicsPolicy = this.coordinator.layoutNode.getIntrinsicsPolicy();
        ModifierValue measurePolicy = intrinsicsPolicy.getMeasurePolicy();
        ComposerNodeSetter layoutNode = (ComposerNodeSetter) intrinsicsPolicy.layoutNode;
        return measurePolicy.minIntrinsicWidth(layoutNode.nodes.outerCoordinator, layoutNode.getChildMeasurables(), i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicsPolicy intrinsicsPolicy = this.coordinator.layoutNode.getIntrinsicsPolicy();
        ModifierValue measurePolicy = intrinsicsPolicy.getMeasurePolicy();
        ComposerNodeSetter layoutNode = (ComposerNodeSetter) intrinsicsPolicy.layoutNode;
        return measurePolicy.maxIntrinsicWidth(layoutNode.nodes.outerCoordinator, layoutNode.getChildMeasurables(), i);
    }

    @Override
    public final PainterState measure(long j) {
        setConstraints(j);
        LayoutNode2 coordinator = this.coordinator;
        OffsetTable children = coordinator.layoutNode.getChildren();
        Object[] content = children.content;
        int size = children.size;
        // Children are not measured by this node during the lookahead pass
        for (int i = 0; i < size; i++) {
            MeasurePassDelegate childDelegate = ((ComposerNodeSetter) content[i]).layoutDelegate.lookaheadPassDelegate;
            // Setting NotUsed for each child before measuring lets the measure policy decide
            // afresh which children it actually measures.
            childDelegate.measuredByParent = UsageState.NotUsed;
        }
        ComposerNodeSetter layoutNode = coordinator.layoutNode;
        NodeCoordinator.setMeasureResult(this, layoutNode.measurePolicy.measure_3p2s80s(this, layoutNode.getChildMeasurables(), j));
        return this;
    }

    @Override
    public final int calculateAlignmentLine(FunctionDelegate alignmentLine) {
        MeasurePassDelegate measurePassDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        AlignmentLines alignmentLines = measurePassDelegate.alignmentLines;
        // Usage is recorded only when no alignment-lines query is already running on the delegate,
        // so nested queries do not overwrite the flags.
        if (!measurePassDelegate.duringAlignmentLinesQuery) {
            MeasureState measureState = measurePassDelegate.layoutDelegate;
            // During lookahead measuring the lines count as used by the parent's measurement. If
            // they are dirty, layout is flagged as pending, including for alignment, so it runs
            // again. At any other stage they count as used by the parent's layout.
            if (measureState.layoutState == LayoutState.LookaheadMeasuring) {
                alignmentLines.usedDuringParentMeasurement = true;
                if (alignmentLines.dirty) {
                    measureState.layoutPending = true;
                    measureState.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedDuringParentLayout = true;
            }
        }
        LookaheadDelegate lookaheadDelegate = measurePassDelegate.innerCoordinator().lookaheadDelegate;
        // The old placingForAlignment value is kept, or null when there is no lookahead delegate,
        // so it can be restored after the children are laid out.
        Boolean bool = null;
        if (lookaheadDelegate != null) {
            bool = Boolean.valueOf(lookaheadDelegate.placingForAlignment);
        }
        LookaheadDelegate lookaheadDelegate2 = measurePassDelegate.innerCoordinator().lookaheadDelegate;
        if (lookaheadDelegate2 != null) {
            lookaheadDelegate2.placingForAlignment = true;
        }
        measurePassDelegate.layoutChildren();
        LookaheadDelegate lookaheadDelegate3 = measurePassDelegate.innerCoordinator().lookaheadDelegate;
        if (lookaheadDelegate3 != null) {
            // Restores the saved flag, falling back to false when none was saved.
            lookaheadDelegate3.placingForAlignment = bool == null ? false : bool.booleanValue();
        }
        Integer num = (Integer) alignmentLines.lines.get(alignmentLine);
        // A line that the children did not provide gives Integer.MIN_VALUE, which is also what
        // gets cached.
        int intValue = num == null ? Integer.MIN_VALUE : num.intValue();
        this.alignmentLineCache.put(intValue, alignmentLine);
        return intValue;
    }

    public IntrinsicMeasureNode(LayoutNode2 coordinator) {
        super(coordinator);
    }
}

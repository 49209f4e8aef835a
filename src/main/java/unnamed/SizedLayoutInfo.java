/*
 * Fixed-size measurement result that reports its width, height, alignment-line map and placement
 * callback through MeasurableNode. On applyLayout it hands coordinates from the owner's cell to
 * onAlignmentChanged. Every field is set once by the constructor.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SizedLayoutInfo implements MeasurableNode {
    public final Map alignmentLines;
    public final int height;
    public final SlotTable owner;
    public final Function1 onAlignmentChanged;
    public final Function1 onPlaced;
    public final PlacementLookup previousTreeNode;
    public final int width;

    /**
     * Argument order differs from field order: function1 becomes onPlaced and function12 becomes
     * onAlignmentChanged.
     */
    public SizedLayoutInfo(int i, int i2, Map map, Function1 function1, PlacementLookup placementLookup, SlotTable slotTable, Function1 function12) {
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
        this.onPlaced = function1;
        this.previousTreeNode = placementLookup;
        this.owner = slotTable;
        this.onAlignmentChanged = function12;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final Function1 getOnPlaced() {
        return this.onPlaced;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void applyLayout() {
        CellValue cellValue = this.owner.cell;
        // When attached is false, the lookahead coordinator is never consulted, even if one
        // exists.
        boolean attached = this.previousTreeNode.isAttached();
        Function1 onAlignmentChanged = this.onAlignmentChanged;
        // Prefer the lookahead coordinates when attached and available
        if (attached) {
            LayoutCoordinator layoutCoordinator = cellValue.layout.node.lookahead;
            if (layoutCoordinator != null) {
                onAlignmentChanged.invoke(layoutCoordinator.coords);
                return;
            }
        }
        // Reached when detached or when no lookahead coordinator exists. Either way the node's
        // regular coords are passed, so the callback runs exactly once per call.
        onAlignmentChanged.invoke(cellValue.layout.node.coords);
    }
}

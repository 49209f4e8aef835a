/*
 * Zero-argument action that runs one layout step for its owner, chosen by kind. Kind 0 measures
 * the outer coordinator with the stored constraints. Kind 1 places the children, then compares the
 * old and new place orders to invalidate z-order and mark unplaced subtrees. Any other kind places
 * the outer coordinator again at its last position and z-index.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class LayoutActionRunner(
    val owner: PivotDataCell,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        val pass = owner
        when (kind) {
            0 -> {
                val coordinator = pass.layoutDelegate.outerCoordinator()
                // Measures again with the constraints kept from the last measure.
                coordinator.measure(pass.measureConstraints)
                return
            }
            1 -> {
                val layoutDelegate = pass.layoutDelegate
                layoutDelegate.coordinatesAccessCount = 0
                val layoutNode = layoutDelegate.layoutNode

                // Remember each child's previous place order and mark it as not placed yet
                val children: NodeVector = layoutNode.childVector()
                val childContent = children.content
                val childCount = children.size
                var i = 0

                while (i < childCount) {
                    val childPass: PivotDataCell = (childContent[i] as LayoutTreeNode).layoutDelegate.measurePass
                    childPass.previousPlaceOrder = childPass.placeOrder
                    // Int.MAX_VALUE is the unplaced marker: a child that placeChildren does not
                    // place keeps it, and the check below compares against this value.
                    childPass.placeOrder = 2147483647
                    childPass.isPlacedByParent = false
                    if (childPass.measuredByParent == ParentUsage.InLayoutBlock) {
                        childPass.measuredByParent = ParentUsage.NotUsed
                    }
                    i++
                }

                val alignmentChildren = layoutNode.childVector()
                val alignmentContent = alignmentChildren.content
                val alignmentCount = alignmentChildren.size
                var alignmentIndex = 0

                // Cleared before placement, so afterwards only lines read during this layout are
                // true.
                while (alignmentIndex < alignmentCount) {
                    (alignmentContent[alignmentIndex] as LayoutTreeNode).layoutDelegate.measurePass.alignmentLines.usedDuringParentLayout = false
                    alignmentIndex++
                }

                // Created lazily, and only when some child is already placing for alignment, so it
                // stays null in the common case.
                val placingChildren = Ref.ObjectRef<MutableNodeSet?>()

                val collection = layoutNode.childList()
                val size = collection.size
                for (index in 0 until size) {
                    val child = (collection as NodeList)[index] as LayoutTreeNode
                    if (child.nodeChain.innerCoordinator.placingForAlignment) {
                        var placingSet = placingChildren.element
                        if (placingSet == null) {
                            placingSet = MutableNodeSet()
                            placingChildren.element = placingSet
                        }
                        placingChildren.element = placingSet
                        placingSet.add(child)
                    }
                    // Records which children already had the flag set, then gives every child the
                    // owner's flag for placeChildren.
                    child.nodeChain.innerCoordinator.placingForAlignment = pass.innerCoordinator().placingForAlignment
                }

                // Runs the measured placement, which gives the placed children new place orders.
                pass.innerCoordinator().measureResult().placeChildren()

                val collection1 = layoutNode.childList()
                val size1 = collection1.size
                for (index in 0 until size1) {
                    val child = (collection1 as NodeList)[index] as LayoutTreeNode

                    // Restores each child's flag: true only if it was recorded above, and all
                    // false when no set was made.
                    val placing: Boolean = when {
                        placingChildren.element != null -> placingChildren.element!!.contains(child)
                        else -> false
                    }

                    child.nodeChain.innerCoordinator.placingForAlignment = placing
                }

                // Children whose place order changed need a new z-order; unplaced ones are marked as such
                var orderIndex = 0
                val placedChildren = layoutNode.childVector()
                val placedContent = placedChildren.content
                val placedCount = placedChildren.size

                while (orderIndex < placedCount) {
                    val child: LayoutTreeNode = placedContent[orderIndex] as LayoutTreeNode
                    val childDelegate = child.layoutDelegate
                    // Example: a child with previous order 0 placed as 1 invalidates z-sort and
                    // the layer. A child left at Int.MAX_VALUE also has its subtree marked not
                    // placed. Its lookahead pass is marked too when it is detached from lookahead
                    // or is a lookahead root, and that pass must then be non-null.
                    if (childDelegate.measurePass.previousPlaceOrder != child.placeOrder()) {
                        layoutNode.onZSortInvalidated()
                        layoutNode.invalidateLayer()
                        if (child.placeOrder() == Int.MAX_VALUE) {
                            if (childDelegate.detachedFromLookahead || LayoutNodeChecks.isLookaheadRoot(child)) {
                                val lookaheadPass = childDelegate.lookaheadPass!!
                                lookaheadPass.markNotPlaced(false)
                            }
                            childDelegate.measurePass.markSubtreeAsNotPlaced()
                        }
                    }
                    orderIndex++
                }

                val lineChildren = layoutNode.childVector()
                val lineContent = lineChildren.content
                val lineCount = lineChildren.size
                var lineIndex = 0

                while (lineIndex < lineCount) {
                    val alignmentLines = (lineContent[lineIndex] as LayoutTreeNode).layoutDelegate.measurePass.alignmentLines
                    // Keeps this pass's reads for the next layout, after the loop above cleared
                    // them and placement set them again.
                    alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                    lineIndex++
                }
            }
            else -> {
                val layoutDelegate = pass.layoutDelegate
                val lookahead = layoutDelegate.outerCoordinator().lookahead

                // Uses the lookahead's placement scope when there is one, otherwise the scope of
                // the node's ComposeView2 owner.
                val scope = lookahead?.placementScope
                    ?: (LayoutNodeOwners.requireOwner(layoutDelegate.layoutNode) as ComposeView2).placementScope
                val layerBlock = pass.layerBlock

                // Both branches place the same way, and only the layer block passed to placeAt
                // differs.
                if (layerBlock == null) {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = pass.lastPosition
                    val zIndex = pass.lastZIndex
                    NodePlacementScope.preparePlacement(placeable, scope)
                    // The stored position is shifted by the apparent-to-real offset, for example
                    // (10,20) plus (2,0) places at (12,20).
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, null)
                } else {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = pass.lastPosition
                    val zIndex = pass.lastZIndex
                    NodePlacementScope.preparePlacement(placeable, scope)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), zIndex, layerBlock)
                }
            }
        }
    }
}

/*
 * A callable that runs one of three lookahead layout steps for layoutNode, chosen by switchIndex.
 * Index 0 places the children in lookahead: it resets each child's place order and usage flags,
 * runs the measure result's placeChildren with the parent's placedUnderParent flag copied to each
 * child, and then restores the children's own flags. After that it marks children that dropped out
 * of placement and saves each child's alignment-line usage. Index 1 remeasures with the lookahead
 * constraints. Any other index places the node's lookahead delegate.
 */
package unnamed

class LookaheadPassLambda(val layoutNode: LayoutNodeState, val switchIndex: Int) : () -> Unit {
    override fun invoke() {
        when(switchIndex) {
            0 -> {
                val delegate = layoutNode.nodeDelegate
                // Resets the counter so that child place orders in this pass start again from 0.
                delegate.nextChildPlaceOrder = 0
                val layoutNodeWrapper = delegate.node
                val vector = layoutNodeWrapper.childVector()
                val nodes = vector.content
                val size = vector.count
                var i = 0
                while (i < size) {
                    val alignmentLines2 = (nodes.get(i) as CellValue).layoutState.lookaheadState
                    // Keeps last pass's order and sets the current order to the MAX_VALUE
                    // sentinel. A child still at MAX_VALUE after placeChildren is treated below as
                    // not placed in this pass.
                    alignmentLines2.previousPlaceOrder = alignmentLines2.placeOrder
                    alignmentLines2.placeOrder = Integer.MAX_VALUE
                    if (alignmentLines2.measuredByParent == UsageState.InLayoutBlock) {
                        alignmentLines2.measuredByParent = UsageState.NotUsed
                    }
                    i++
                }
                val vector2 = layoutNodeWrapper.childVector()
                val nodes2 = vector2.content
                val size2 = vector2.count
                var i2 = 0
                while (i2 < size2) {
                    val alignmentLines3 = (nodes2.get(i2) as CellValue).layoutState.lookaheadState
                    // Cleared before placement. Whatever placeChildren sets here is copied to
                    // previouslyUsedDuringLayout in the final loop.
                    alignmentLines3.alignmentLines.usedDuringLayout = false
                    i2++
                }
                val lookahead = layoutNode.innerCoordinator().lookaheadPlaceable
                if (lookahead != null) {
                    // children that were placed under their parent before this pass
                    var placingChildren: ObjectSet<CellValue>? = null
                    // Records the children whose own flag is true; the set is created only when
                    // the first one is found. Then it overwrites each child's flag with the
                    // parent's lookahead flag for the length of placeChildren.
                    val nodes3 = layoutNodeWrapper.childList()
                    val size3 = nodes3.size
                    var i3 = 0
                    while (i3 < size3) {
                        val content = (nodes3 as NodeList).get(i3) as CellValue
                        val childLookahead = content.chain.outerCoordinator.lookaheadDelegate()
                        if (childLookahead != null) {
                            if (childLookahead.placedUnderParent) {
                                if (placingChildren == null) {
                                    placingChildren = ObjectSet()
                                }

                                placingChildren.add(content)
                            }
                            childLookahead.placedUnderParent = lookahead.placedUnderParent
                        }
                        i3++
                    }
                    // Runs the actual child placement while the temporary flags are in effect.
                    lookahead.measureResult().placeChildren()
                    val nodes4 = layoutNodeWrapper.childList()
                    val size4 = nodes4.size
                    var i4 = 0
                    // Puts back each child's own flag. A child was in the set exactly when its
                    // flag was true, so every child with a delegate gets its earlier value back.
                    while (i4 < size4) {
                        val content2 = (nodes4 as NodeList).get(i4) as CellValue
                        val wasPlacing = placingChildren != null && placingChildren.contains(content2)
                        val childLookahead2 = content2.chain.outerCoordinator.lookaheadDelegate()
                        if (childLookahead2 != null) {
                            childLookahead2.placedUnderParent = wasPlacing
                        }
                        i4++
                    }
                    val vector5 = layoutNodeWrapper.childVector()
                    val nodes5 = vector5.content
                    val size5 = vector5.count
                    var i5 = 0
                    while (i5 < size5) {
                        val alignmentLines4 = (nodes5.get(i5) as CellValue).layoutState.lookaheadState
                        val x = alignmentLines4.previousPlaceOrder
                        val currentlyMeasuredParentPlaceable = alignmentLines4.placeOrder
                        // Example: previousPlaceOrder 2 and placeOrder still MAX_VALUE mean the
                        // child was placed last pass but not this one, so it is marked not placed.
                        // If both are MAX_VALUE, the child was already unplaced and nothing is
                        // called.
                        if (x != currentlyMeasuredParentPlaceable && currentlyMeasuredParentPlaceable == Integer.MAX_VALUE) {
                            alignmentLines4.markNotPlaced(true)
                        }
                        i5++
                    }
                    val vector6 = layoutNodeWrapper.childVector()
                    val nodes6 = vector6.content
                    val size6 = vector6.count
                    var i6 = 0
                    while (i6 < size6) {
                        val alignmentLines5 = (nodes6.get(i6) as CellValue).layoutState.lookaheadState
                        val lines = alignmentLines5.alignmentLines
                        lines.previouslyUsedDuringLayout = lines.usedDuringLayout
                        i6++
                    }
                    return
                }
                // Reached only when the inner coordinator has no lookahead placeable.
                Preconditions.fail("Expected lookahead delegate")
            }
            1 -> {
                // The !! throws if the outer coordinator has no lookahead delegate.
                val lookaheadDelegate = layoutNode.nodeDelegate.outerCoordinator().lookaheadDelegate()!!
                lookaheadDelegate.update(layoutNode.lookaheadConstraints)
                return
            }
            else -> {
                val delegate = layoutNode.nodeDelegate
                // A node that is neither a lookahead root nor detached uses its wrapper's
                // lookahead placement scope. Otherwise it uses the wrapper's own scope. If the
                // wrapper or that scope is null, it falls back to the owner's scope.
                val scope = (if (!LayoutNodeChecks.isLookaheadRoot(delegate.node) && !delegate.isDetachedPlacement) {
                    delegate.outerCoordinator().wrappedBy?.lookaheadDelegate()?.placementScope
                } else {
                    delegate.outerCoordinator().wrappedBy?.placementScope
                }) ?: (HostLookup.requireOwner(delegate.node) as OwnerView).getPlacementScope()
                val target = delegate.outerCoordinator().lookaheadDelegate()!!
                // Places the lookahead delegate at the node's stored placePosition within the
                // chosen scope.
                PlaceableScope.drawNode(scope, target, layoutNode.placePosition)
                return
            }
        }
    }
}

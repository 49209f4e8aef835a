package unnamed;

/**
 * Holds observer sets for an owner and schedules a single deferred dispatch.
 */
public final class SnapshotObserverDelegate {

    /** Whether a dispatch has been scheduled. */
    public boolean isScheduled;

    /** The owning {@link ComposeView2}. */
    public final ComposeView2 owner;

    public ObserverSet layoutObservers;
    public ObserverSet drawObservers;
    public ObserverSet semanticsObservers;
    public ObserverSet pointerObservers;

    public SnapshotObserverDelegate(ComposeView2 composeView2) {
        this.owner = composeView2;
    }

    /**
     * Walks the subtree below the attached {@code modifierNode} depth-first and offers
     * {@code visitSubtree} to every {@link ObservingNode} found.
     *
     * @param modifierNode the attached root node
     * @param visitSubtree the observation block to invoke for each matching node; when it returns
     *                     {@code true}, the children of that node are not visited
     */
    public static void visitSubtreeIf(androidx.compose.ui.Modifier.Node modifierNode, TimeSource2 visitSubtree) {
        // The walk requires an attached node.
        if (!modifierNode.self.isAttached) {
            NodeChecks.checkPrecondition("visitSubtreeIf called on an unattached node");
        }
        // An explicit stack with room for 16 to start replaces recursion, so deep trees cannot
        // overflow the call stack.
        NodeVector stack = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
        androidx.compose.ui.Modifier.Node it = modifierNode.self;
        androidx.compose.ui.Modifier.Node child = it.parent;
        if (child == null) {
            LayoutNodeUtils.pushNode(stack, it);
        } else {
            stack.add(child);
        }
        outer:
        while (stack.size != 0) {
            int size = stack.size;
            androidx.compose.ui.Modifier.Node topOfStack = (androidx.compose.ui.Modifier.Node) stack.remove(size - 1);
            // Bit 0x20 in aggregateMask means some node in this chain has the kind; if it is
            // unset, the whole chain is skipped.
            if ((topOfStack.aggregateMask & 0x20) != 0) {
                // Stops at the first detached node or at the end of the parent links.
                for (androidx.compose.ui.Modifier.Node child2 = topOfStack; child2 != null && child2.isAttached; child2 = child2.parent) {
                    if ((child2.kindMask & 0x20) != 0) {
                        NodeVector pending = null;
                        androidx.compose.ui.Modifier.Node current = child2;
                        while (current != null) {
                            if (current instanceof ObservingNode) {
                                // A true result jumps to the next stacked entry and skips pushNode
                                // for this entry. The remaining chain nodes are not visited
                                // either.
                                if (((ObservingNode) current).getObserverSet().dispatchTo(visitSubtree)) {
                                    // Skip the children of this node.
                                    continue outer;
                                }
                            } else if ((current.kindMask & 0x20) != 0
                                    && (current instanceof DelegatingNode)) {
                                androidx.compose.ui.Modifier.Node delegate = ((DelegatingNode) current).head;
                                int leafCount = 0;
                                while (delegate != null) {
                                    if ((delegate.kindMask & 0x20) != 0) {
                                        leafCount++;
                                        if (leafCount == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(new androidx.compose.ui.Modifier.Node[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                    delegate = delegate.parent;
                                }
                                // Exactly one matching delegate: loop again with it as current
                                // instead of popping pending.
                                if (leafCount == 1) {
                                    continue;
                                }
                            }
                            current = LayoutNodeUtils.popNode(pending);
                        }
                    }
                }
            }
            // Queues what lies below this entry; entries cut off at the jump above never get here.
            LayoutNodeUtils.pushNode(stack, topOfStack);
        }
    }

    /**
     * Schedules a single dispatch on the owner's snapshot observers; later calls do nothing.
     */
    public final void scheduleObserverRead() {
        // isScheduled is never reset in this class, so only the first call registers a dispatcher.
        if (!this.isScheduled) {
            this.isScheduled = true;
            FunctionDispatcher dispatcher = new FunctionDispatcher(this, 19);
            ObserverSet snapshotObservers = this.owner.snapshotObservers;
            // The contains check keeps a second registration of an equal dispatcher out.
            if (!snapshotObservers.contains(dispatcher)) {
                snapshotObservers.add(dispatcher);
            }
        }
    }
}

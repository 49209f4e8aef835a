/*
 * Applies tree edits to a tree of UiLayoutNode objects through a cursor: down pushes the current
 * node and moves into a child, up pops back, and insertAt, move and remove act on the children of
 * whichever node is current. Children are attached bottom-up, so insertTopDown does nothing.
 * onReuse prepares a recycled node, resetting its modifier chain and giving it a fresh semantics
 * id that the owner's node map, autofill tracking and rect manager are updated to follow.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import androidx.compose.ui.spatial.RectManager;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.runtime.SlotTable;

public final class NodeApplier implements TreeApplier {
    public final Object root;
    /**
     * Ancestors of current, innermost last; each down must be matched by an up, since up on an
     * empty stack makes ArrayList.remove throw.
     */
    public final ArrayList stack;
    public Object current;

    public NodeApplier(UiLayoutNode root) {
        this.root = root;
        this.stack = new ArrayList<>();
        this.current = root;
    }

    /**
     * Returns the cursor to the root with an empty stack and removes every child of the root.
     */
    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        ((UiLayoutNode) this.root).removeAll();
    }

    @Override
    public final void down(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    @Override
    public final void insertAt(int i, Object obj) {
        ((UiLayoutNode) this.current).insertChildAt(i, (UiLayoutNode) obj);
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        // Children are inserted bottom-up in insertAt.
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ((UiLayoutNode) this.current).moveChildren(i, i2, i3);
    }

    @Override
    public final void onClear() {
        // endApplyChanges is called only when the root has an owner.
        ZoomView2 owner = ((UiLayoutNode) this.root).owner;
        if (owner != null) {
            ((ComposeView2) owner).endApplyChanges();
        }
    }

    @Override
    public final void onReuse() {
        UiLayoutNode node = (UiLayoutNode) this.current;
        ChainHolder nodeChain = node.nodes;
        if (!node.isAttached()) {
            Requirements.fail("onReuse is only expected on attached node");
        }
        ChartView wrapper = node.viewHolder;
        if (wrapper != null) {
            View view = wrapper.view;
            // If the hosted view is no longer inside its wrapper it is added back; otherwise the
            // wrapper's reattach action runs.
            if (view.getParent() != wrapper) {
                wrapper.addView(view);
            } else {
                wrapper.reattachAction.invoke();
            }
        }
        SlotTable slotTable = node.subcompositionState;
        if (slotTable != null) {
            slotTable.reset(false);
        }
        node.calculatingSemantics = false;
        // A deactivated node only loses the flag; any other node has its modifier chain walked
        // from tail to head through parent three times, resetting state, then running detach, then
        // marking detached, each pass covering every attached node before the next starts.
        if (node.deactivated) {
            node.deactivated = false;
        } else {
            androidx.compose.ui.Modifier.Node nodeCoordinator = nodeChain.tail;
            for (androidx.compose.ui.Modifier.Node nodeCoordinator2 = nodeCoordinator; nodeCoordinator2 != null; nodeCoordinator2 = nodeCoordinator2.parent) {
                if (nodeCoordinator2.attached) {
                    nodeCoordinator2.resetState();
                }
            }
            for (androidx.compose.ui.Modifier.Node nodeCoordinator3 = nodeCoordinator; nodeCoordinator3 != null; nodeCoordinator3 = nodeCoordinator3.parent) {
                if (nodeCoordinator3.attached) {
                    nodeCoordinator3.runDetachLifecycle();
                }
            }
            while (nodeCoordinator != null) {
                if (nodeCoordinator.attached) {
                    nodeCoordinator.markAsDetached();
                }
                nodeCoordinator = nodeCoordinator.parent;
            }
        }
        // The old id is kept so the owner's node map and autofill tracking can drop it after the
        // new id is taken.
        int oldSemanticsId = node.semanticsId;
        ZoomView2 owner = node.owner;
        if (owner != null) {
            // Removed from the rect manager before the id changes and inserted again at the end of
            // this method.
            RectManager rectManager = ((ComposeView2) owner).getRectManager();
            if (rectManager != null) {
                rectManager.remove(node);
            }
        }
        // addAndGet returns the incremented counter, so a counter at 41 yields id 42, unique among
        // ids drawn from it.
        node.semanticsId = SemanticsIds.counter.addAndGet(1);
        ZoomView2 owner2 = node.owner;
        if (owner2 != null) {
            ComposeView2 composeView = (ComposeView2) owner2;
            composeView.getLayoutNodes().remove(oldSemanticsId);
            composeView.getLayoutNodes().set(node.semanticsId, node);
        }
        // Attach marking runs head to tail through child, the reverse of the detach walks above,
        // before the chain's attach lifecycle runs.
        androidx.compose.ui.Modifier.Node nodeCoordinator4 = nodeChain.head;
        while (nodeCoordinator4 != null) {
            nodeCoordinator4.markAsAttached();
            nodeCoordinator4 = nodeCoordinator4.child;
        }
        nodeChain.runAttachLifecycle();
        if (nodeChain.has(8)) {
            node.invalidateSemantics();
        }
        UiLayoutNode.requestRelayout(node);
        ZoomView2 owner3 = node.owner;
        if (owner3 != null) {
            AutofillController autofillManager = ((ComposeView2) owner3).getAutofillManager();
            if (autofillManager != null) {
                ComposeView2 autofillView = autofillManager.view;
                PlatformAutofill platformAutofill = autofillManager.platformAutofill;
                IdSet trackedIds = autofillManager.trackedIds;
                // A tracked old id is reported hidden; the new id is tracked and reported visible
                // only if the node's semantics carry the autofill property.
                if (trackedIds.remove(oldSemanticsId)) {
                    platformAutofill.notifyViewVisibilityChanged(autofillView, oldSemanticsId, false);
                }
                SemanticsConfig configuration = node.getSemanticsConfiguration();
                if (configuration != null && configuration.props.contains(SemanticsActions.autofillProperty)) {
                    trackedIds.add(node.semanticsId);
                    platformAutofill.notifyViewVisibilityChanged(autofillView, node.semanticsId, true);
                }
            }
        }
        ZoomView2 owner4 = node.owner;
        if (owner4 != null) {
            RectManager rectManager = ((ComposeView2) owner4).getRectManager();
            if (rectManager != null) {
                rectManager.insert(node);
            }
        }
    }

    @Override
    public final void remove(int i, int i2) {
        ((UiLayoutNode) this.current).removeChildren(i, i2);
    }

    @Override
    public final void up() {
        ArrayList arrayList = this.stack;
        // Pops the parent saved by the matching down.
        this.current = arrayList.remove(arrayList.size() - 1);
    }
}

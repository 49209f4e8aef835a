/*
 * Function0 adapter over a Compose Owner. kind 0 returns owner.value. Any other kind returns the
 * focus rectangle for the owner's focus node, or null when there is none.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.node.Owner;

public final class OwnerLookupSupplier implements Function0 {
    public final int kind;
    public final Owner owner;

    public OwnerLookupSupplier(Owner owner2, int kind2) {
        this.kind = kind2;
        this.owner = owner2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.owner.value;
            }
            // Returns null if the node is detached or its focus is not engaged. If the node itself
            // holds focus directly, its own rectangle is used. Otherwise the focus owner's active
            // target is measured in this node's layout coordinates, and null is returned if there
            // is no active target.
            default: {
                KeyParameterKt keyParameterKt = this.owner.focusNode;
                boolean attached = ((androidx.compose.ui.Modifier.Node)keyParameterKt).node.isAttached;
                androidx.compose.ui.geometry.Rect measurement2 = null;
                if (attached) {
                    FocusState2 focusState = ((ChangeEvent)keyParameterKt).getFocusState();
                    if (focusState.isEngaged()) {
                        if (focusState.isDirectlyActive()) {
                            measurement2 = ((ChangeEvent)keyParameterKt).focusRect(null);
                        } else {
                            ChangeEvent activeTarget = ((FocusManager)((OwnerView)ComposeView2.requireOwner(keyParameterKt)).getFocusOwner()).activeFocusTarget();
                            if (activeTarget != null) {
                                measurement2 = activeTarget.focusRect(ComposeView2.requireLayoutCoordinates(keyParameterKt));
                            }
                        }
                    }
                }
                return measurement2;
            }
        }
    }
}

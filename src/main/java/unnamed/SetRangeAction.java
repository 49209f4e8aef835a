/*
 * Action that commits a selection range. It clears the coordinator's active flag and writes the
 * captured start and end. If the owner has a range-change callback, it then passes that callback
 * the updated range state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetRangeAction implements Function0 {

    public final NodeCoordinator state;

    public final long start;

    public final long end;

    public final RangeSelectionNode owner;

    public SetRangeAction(NodeCoordinator nodeCoordinator, long start, long end, RangeSelectionNode rangeSelectionNode) {
        this.state = nodeCoordinator;
        this.start = start;
        this.end = end;
        this.owner = rangeSelectionNode;
    }

    @Override
    public final Object invoke() {
        NodeCoordinator nodeCoordinator = this.state;
        // All fields are written before the callback runs, so the callback sees the final values.
        nodeCoordinator.getRangeState().active = false;
        nodeCoordinator.getRangeState().start = this.start;
        nodeCoordinator.getRangeState().end = this.end;
        Function1 callback = this.owner.state.getOnRangeChange();
        // With no callback registered, the update happens without any notification.
        if (callback != null) {
            callback.invoke(nodeCoordinator.getRangeState());
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

public final class FlowHolder {

    public final MutableEventFlow events = ChartUiHelpers.createSharedFlowDefaults(1, 0, null, 6);
    public final MutableEventFlow sharedEvents;

    public FlowHolder() {
        // sharedEvents is the same object as events, not a separate copy.
        this.sharedEvents = this.events;
    }
}

package unnamed;

/**
 * ReplayBuffer's queued removal: on flush, the values held for [flow] are dropped from its pending map.
 */
public final class ReplayRemoval implements ReplayOperation {
    public final FlowValue flow;

    public ReplayRemoval(FlowValue flow) {
        this.flow = flow;
    }
}

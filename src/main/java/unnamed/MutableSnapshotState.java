package unnamed;

/**
 * A snapshot state whose writes are compared with its policy: a write equal to the current value (by the
 * policy) is not recorded.
 */
public interface MutableSnapshotState {
    ItemComparator getPolicy();
}

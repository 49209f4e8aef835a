/*
 * Abstract receiver for list-change notifications. Subclasses must handle a full refresh, ranged
 * changes with a payload, inserts, moves and removals; onDispatchComplete is an optional no-op.
 */
package unnamed;

public abstract class AdapterUpdateCallback {
    public abstract void onDataSetChanged();

    public abstract void onItemsChanged(int position, int count, Object payload);

    public abstract void onItemsInserted(int position, int count);

    public abstract void onItemsMoved(int fromPosition, int toPosition);

    public abstract void onItemsRemoved(int position, int count);

    public void onDispatchComplete() {}

}

/*
 * Callbacks for a change to count positions starting at start; only onChanged carries a payload.
 */
package unnamed;

public interface RangeChangeListener {
    void onChanged(int start, int count, Object payload);

    void onInserted(int start, int count);

    void onMoved(int start, int count);

    void onRemoved(int start, int count);
}

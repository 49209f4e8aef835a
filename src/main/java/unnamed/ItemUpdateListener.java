/*
 * Callbacks for item changes, progress updates and removals, by position.
 */
package unnamed;

public interface ItemUpdateListener {
    void onItemChanged(int position);

    void onItemProgressChanged(int position, float progress);

    void onItemRemoved(int position);
}

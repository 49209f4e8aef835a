/*
 * Callback given a row key and whether that row is now selected.
 */
package unnamed;

public interface SelectionListener {

    void onSelectionChanged(String rowKey, boolean isSelected);
}

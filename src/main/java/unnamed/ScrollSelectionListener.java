/*
 * Callbacks for the bottom and the top scroll selection.
 */
package unnamed;

public interface ScrollSelectionListener {
    void bottomScrollSelection();

    void topScrollSelection();
}

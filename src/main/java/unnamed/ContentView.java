/*
 * Interface for a view host that reports its state, metrics and place under a parent, and takes
 * snapshot updates.
 */
package unnamed;

public interface ContentView extends ViewHost {
    void notifyChanged();

    void release();

    ContentState getState();

    ViewMetrics getMetrics();

    ContentView getParentView();

    int getIndex();

    void requestLayout();

    void update(ViewSnapshot snapshot);
}

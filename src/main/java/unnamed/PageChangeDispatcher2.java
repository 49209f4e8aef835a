/*
 * Adapter callback that turns every change notice into one refresh of its target, ignoring
 * positions and counts. With id 0 the target must be a ViewPagerFragmentUpdater and receives
 * updateFragmentVisibility(true); any other id needs a TabBinder and calls populateTabs.
 */
package unnamed;

// Forwards every adapter change to a fragment updater or a tab binder, selected by id.
public final class PageChangeDispatcher2 extends AdapterUpdateCallback {
    public final int id;
    public final Object target;

    /**
     * The target's type must match the id, or the first callback throws ClassCastException.
     */
    public PageChangeDispatcher2(Object target, int id) {
        this.id=id;this.target = target;
    }

    @Override
    public final void onDataSetChanged() {
        switch (id) {
            case 0:
                ((ViewPagerFragmentUpdater)target).updateFragmentVisibility(true);
                break;
            default:
                ((TabBinder)target).populateTabs();
        }
    }


    @Override
    public final void onItemsChanged(int i, int i2, Object obj) {
        switch (id){
            // For id 0, every item callback goes through onDataSetChanged, so the range arguments
            // are discarded.
            case 0:onDataSetChanged();break;
            default:((TabBinder)target).populateTabs();
        }
    }

    @Override
    public final void onItemsInserted(int i, int i2) {
        switch (id){
            case 0:onDataSetChanged();break;
            default:((TabBinder)target).populateTabs();
        }
    }

    @Override
    public final void onItemsRemoved(int i, int i2) {
        switch (id){
            case 0:onDataSetChanged();break;
            default:((TabBinder)target).populateTabs();
        }
    }

    @Override
    public final void onItemsMoved(int i, int i2) {
        switch (id){
            case 0:onDataSetChanged();break;
            default:((TabBinder)target).populateTabs();
        }
    }
}

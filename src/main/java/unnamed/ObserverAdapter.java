/*
 * Routes every adapter change notification, whatever its positions or payload, to
 * onDataSetChanged. That method acts on the target chosen by switchField: a ViewPager2 when it is
 * 0, otherwise a RefreshTarget whose refresh() is called. Any insert, move, remove or change
 * therefore gets the same full handling.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ObserverAdapter extends AdapterUpdateCallback {
    public final Object target;
    public final int switchField;

    public ObserverAdapter(Object obj, int i) {
        this.switchField = i;
        this.target = obj;
    }

    @Override
    public final void onItemsChanged(int i, int i2, Object obj) {
        onDataSetChanged();
    }

    @Override
    public final void onItemsInserted(int i, int i2) {
        onDataSetChanged();
    }

    @Override
    public final void onItemsMoved(int i, int i2) {
        onDataSetChanged();
    }

    @Override
    public final void onItemsRemoved(int i, int i2) {
        onDataSetChanged();
    }

    @Override
    public final void onDataSetChanged() {
        // The target's type must match switchField; a mismatch fails with ClassCastException at
        // the cast.
        int i = this.switchField;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) obj;
                viewPager2.p = true;
                viewPager2.w.l = true;
                break;
            // Any non-zero switchField takes this branch, not just 1.
            default:
                ((RefreshTarget) obj).refresh();
                break;
        }
    }
}

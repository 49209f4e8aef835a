/*
 * Base adapter for a pager: subclasses supply the item count, create and bind items, and match
 * views to items, while the optional hooks do nothing by default.
 */
package unnamed;

import android.database.DataSetObservable;
import android.view.View;

public abstract class ViewPagerAdapter {
    /**
     * Holds the adapter's data-set observers; each adapter instance gets its own, created in the
     * constructor.
     */
    public final DataSetObservable observable;

    public ViewPagerAdapter() {
        super();
        DataSetObservable dataSetObservable = new DataSetObservable();
        this.observable = dataSetObservable;
    }

    public abstract void bindView(PagerContainer container, Object object2);

    public void destroyItem(Object object) {
    }

    public void onInvalidated() {
    }

    public void startUpdate(PagerContainer container) {
    }

    public abstract int getCount();

    public abstract Object instantiateItem(PagerContainer container, int i2);

    public abstract boolean isViewFromObject(View view, Object object2);
}

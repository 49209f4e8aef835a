/*
 * Adapter that serves as both ListAdapter and SpinnerAdapter by forwarding to two optional
 * delegates. Item data, counts, views, ids and observer registration come from the spinner
 * delegate, and only the enabled checks ask the list delegate. With no delegates set it reports an
 * empty adapter whose items are all enabled, and list rows are drawn with the dropdown views.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class DelegatingAdapter implements ListAdapter, SpinnerAdapter {
    /**
     * Both delegates are public, mutable and may be null; each forwarding method checks for null
     * first.
     */
    public ListAdapter listDelegate;
    public SpinnerAdapter spinnerDelegate;

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.listDelegate;
        if (listAdapter != null) {
            return listAdapter.areAllItemsEnabled();
        }
        // With no list delegate, every item counts as enabled.
        return true;
    }

    @Override
    public final int getCount() {
        // No spinner delegate means zero items, which also makes isEmpty true.
        if (this.spinnerDelegate == null) {
            return 0;
        }
        return this.spinnerDelegate.getCount();
    }

    @Override
    public final View getDropDownView(int n, View view, ViewGroup viewGroup) {
        if (this.spinnerDelegate == null) {
            return null;
        }
        return this.spinnerDelegate.getDropDownView(n, view, viewGroup);
    }

    @Override
    public final Object getItem(int n) {
        if (this.spinnerDelegate == null) {
            return null;
        }
        return this.spinnerDelegate.getItem(n);
    }

    @Override
    public final long getItemId(int n) {
        if (this.spinnerDelegate == null) {
            return -1;
        }
        return this.spinnerDelegate.getItemId(n);
    }

    @Override
    public final int getItemViewType(int n) {
        // Always 0, to match the single view type that getViewTypeCount reports, because getView
        // reuses the dropdown views.
        return 0;
    }

    @Override
    public final View getView(int n, View view, ViewGroup viewGroup) {
        // List rows reuse the spinner's dropdown view for the same position, so with no delegate
        // this also returns null.
        return this.getDropDownView(n, view, viewGroup);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        // Stable ids are claimed only when a spinner delegate exists and reports them itself.
        if (this.spinnerDelegate != null && this.spinnerDelegate.hasStableIds()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        if (this.getCount() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEnabled(int n) {
        ListAdapter listAdapter = this.listDelegate;
        if (listAdapter != null) {
            return listAdapter.isEnabled(n);
        }
        return true;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers go only to the spinner delegate. With none set, registration is dropped, and a
        // delegate assigned later never learns of observers registered before it.
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter != null) {
            spinnerAdapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        SpinnerAdapter spinnerAdapter = this.spinnerDelegate;
        if (spinnerAdapter != null) {
            spinnerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}

/*
 * Forwards data-set events to one of four target kinds chosen by the kind code: 0 an
 * AdapterHolder, 1 a DialogHolder, 2 a TabLayout, and any other value a Refreshable. The target
 * must match its kind or the cast throws.
 */
package unnamed;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

public final class MultiTypeDataSetObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public MultiTypeDataSetObserver(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        Object target = this.target;
        if (kind == 0) {

            AdapterHolder adapterHolder = (AdapterHolder) target;

            // dataValid is set before notifying so listeners see the new state; invalidation
            // clears it in the same order.
            adapterHolder.dataValid = true;
            adapterHolder.notifyDataSetChanged();
        } else if (kind == 1) {
            DialogHolder dialogHolder = (DialogHolder) target;
            // A popup that is not showing stays hidden.
            if (dialogHolder.popup.isShowing()) {
                dialogHolder.show();
            }
        } else if (kind != 2) {
            ((Refreshable) target).refresh();
        } else {
            ((TabLayout) target).h();
        }
    }

    @Override
    public final void onInvalidated() {
        switch (kind) {
            case 0:
                AdapterHolder adapterHolder = (AdapterHolder) target;
                adapterHolder.dataValid = false;
                adapterHolder.notifyDataSetInvalidated();
                break;
            case 1:
                ((DialogHolder) target).dismiss();
                break;
            default:
                ((Refreshable) target).refresh();
                break;
            // The order of case labels doesn't change dispatch, so kind 2 still reaches h() even
            // though it is listed after default.
            case 2:
                ((TabLayout) target).h();
                break;
        }
    }
}

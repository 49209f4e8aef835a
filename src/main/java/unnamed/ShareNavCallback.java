/*
 * Callback for the share-view navigation host, with two behaviours selected by `kind`. Kind 0
 * receives a `Boolean` result and forwards it to `onRemoveShareResult`. Kind 1 receives a `List`
 * and forwards it to `showRemoveShareAlert`. Both pass along the presenter, activity, item array
 * and two mutable states captured at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ShareNavCallback implements Function1 {
    /**
     * Fixed by the constructor used. The two constructors differ only in whether `items` or
     * `primaryState` comes third.
     */
    public final int kind;
    public final ShareViewPresenter presenter;
    public final FragmentActivity activity;
    public final MutableState primaryState;
    public final String[] items;
    public final MutableState secondaryState;

    /**
     * Kind 0 constructor: the item array comes before `primaryState`.
     */
    public ShareNavCallback(ShareViewPresenter presenter, FragmentActivity activity, String[] items, MutableState primaryState, MutableState secondaryState) {
        this.kind = 0;
        this.presenter = presenter;
        this.activity = activity;
        this.items = items;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    /**
     * Kind 1 constructor: `primaryState` comes before the item array.
     */
    public ShareNavCallback(ShareViewPresenter presenter, FragmentActivity activity, MutableState primaryState, String[] items, MutableState secondaryState) {
        this.kind = 1;
        this.presenter = presenter;
        this.activity = activity;
        this.primaryState = primaryState;
        this.items = items;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object p1) {
        Object obj;
        switch (this.kind) {
            case 0:
                // Kind 0 requires a `Boolean` argument. A null or other type fails at this cast or
                // unboxing.
                boolean zBooleanValue = ((Boolean) p1).booleanValue();
                obj = ShareNavHostKt.onRemoveShareResult(this.presenter, this.activity, this.items, this.primaryState, this.secondaryState, zBooleanValue);
                break;
            default:
                MutableState secondary = this.secondaryState;
                // Every kind other than 0 treats the argument as a `List`. Any other type throws
                // ClassCastException.
                List list = (List) p1;
                obj = ShareNavHostKt.showRemoveShareAlert(this.presenter, this.activity, this.primaryState, this.items, secondary, list);
                break;
        }
        return obj;
    }
}

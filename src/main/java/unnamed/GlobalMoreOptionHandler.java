/*
 * Forwards an option object to one of two option-click handlers in ZDGlobalMoreViewKt, chosen by
 * type, together with the stored actions, state and context.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;

import kotlin.jvm.functions.Function1;

public final class GlobalMoreOptionHandler implements Function1 {
    public final int type;
    public final ZDGlobalMoreViewActions actions;
    public final Context context;
    public final ZDGlobalMoreViewState state;

    public GlobalMoreOptionHandler(ZDGlobalMoreViewActions actions, ZDGlobalMoreViewState state, Context context, int type) {
        this.type = type;
        this.actions = actions;
        this.state = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Type 0 selects onOptionClickAndHideSimple, and every other value selects
        // onOptionClickAndHide.
        int i = this.type;
        Context context = this.context;
        ZDGlobalMoreViewState state = this.state;
        ZDGlobalMoreViewActions actions = this.actions;
        // The cast happens before the switch, so a non-option argument fails with
        // ClassCastException whatever the type is.
        ZDGlobalMoreViewOption option = (ZDGlobalMoreViewOption) obj;
        switch (i) {
            case 0:
                return ZDGlobalMoreViewKt.onOptionClickAndHideSimple(actions, state, context, option);
            default:
                return ZDGlobalMoreViewKt.onOptionClickAndHide(actions, state, context, option);
        }
    }
}

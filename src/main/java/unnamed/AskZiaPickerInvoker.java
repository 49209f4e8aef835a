/*
 * Turns a two-argument function call into one of two composable renderers for a dashboard picker
 * dialog, with every other input captured at construction. When arity is 0, invoke calls
 * renderPickerDialog, and any other value calls dashboardPickerPreview. Both receive the same
 * state, callbacks, dashboard id, modifier and flags. The composer and changed arguments arrive as
 * Objects and are cast to Composer and Integer only when invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AskZiaPickerInvoker implements Function2 {
    public final int arity;
    public final Function1 onSelect;
    public final ApiResult state;
    public final Function0 onDismiss;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Long dashboardId;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: onRetry comes third and onSelect fourth, which
     * matches the order both renderers receive them in.
     */
    public AskZiaPickerInvoker(ApiResult apiResult, Function0 onDismiss, Function0 onRetry, Function1 onSelect, Function0 onClose, Long dashboardId, Modifier2 modifier, int changedFlags, int defaultFlags, int arity) {
        this.arity = arity;
        this.state = apiResult;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.dashboardId = dashboardId;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is unboxed from Integer before either renderer runs, so a null
        // there throws NullPointerException.
        switch(this.arity) {
            case 0: {
                return ZDAskZiaDashboardPickerDialogKt.renderPickerDialog(this.state, this.onDismiss, this.onRetry, this.onSelect, this.onClose, this.dashboardId, this.modifier, this.changedFlags, this.defaultFlags, ((Composer)composer), ((int)(((Integer)changed))));
            }
            default: {
                return ZDAskZiaTestHelpersKt.dashboardPickerPreview(this.state, this.onDismiss, this.onRetry, this.onSelect, this.onClose, this.dashboardId, this.modifier, this.changedFlags, this.defaultFlags, ((Composer)composer), ((int)(((Integer)changed))));
            }
        }
    }
}

/*
 * Packs the captured arguments of three composable screens into one Function3 so that each can be
 * passed as a content lambda. Each constructor fixes kind and stores that screen's values in
 * target, payload, enabled and extra. invoke casts them back and appends the three call-time
 * arguments: a scope, the Composer and an Integer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.zoho.dashboards.comments.views.ComposerOutActions;
import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;
import com.zoho.dashboards.explorer.views.FolderListActions;
import com.zoho.dashboards.explorer.views.FolderListScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportPivotBridge;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/** Content lambda; {@code kind} selects which screen function is called with the captured values. */
public final class ScreenContentLambda5 implements Function3 {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean enabled;
    public final Object extra;

    /**
     * Kind 0 is formatting options: a text style state, a Context and composer actions.
     */
    public ScreenContentLambda5(TextStyleState target, Context payload, boolean enabled, ComposerOutActions extra) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * Kind 1 is a folder list item; here extra holds the String and payload holds the Context, the
     * reverse of kind 0.
     */
    public ScreenContentLambda5(FolderListActions target, String extra, boolean enabled, Context payload) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.enabled = enabled;
        this.payload = payload;
    }

    /**
     * Kind 2 is pivot theme rendering, with a Function1 in payload and a MutableState in extra.
     */
    public ScreenContentLambda5(ZDReportPivotBridge target, boolean enabled, Function1 payload, MutableState extra) {
        this.kind = 2;
        this.target = target;
        this.enabled = enabled;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ComposerViewKt.formattingOptionsContent(
                    (TextStyleState) target, (Context) payload, enabled, (ComposerOutActions) extra, (ContentScope) p0, (Composer) p1, (Integer) p2);
            case 1:
                return FolderListScreenKt.FolderListItem(
                    (FolderListActions) target, (String) extra, enabled, (Context) payload, (LazyItemScope) p0, (Composer) p1, (Integer) p2);
            // Only kind 2 reaches this branch, because the constructors set kind to 0, 1 or 2 and
            // the field is final.
            default:
                return ZDReportScreenKt.renderPivotTheme(
                    (ZDReportPivotBridge) target, enabled, (Function1) payload, (MutableState) extra, (ContentScope) p0, (Composer) p1, (Integer) p2);
        }
    }
}

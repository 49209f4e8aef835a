/*
 * Two-argument callback that captures the arguments of an initial view and replays them when it is
 * called with a Composer and an int. kind picks the target: 0 calls the screen's initialView, and
 * any other value calls the preview function with the same captured arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda8 implements Function2 {

    public final int kind;

    public final String text;

    public final boolean enabled;

    public final ApiResult firstResult;

    public final ApiResult secondResult;

    public final Function1 onAction;

    public final Modifier2 modifier;

    /**
     * changed and defaults are passed through unchanged as the two ints that come just before the
     * Composer.
     */
    public final int changed;

    public final int defaults;

    public ContentLambda8(String str, boolean z, ApiResult apiResult, ApiResult apiResult2, Function1 function1, Modifier2 modifier2, int i, int i2, int kind) {
        this.kind = kind;
        this.text = str;
        this.enabled = z;
        this.firstResult = apiResult;
        this.secondResult = apiResult2;
        this.onAction = function1;
        this.modifier = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts obj to Composer and obj2 to Integer, so other types throw
        // ClassCastException, and a null obj2 throws NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                return ZDAskZiaScreenKt.initialView(this.text, this.enabled, this.firstResult, this.secondResult, this.onAction, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZDAskZiaTestHelpersKt.initialViewPreview(this.text, this.enabled, this.firstResult, this.secondResult, this.onAction, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Adapts two composable slot functions to one three-argument Kotlin function, using an integer
 * `kind` chosen at construction. The captured title and content slot are passed on with the three
 * runtime arguments.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AskZiaFeedbackLambda implements Function3 {
    /**
     * 0 selects the comments-field slot. Any other value selects the save-confirmation content.
     */
    public final int kind;
    public final String title;
    public final ContentSlot label;

    public AskZiaFeedbackLambda(String str, ContentSlot contentSlot, int kind) {
        this.kind = kind;
        this.title = str;
        this.label = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first runtime argument is cast differently per kind: `Function2` for kind 0,
        // `Resolver` otherwise. A mismatched caller gets a ClassCastException.
        switch (this.kind) {
            case 0:
                return ZDAskZiaFeedbackSurfaceKt.commentsFieldSlot(this.title, this.label, (Function2) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
            default:
                return ZDGridSettingsScreenKt.saveConfirmationContent(this.title, this.label, (Resolver) obj, (androidx.compose.runtime.Composer) obj2, (Integer) obj3);
        }
    }
}

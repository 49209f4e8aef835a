/*
 * A three-argument function whose kind, fixed at construction, picks what invoke builds: 0 the
 * folder description error, 1 the auto-refresh error, and any other value the screen size error.
 * invoke casts its arguments to a column scope, a Composer and an Integer, and passes them with
 * the stored Context to the chosen function.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.explorer.views.CreateFolderScreenKt;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ScreenFactoryFunction implements Function3 {
    public final int kind;
    public final Context context;

    public ScreenFactoryFunction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Context context = this.context;
        xp columnScope = (xp) obj;
        Composer composer = (Composer) obj2;
        // obj3 must be a non-null Integer; unboxing null throws.
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return CreateFolderScreenKt.showDescriptionError(context, columnScope, composer, intValue);
            case 1:
                return PublishConfigurationsKt.showAutoRefreshError(context, columnScope, composer, intValue);
            default:
                return PublishConfigurationsKt.showScreenSizeError(context, columnScope, composer, intValue);
        }
    }
}

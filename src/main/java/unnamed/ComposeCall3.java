/*
 * A three-argument composable callback that forwards a fixed int, along with the scope, Composer
 * and int it receives, to one of three content functions chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.ZDInprogressDialogKt;
import com.zoho.dashboards.comments.views.CommentsListKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDAboutScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposeCall3 implements Function3 {
    public final int kind;
    public final int value;

    /**
     * The first parameter becomes value and the second becomes kind, so new ComposeCall3(5, 1)
     * passes 5 to the about card body.
     */
    public ComposeCall3(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is cast to a different scope type in each branch, so its type must
        // match the kind or a ClassCastException follows.
        switch (this.kind) {
            case 0:
                return CommentsListKt.UnreadBadgeText(this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ZDAboutScreenKt.aboutCardBody(this.value, (Resolver) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ZDInprogressDialogKt.showZDProgressDialogContent(this.value, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}

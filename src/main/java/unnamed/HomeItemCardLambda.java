/*
 * Wraps a click callback, a width value and an index. When invoked with a Composer and a change
 * mask, it renders MoreOptionsButton for kind 0 or MoreOptionsIcon for any other kind, passing the
 * captured values on unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeItemCardLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final long moreOptionsWidth;
    public final int index;

    /**
     * The fourth argument becomes kind, and the width is carried as a long.
     */
    public HomeItemCardLambda(Function0 function0, long j, int i, int i2) {
        this.kind = i2;
        this.onClick = function0;
        this.moreOptionsWidth = j;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        return switch (i) {
            case 0 -> ZDHomeItemCardKt.MoreOptionsButton(this.onClick, this.moreOptionsWidth, this.index, (Composer) obj, (Integer) obj2);
            default -> ZDHomeItemCardKt.MoreOptionsIcon(this.onClick, this.moreOptionsWidth, this.index, (Composer) obj, (Integer) obj2);
        };
    }
}

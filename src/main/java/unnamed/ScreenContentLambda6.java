/*
 * Compose callback holding a text, a Function1 and an int. On invoke it forwards them, with the
 * Composer and an int, to one of three screen functions chosen by switchId.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda6 implements Function2 {
    public final int switchId;
    public final Function1 callback;
    public final String text;
    public final int heightDelta;

    /**
     * Argument order differs from field order: i is heightDelta, and the last argument, i2, is
     * switchId.
     */
    public ScreenContentLambda6(String str, Function1 function1, int i, int i2) {
        this.switchId = i2;
        this.text = str;
        this.callback = function1;
        this.heightDelta = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int switchNumber = this.switchId;
        int heightDelta = this.heightDelta;
        Function1 function1 = this.callback;
        String str = this.text;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (switchNumber) {
            case 0:
                return ZDShareContactsScreenKt.d(str, function1, heightDelta, composer, intValue);
            case 1:
                return ZDShareEditSharedDetailsScreenKt.s(str, function1, heightDelta, composer, intValue);
            default:
                return ZDTrashComponentsKt.v(str, function1, heightDelta, composer, intValue);
        }
    }
}

/*
 * Zero-argument callback that runs one of four ZDGlobalMoreViewKt scroll functions, chosen by the
 * kind given at construction: 0 calls topScroll, 1 bottomScroll, 2 leftScroll and any other value
 * rightScroll. The same TableScrollAction is passed through, and that function's result is
 * returned.
 */
package unnamed;

import com.zoho.dashboards.components.zdGlobalMore.TableScrollAction;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;

import kotlin.jvm.functions.Function0;

public final class TableScrollThunk implements Function0 {
    public final int kind;
    public final TableScrollAction action;

    public TableScrollThunk(TableScrollAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                result = ZDGlobalMoreViewKt.topScroll(this.action);
                break;
            case 1:
                result = ZDGlobalMoreViewKt.bottomScroll(this.action);
                break;
            case 2:
                result = ZDGlobalMoreViewKt.leftScroll(this.action);
                break;
            default:
                result = ZDGlobalMoreViewKt.rightScroll(this.action);
        }

        return result;
    }
}

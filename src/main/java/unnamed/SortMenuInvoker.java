/*
 * A zero-argument function that calls one of four sort-menu selections with the stored block and
 * fallback, chosen by switchField.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortMenuInvoker implements Function0 {
    public final Function1 block;
    public final Function0 fallback;
    public final int switchField;

    public SortMenuInvoker(Function1 function1, Function0 function0, int i) {
        this.switchField = i;
        this.block = function1;
        this.fallback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.switchField;
        Function0 function0 = this.fallback;
        Function1 function1 = this.block;
        // 0 selects name ascending, 1 name descending and 2 recently accessed ascending. Any other
        // value, including a negative one, falls through to recently accessed descending.
        switch (i) {
            case 0:
                return ZDItemSortMenuKt.selectNameAsc(function1, function0);
            case 1:
                return ZDItemSortMenuKt.selectNameDesc(function1, function0);
            case 2:
                return ZDItemSortMenuKt.selectRecentlyAccessedAsc(function1, function0);
            default:
                return ZDItemSortMenuKt.selectRecentlyAccessedDesc(function1, function0);
        }
    }
}

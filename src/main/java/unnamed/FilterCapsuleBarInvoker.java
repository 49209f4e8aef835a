/*
 * Compose callback that reruns the filter capsule bar with arguments captured at construction: the
 * modifier, the items, the size, the click and clear handlers, and two flag words. invoke takes a
 * Composer and an Integer and dispatches by kind. Kind 0 goes to recomposeFilterCapsuleBar and any
 * other value to restartFilterCapsuleBar, with the same arguments in both cases.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleBarKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleSize;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterCapsuleBarInvoker implements Function2 {

    public final int kind;

    public final Modifier2 modifier;
    public final List items;
    public final FilterCapsuleSize size;
    public final Function1 onItemClick;
    public final Function0 onClear;
    public final int changed;
    /**
     * Second flag word, passed to the target right after changed.
     */
    public final int changedDefault;

    public FilterCapsuleBarInvoker(Modifier2 modifier2, List list, FilterCapsuleSize filterCapsuleSize, Function1 function1, Function0 function0, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.items = list;
        this.size = filterCapsuleSize;
        this.onItemClick = function1;
        this.onClear = function0;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind == 0) {
            Composer composer = (Composer) first;
            int i = this.changed;
            int i2 = this.changedDefault;
            // The second argument is passed on as an Integer without unboxing; anything other than
            // an Integer fails the cast.
            return FilterCapsuleBarKt.recomposeFilterCapsuleBar(this.modifier, this.items, this.size, this.onItemClick, this.onClear, i, i2, composer, (Integer) second);
        }
        // Every kind other than 0 reaches this path.
        Composer composer = (Composer) first;
        int i3 = this.changed;
        int i4 = this.changedDefault;
        return FilterCapsuleBarKt.restartFilterCapsuleBar(this.modifier, this.items, this.size, this.onItemClick, this.onClear, i3, i4, composer, (Integer) second);
    }
}

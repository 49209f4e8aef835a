/*
 * Acts as a restart lambda for two search-bar buttons sharing one signature. Mode 0 calls
 * SearchCancelButton again, and any other mode calls SearchClearButton. Both get the captured
 * enabled flag, state and callback. For the changed mask, bit 0 is ORed into the stored flags and
 * the result is spread with UiUtils.spreadBits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamInvoker implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final int mode;
    public final SearchBarState state;

    public ParamInvoker(boolean z, SearchBarState searchBarState, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.enabled = z;
        this.state = searchBarState;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // The constant 1 is the bit ORed into the flags before spreading, so the callee always
        // sees its own restart bit.
        int i2 = 1;
        int i3 = this.flags;
        Function0 function0 = this.content;
        SearchBarState searchBarState = this.state;
        boolean z = this.enabled;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                UrlParamsBuilder.SearchCancelButton(z, searchBarState, function0, composer, UiUtils.spreadBits(i3 | i2));
                return unit;
            default:
                UrlParamsBuilder.SearchClearButton(z, searchBarState, function0, composer, UiUtils.spreadBits(i3 | i2));
                return unit;
        }
    }
}

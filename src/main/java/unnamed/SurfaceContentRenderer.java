/*
 * A five-argument content function that ignores its first three arguments and uses only the
 * Composer and the change flags. When the Composer check passes, it renders a remembered lambda
 * wrapping styled box content built from all five captured fields. Otherwise it skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class SurfaceContentRenderer implements Function5 {
    public final List items;
    public final Function2 itemContent;
    public final long rowKey;
    public final Function1 onClose;
    public final Function0 onSelect;

    public SurfaceContentRenderer(long j, List list, Function2 function2, Function1 function1, Function0 function0) {
        this.rowKey = j;
        this.items = list;
        this.itemContent = function2;
        this.onClose = function1;
        this.onSelect = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Composer composer = (Composer) obj4;
        int intValue = ((Integer) obj5).intValue();
        // Example: flags 1024 mask to 1024, so z is false and i is 0. Flags 1025 mask to 1025, so
        // z is true and i is 1.
        boolean z = (intValue & 0x401) != 1024;
        int i = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.S(i, z)) {
            DataAccessor.render(null, null, false, ComposableLambdas.rememberUpdatedLambda(-772133655, new StyledBoxContent(this.rowKey, this.items, this.itemContent, this.onClose, this.onSelect), composerImpl), composerImpl, 3072, 7);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

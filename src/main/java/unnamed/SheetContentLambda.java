/*
 * Four-argument composable lambda around a captured Function3. Id 0 forwards to onSheetDismissed
 * with a scope and a NavBackStackEntry; any other id acts as lazy-list item content that may call
 * the captured content.
 */
package unnamed;

import com.zoho.dashboards.comments.CommentNavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;

// Four-argument composable lambda that forwards to the captured content, selected by id.
public final class SheetContentLambda implements Function4 {
    public final int id;
    public final Function3 content;

    public SheetContentLambda(Function3 sheetContent, int id) {
        this.id=id;this.content = sheetContent;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int i = id;
        Function3 function3 = this.content;
        switch (i) {
            case 0:
                return CommentNavHostKt.onSheetDismissed(function3, (ContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Integer) o3).intValue());
            default:
                LazyItemScope tc = (LazyItemScope) o;
                ((Integer) o1).intValue();
                Composer composerValue = (Composer) o2;
                int changedValue = ((Integer) o3).intValue();
                // When bits 1–2 (mask 6) are clear, they are filled from composer.g(tc): 4 if it
                // returns true, 2 otherwise. Example: changed 0 with g false becomes 2.
                if ((changedValue & 6) == 0) {
                    changedValue |= ((Composer) composerValue).g(tc) ? 4 : 2;
                }

                // z is false only when the masked bits equal exactly 0x82. Example: changed 2
                // gives 2 & 0x83 = 2, so z is true.
                boolean z = (changedValue & 0x83) != 130;
                int i2 = changedValue & 1;
                Composer impl = (Composer) composerValue;
                if (impl.S(i2, z)) {
                    // Passes only the scope's bits (changed & 0xe) to the content.
                    function3.invoke(tc, impl, changedValue & 0xe);
                } else {
                    impl.V();
                }

                return Unit.INSTANCE;
        }
    }
}

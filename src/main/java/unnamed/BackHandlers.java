package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * activity-compose's BackHandler(enabled, onBack) in the compiled form the lowered callers use: the changed flags
 * first, then enabled, onBack, the composer and the defaults mask (bit 1: enabled left at its default, true).
 */
public final class BackHandlers {
    private BackHandlers() {
    }

    public static void handle(int changed, boolean enabled, Function0<Unit> onBack, Composer composer, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}

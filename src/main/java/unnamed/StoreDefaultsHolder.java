/*
 * Provides a static composition local that defaults to CoroutineDispatchers.shared, plus one
 * DefaultsHolder built with 8. Both are created once at class load.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class StoreDefaultsHolder {
    public static final ProvidableCompositionLocal<Object> store = CompositionLocalKt.staticCompositionLocalOf(() -> CoroutineDispatchers.shared);
    public static final DefaultsHolder defaults = new DefaultsHolder(8);
}

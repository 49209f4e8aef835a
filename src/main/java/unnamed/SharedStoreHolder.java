package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SharedStoreHolder {
    /**
     * Built once when the class loads and shared by every user.
     */
    // A composition local whose default is null (ValueSupplier case 29 returns null).
    public static final ProvidableCompositionLocal<Object> store = CompositionLocalKt.staticCompositionLocalOf(() -> null);
}

/*
 * Binds a settings item and a long key into a two-argument Compose callback. Invoking it with a
 * Composer and an int of change flags renders the primary item composable when kind is 0 and the
 * secondary composable for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;

import kotlin.jvm.functions.Function2;

public final class SettingsListPaneCallback implements Function2 {
    public final int kind;
    public final ZDSettingsItem item;
    public final long key;

    public SettingsListPaneCallback(ZDSettingsItem item, long key, int kind) {
        this.kind = kind;
        this.item = item;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        long key = this.key;
        ZDSettingsItem item = this.item;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer; any other value throws a
        // NullPointerException or ClassCastException before rendering starts.
        int intValue = (Integer) changed;
        switch (kind) {
            case 0:
                return ZDSettingsListPaneKt.settingsItemComposable(item, key, composer, intValue);
            default:
                return ZDSettingsListPaneKt.settingsItemSecondaryComposable(item, key, composer, intValue);
        }
    }
}

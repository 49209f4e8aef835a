/*
 * A two-argument composable function bound to a grid settings fragment and its state. On invoke it
 * casts the arguments to a Composer and a changed-flags Integer and forwards them, with the bound
 * fragment, folder entry, state and extras, to a static builder on GridSettingsFragment.
 */
package unnamed;

import com.zoho.dashboards.settingView.views.GridSettingState;
import com.zoho.dashboards.settingView.views.GridSettingsFragment;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class GridSettingsLambda
implements Function2 {
    /**
     * kind 0 builds the scaffold; any other value builds the top bar.
     */
    public final int kind;
    public final GridSettingsFragment fragment;
    public final FolderEntry2 folderEntry;
    public final GridSettingState state;
    public final SettingsExtras extras;

    public GridSettingsLambda(GridSettingsFragment gridSettingsFragment, FolderEntry2 folderEntry2, GridSettingState gridSettingState, SettingsExtras settingsExtras, int n) {
        this.kind = n;
        this.fragment = gridSettingsFragment;
        this.folderEntry = folderEntry2;
        this.state = gridSettingState;
        this.extras = settingsExtras;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changed;
        Composer composer;
        int n = this.kind;
        switch (n) {
            case 0: {
                composer = (Composer)object;
                // Unboxing throws NullPointerException if object2 is null, and a wrongly typed
                // argument throws ClassCastException.
                changed = (Integer)object2;
                return GridSettingsFragment.createScaffold(this.fragment, this.folderEntry, this.state, this.extras, composer, changed);
            }
        }
        // Reached for every kind other than 0, including negative values.
        composer = (Composer)object;
        changed = (Integer)object2;
        return GridSettingsFragment.createTopBar(this.fragment, this.folderEntry, this.state, this.extras, composer, changed);
    }
}

/*
 * Compose lambda that takes a Composer and an int and is bound at construction to one settings
 * list item's arguments. Variant 0 draws a SearchField with those arguments. Any other variant
 * hands them to settingsListItemRestart and returns its result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSettingsListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsListItemLambda implements Function2 {
    public final int variant;
    public final Modifier2 $modifier;
    public final String $text;
    public final String $description;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function1 $onChecked;
    /**
     * Captured change mask, followed by the defaults mask; both are passed on unchanged except for
     * the bit set in variant 0.
     */
    public final int $$changes;
    public final int $$default;

    public SettingsListItemLambda(Modifier2 modifier, String text, String description, boolean enabled, boolean selected, Function1 onChecked, int changes, int defaults, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$text = text;
        this.$description = description;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$onChecked = onChecked;
        this.$$changes = changes;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                // Variant 0 uses the incoming int only for a null check and sets bit 0 of the
                // captured mask before spreadBits, so mask 6 becomes 7.
                int changed = UiUtils.spreadBits(this.$$changes | 1);
                DashboardUtilsKt.SearchField(this.$modifier, this.$text, this.$description, this.$enabled, this.$selected, this.$onChecked, composer, changed, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                // The composer and the incoming int go last, after both captured masks.
                int changed = (Integer)object2;
                return ZDSettingsListItemKt.settingsListItemRestart(this.$modifier, this.$text, this.$description, this.$enabled, this.$selected, this.$onChecked, this.$$changes, this.$$default, composer, changed);
            }
        }
    }
}

/*
 * Three-argument composable function that holds one string; classId selects what to render. 0
 * renders the expiry label, 1 the password label and 2 the in-app web view screen, each given the
 * string unchanged. Any other id renders a padded label panel showing the string.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.shareview.views.AccessPermissionPrivateURLKt;
import com.zoho.dashboards.zdfeature.settings.ui.webview.ZDInAppWebViewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StringArgFunction3 implements Function3 {
    public final int classId;
    public final String text;

    public StringArgFunction3(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object composerArg, Object changedArg) {
        String arg = this.text;
        switch (this.classId) {
            case 0:
                Function2 content = (Function2) object;
                Composer composer = (Composer) composerArg;
                return AccessPermissionPrivateURLKt.expiryLabelContent$lambda$2(arg, content, composer, (Integer) changedArg);
            case 1:
                Function2 content2 = (Function2) object;
                Composer composer2 = (Composer) composerArg;
                return AccessPermissionPrivateURLKt.passwordLabelContent$lambda$0(arg, content2, composer2, (Integer) changedArg);
            case 2:
                SizeMetrics deviceInfo = (SizeMetrics) object;
                Composer composer3 = (Composer) composerArg;
                return ZDInAppWebViewScreenKt.invokeScreenWebView(arg, deviceInfo, composer3, (Integer) changedArg);
            // Default body: a full-width padded label panel. The composer must be the concrete
            // Composer for the colors lookup.
            default:
                ColumnContent column = (ColumnContent) object;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                column.getClass();
                // The panel fills the full width (fraction 1.0) and is padded by 16 along one axis
                // and 8 along the other.
                Modifier2 modifier = ComposeUtils.applyPaddingAxes(ModifierOps.fillWidth(NoOpModifier.EMPTY, 1.0f), 16.0f, 8.0f);
                String labelText = arg;
                // A null string renders as an empty label instead of failing.
                if (labelText == null) {
                    labelText = "";
                }
                TextStyleSpec textStyleSpec = ColorSchemeDefaults.bodyStyle;
                // The text uses the body style resized to 12 sp, with a constant color passed
                // through longToHighBits.
                long fontSize = UnitConversions.sp(12);
                LocalKey colorsKey = ThemeLocal.colors;
                Composer composerImpl = (Composer) composer4;
                // The theme colors are read from the composition before drawing; colors.getClass()
                // throws NullPointerException if the lookup returns null.
                ThemeColors2 colors = (ThemeColors2) composerImpl.consume(colorsKey);
                colors.getClass();
                ComposeWrappers.PanelWithDividers(labelText, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleSpec.withSizeAndColor(fontSize, ColorUtils.longToHighBits(4291840077L)), composerImpl, 48, 0, 65532);
                return Unit.INSTANCE;
        }
    }
}

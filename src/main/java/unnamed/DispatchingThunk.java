/*
 * No-argument callback that wraps another Function0 and, by a kind code fixed at construction,
 * either calls it directly or hands it to a screen-specific helper. Kinds 26 to 28 and unknown
 * kinds call the wrapped function and return Unit, while kinds 8 and 9 call it and return
 * Boolean.TRUE. Kind 16 returns its numeric result clamped to the unit range, and every other kind
 * from 0 to 28 returns whatever its helper returns. For helper kinds this class never calls the
 * wrapped function itself; whether it runs is left to the helper.
 */
package unnamed;

import com.zoho.dashboards.common.SessionHelperFunctions;
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils;
import com.zoho.dashboards.dashboardView.view.ScreenshotViewsKt;
import com.zoho.dashboards.explorer.views.CreateFolderScreenKt;
import com.zoho.dashboards.export.ExportViewKt;
import com.zoho.dashboards.settingView.views.ProductSettingsFragmentKt;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.AccessLevelScreenKt;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.shareview.views.ShareScreenKt;
import com.zoho.dashboards.shareview.views.WhoCanAccessKt;
import com.zoho.dashboards.shareview.views.sharescreen.NewShareFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingThunk implements Function0 {
    public final int kind;
    public final Function0 function;

    /**
     * The function comes first and the kind second. The kind is not checked, so any value outside
     * 0 to 28 takes the default branch.
     */
    public DispatchingThunk(Function0 function0, int n) {
        this.kind = n;
        this.function = function0;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.function;
        switch (n) {
            default: {
                function0.invoke();
                return unit;
            }
            case 28: {
                function0.invoke();
                return unit;
            }
            case 27: {
                function0.invoke();
                return unit;
            }
            case 26: {
                function0.invoke();
                return unit;
            }
            case 25: {
                return WhoCanAccessKt.invokeCallback(function0);
            }
            case 24: {
                return ShareViewPresenter.invokeShareViewCallback(function0);
            }
            case 23: {
                return ShareViewPresenter.invokeAfterUrlCreate(function0);
            }
            case 22: {
                return ShareScreenKt.invokeChipAction(function0);
            }
            case 21: {
                return ShareScreenKt.invokeButtonAction(function0);
            }
            case 20: {
                return SessionHelperFunctions.Companion.getOrgDetailsResetCompletion(function0);
            }
            case 19: {
                return ScreenshotViewsKt.invokeCaptureOptionsNestedAction(function0);
            }
            case 18: {
                return ScreenshotViewsKt.invokeCaptureOptionsAction(function0);
            }
            case 17: {
                return ScreenshotViewsKt.invokeCaptureButtonAction(function0);
            }
            // This is the only kind that uses the wrapped function's result, and a result that is
            // not a Number throws ClassCastException.
            case 16: {
                // clamps the supplied fraction to the range [0, 1]
                float value = ((Number) function0.invoke()).floatValue();
                // For example, 1.4 becomes 1.0 and -0.2 becomes 0.0, while NaN fails both
                // comparisons and is returned unchanged.
                if (value < 0.0f) {
                    value = 0.0f;
                }
                return value > 1.0f ? 1.0f : value;
            }
            case 15: {
                return ProductSettingsFragmentKt.invokeAction(function0);
            }
            case 14: {
                return ProductSettingsFragmentKt.invokeCallback(function0);
            }
            case 13: {
                return NewShareFormKt.invokeNotifyClick(function0);
            }
            case 12: {
                return NewShareFormKt.invokeAccessLevelClick(function0);
            }
            case 11: {
                return MoreOptionUtils.Companion.advancedFilterOption(function0);
            }
            case 10: {
                return MoreOptionUtils.Companion.shareOption(function0);
            }
            // Kinds 8 and 9 break out of the switch and share the Boolean.TRUE return below,
            // unlike 26 to 28, which return Unit.
            case 9: {
                function0.invoke();
                break;
            }
            case 8: {
                function0.invoke();
                break;
            }
            case 7: {
                return ExportViewKt.invokeErrorOkAction(function0);
            }
            case 6: {
                return ExportViewKt.invokeNavigationAction(function0);
            }
            case 5: {
                return ExportViewKt.invokeCloseButtonAction(function0);
            }
            case 4: {
                return CreateFolderScreenKt.invokeCallback(function0);
            }
            case 3: {
                return AdvancedSettingsScreenKt.invokeClearAllCallback(function0);
            }
            case 2: {
                return AdvancedSettingsScreenKt.invokeSelectAllCallback(function0);
            }
            case 1: {
                return AccessLevelScreenKt.invokeFunction(function0);
            }
            case 0: {
                return AccessLevelScreenKt.invokeUpdateAction(function0);
            }
        }
        return Boolean.TRUE;
    }
}

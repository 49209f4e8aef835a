/*
 * One composable lambda class routes to one of seven wrappers by caseIndex, passing the captured
 * content and changed flags along with the composer and changed value received at invoke time.
 * Because call sites share this class, caseIndex alone decides which wrapper runs, and values of 6
 * and above, as well as negatives, fall to the tips-screen wrapper.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ZDPreviewHelperKt;
import com.zoho.dashboards.ui.theme.ThemeKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.reports.tooltip.TooltipThemeSupportKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final Function2 content;
    public final int changedFlags;
    public final int caseIndex;

    public ComposableSwitchLambda(int changedFlags, int caseIndex, Function2 function2) {
        this.caseIndex = caseIndex;
        this.content = function2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int flags = this.changedFlags;
        Function2 function2 = this.content;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                return ThemeKt.themeWrapper(function2, flags, composer, changed);
            case 1:
                return TooltipThemeSupportKt.tooltipThemeWrapper(function2, flags, composer, changed);
            case 2:
                return ZDNotificationsCardsKt.notificationsCardWrapper(function2, flags, composer, changed);
            case 3:
                return ZDPreviewHelperKt.previewWrapper(function2, flags, composer, changed);
            case 4:
                return ZDSettingsSectionComponentsKt.settingsSectionWrapper(function2, flags, composer, changed);
            case 5:
                // Case 5 renders inline instead of delegating: getClass throws
                // NullPointerException on a null changed value, and the lowest bit of the captured
                // flags is set before updateChangedFlags, so flags 6 become 7.
                changed.getClass();
                WrappedContent.render(function2, composer, UiUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                return ZDTipsScreenKt.tipsScreenWrapper(function2, flags, composer, changed);
        }
    }
}

/*
 * Adapts one stored content lambda into a three-argument callback, where kind sets how the
 * arguments are cast and which helper gets them. Kinds 2 to 7 pass a scope, a Composer and an
 * Integer to UI helpers. Kind 1 and any kind above 7 pass a JSONObject, a value and an ErrorType
 * to result callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.ZiaInsights.ZiaInsightsDataManager;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.common.NetworkHelperFunctions;
import com.zoho.dashboards.components.ZDBottomSheetKt;
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelKt;
import com.zoho.dashboards.components.ZDRefreshContainerKt;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsPopoverKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class ScreenContentFunction implements Function3 {
    public final int kind;
    public final Function2 content;

    public ScreenContentFunction(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A kind of 8 or more, or a negative kind, lands in the default insights callback. An
        // argument of the wrong type fails at its cast with ClassCastException.
        switch (this.kind) {
            case 0:
                PanelScope panelScope = (PanelScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                this.content.invoke(composer, 0);
                return Unit.INSTANCE;
            case 1:
                return NetworkHelperFunctions.getWorkSpacePropertiesResult(this.content, (JSONObject) obj, obj2, (ErrorType) obj3);
            case 2:
                return ZDBottomSheetKt.invokeContent(this.content, (Resolver) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ZDHomeScreenKt.renderPullToRefresh(this.content, (androidx.compose.foundation.layout.BoxScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ZDNavigableSplitViewPanelKt.invokeSlotFirst(this.content, (PanelScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ZDNavigableSplitViewPanelKt.invokeSlotSecond(this.content, (PanelScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ZDNotificationsPopoverKt.renderPopoverColumnContent(this.content, (Resolver) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ZDRefreshContainerKt.invokeRefreshContent(this.content, (androidx.compose.foundation.layout.BoxScope) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ZiaInsightsDataManager.runInsightsCallback(this.content, (JSONObject) obj, obj2, (ErrorType) obj3);
        }
    }
}

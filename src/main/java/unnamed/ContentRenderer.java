/*
 * Wraps one of ten composable calls as a two-argument Compose function, chosen by kind and fed the
 * stored first, second, flag, value and flags. Kinds 1 to 8 pass the caller's changed mask
 * straight through and return the target's own result; kind 0 and the default branch ignore that
 * mask, pass updateChangedFlags(flags | 1) and return Unit. The untyped first and second are cast
 * per kind, so a renderer built with a kind that does not match its arguments fails with
 * ClassCastException when invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsState;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

public final class ContentRenderer implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Boolean argument passed to every target.
     */
    public final boolean flag;
    /**
     * Int argument passed to every target; its position in the call varies by kind.
     */
    public final int value;
    /**
     * First object argument; its type depends on kind, for example a List for kind 1 or a String
     * for the default branch.
     */
    public final Object first;
    /**
     * Second object argument, also cast per kind: a Function0 for kind 0, a Modifier2 for kinds 1
     * and 2, a Function1 for the default branch.
     */
    public final Object second;
    /**
     * Extra int: the changed-flags seed for kind 0 and the default branch, an ordinary parameter
     * for kinds 1 to 8.
     */
    public final int flags;

    /**
     * Fixes kind 0, which forwards to AppCoroutines.render.
     */
    public ContentRenderer(int value, boolean flag, ContentState state, Function0 callback, int flags) {
        this.kind = 0;
        this.value = value;
        this.flag = flag;
        this.first = state;
        this.second = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Any kind outside 0 to 8, including 9 from the last constructor and negative values,
        // lands in default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppCoroutines.render(this.value, this.flag, (ContentState) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Unlike kinds 0 and 9, the caller's changed mask goes through unchanged and the
                // target's return value is returned as is.
                return ZDAskZiaMarkdownRendererKt.renderTableRow((List) this.first, this.flag, (Modifier2) this.second, this.value, this.flags, composer2, changed);
            case 2:
                Composer composer3 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                return ZDAskZiaScreenKt.thoughtStageRow((AgentThinkingStage) this.first, this.flag, (Modifier2) this.second, this.value, this.flags, composer3, changed2);
            case 3:
                Composer composer4 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                // Here both object slots carry typed models, with flag placed after them in the
                // call.
                return ZDDiagnosticInsightsContentKt.renderRichHeading((AnnotatedTextSource) this.first, (HeadingStyle) this.second, this.flag, this.value, this.flags, composer4, changed3);
            case 4:
                Composer composer5 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                return ZDGalleryDestinationContentKt.updateZDGalleryRootContent((ZDGalleryScreenState) this.first, (Function1) this.second, this.flag, this.value, this.flags, composer5, changed4);
            case 5:
                Composer composer6 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                return ZDGridSettingsScreenKt.invokeZDGridSettingsScreenLambda3((ZDGridSettingsState) this.first, (Function1) this.second, this.flag, this.value, this.flags, composer6, changed5);
            case 6:
                Composer composer7 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                // Both object slots hold composable lambdas that are passed on to the header row.
                return ZDNotificationsCardsKt.cardHeaderRowEntry((Function2) this.first, this.flag, (Function2) this.second, this.value, this.flags, composer7, changed6);
            case 7:
                Composer composer8 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                return ZDProductSettingsScreenKt.showProductSettingsScreen((ZDProductSettingsState) this.first, (Function1) this.second, this.flag, this.value, this.flags, composer8, changed7);
            case 8:
                Composer composer9 = (Composer) composerArg;
                int changed8 = (Integer) changedArg;
                return ZDTableReportKt.tableReportContent((ZDTableReportState) this.first, (ZDPivotCellActions) this.second, this.flag, this.value, this.flags, composer9, changed8);
            default:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The caller's mask is discarded; the seed is flags with bit 1 set.
                DashboardReportKt.DataBarHeightSetting((String) this.first, this.flag, (Function1) this.second, this.value, composer10, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return unit;
        }
    }

    /**
     * Takes kind explicitly; differs from the next constructor only in whether flag comes before
     * or after second, and both store the same fields.
     */
    public ContentRenderer(Object first, Object second, boolean flag, int value, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.value = value;
        this.flags = flags;
    }

    public ContentRenderer(Object first, boolean flag, Object second, int value, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Fixes kind 9, the default branch, which calls DataBarHeightSetting with text as first and
     * onChange as second.
     */
    public ContentRenderer(int value, int flags, String text, Function1 onChange, boolean flag) {
        this.kind = 9;
        this.flag = flag;
        this.value = value;
        this.first = text;
        this.second = onChange;
        this.flags = flags;
    }
}

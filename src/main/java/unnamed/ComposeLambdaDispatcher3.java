/*
 * An eight-argument function whose variant picks one of four behaviors. Variant 0 runs
 * DateTimePickerUi.render with composer change tracking, 1 and 2 forward typed arguments to two
 * range-input helpers, and any other value forwards to reportContent. Each case only casts the
 * Object arguments, so a mismatched argument throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ComposableSingletons$FullDateTimePickerKt;
import com.zoho.dashboards.dashboardView.view.ComposableSingletons$TimeSlicerDialogHandlerKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceScreenKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ComposeLambdaDispatcher3 implements Function8 {
    public final int variant;

    public ComposeLambdaDispatcher3(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function8
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        switch (this.variant) {
            case 0:
                Modifier2 modifier = (Modifier2) obj;
                String title = (String) obj2;
                boolean enabledTimeSelector = ((Boolean) obj3).booleanValue();
                SelectedRange range = (SelectedRange) obj4;
                Function3 content = (Function3) obj5;
                Function0 onDismiss = (Function0) obj6;
                Composer composer = (Composer) obj7;
                int flags = ((Integer) obj8).intValue();
                // Each parameter owns a three-bit slot: bits 1–3 for modifier, 4–6 for title, and
                // so on up to 16–18 for onDismiss. A slot still at zero is filled by asking the
                // composer: the slot's 4-weight bit means changed and its 2-weight bit means
                // unchanged, so a changed title sets 32.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(modifier) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(title) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    flags |= ((Composer) composer).changed(enabledTimeSelector) ? 256 : 128;
                }
                if ((flags & 3072) == 0) {
                    flags |= ((Composer) composer).changed(range) ? 2048 : 1024;
                }
                if ((flags & 24576) == 0) {
                    // Lambda parameters are compared with changedInstance instead of changed.
                    flags |= ((Composer) composer).changedInstance(content) ? 16384 : 8192;
                }
                if ((196608 & flags) == 0) {
                    flags |= ((Composer) composer).changedInstance(onDismiss) ? 131072 : 65536;
                }
                Composer composerImpl = (Composer) composer;
                // The first shouldExecute argument is false only when the bits under mask 599187
                // equal exactly 599186. When shouldExecute returns false, skipToGroupEnd skips the
                // group.
                if (composerImpl.shouldExecute((flags & 599187) != 599186, flags & 1)) {
                    // render takes title, enabledTimeSelector and range first, so their slots
                    // shift down three bits into 1–9 via (flags >> 3) & 1022. The modifier slot
                    // moves up nine bits into 10–12 via (flags << 9) & 7168, and content and
                    // onDismiss keep bits 13–18.
                    DateTimePickerUi.render(title, enabledTimeSelector, range, modifier, content, onDismiss, composerImpl, ((flags >> 3) & 1022) | ((flags << 9) & 7168) | (57344 & flags) | (458752 & flags));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                return ComposableSingletons$FullDateTimePickerKt.emptyPickerRangeInputs((TimeslicerPeriod) obj, (DateSelection2) obj2, (DateSelection2) obj3, (Pair) obj4,
                        (String) obj5, (String) obj6, (String) obj7, (String) obj8);
            case 2:
                return ComposableSingletons$TimeSlicerDialogHandlerKt.emptySlicerRangeInputs((TimeslicerPeriod) obj, (DateSelection2) obj2, (DateSelection2) obj3, (Pair) obj4,
                        (String) obj5, (String) obj6, (String) obj7, (String) obj8);
            default:
                return ComposableSingletons$ZDWorkspaceScreenKt.reportContent((Long) obj, (ReportBase) obj2, (String) obj3, (String) obj4,
                        (Function2) obj5, (Function0) obj6, (Composer) obj7, (Integer) obj8);
        }
    }
}

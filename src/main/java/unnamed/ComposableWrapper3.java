/*
 * Packs the arguments of one composable call into generic slots, so the call can be re-run later
 * as a Function2 of composer and mask. The kind set by the constructor picks which of eight
 * targets invoke calls and how each slot is cast. A slot holding the wrong type fails with a
 * ClassCastException only when invoke runs. Five targets get changed with its low bit set, passed
 * through UiUtils.spreadBits, and return Unit. The folder list, report card and trash targets
 * instead receive the raw changed value plus the incoming mask, and their own result is returned.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.explorer.views.FolderListActions;
import com.zoho.dashboards.explorer.views.FolderListScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnScope;

public final class ComposableWrapper3 implements Function2 {
    /**
     * Values 0 to 6 pick their own case; anything else reaches the trash branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Passed to the target in every branch.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    // Constructor for kind=0
    public ComposableWrapper3(PositionCalculator first, LoadStateHolder second, CoroutineScope third,
                              boolean flag, MutableState fourth, androidx.compose.runtime.internal.ComposableLambda fifth, int changed) {
        // Slot order matches case 0: calculator, load state holder, coroutine scope, state, then
        // content lambda.
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    public ComposableWrapper3(Object first, Object second, boolean flag, Object third,
                              Object fourth, Object fifth, int changed, int kind) {
        // The kind comes from the caller, which must supply argument types matching that kind's
        // casts in invoke; nothing is checked here.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    public ComposableWrapper3(boolean flag, Enum first, Object second, Object third,
                              Object fourth, Object fifth, int changed, int kind) {
        // Fills the same slots as the constructor above; only the parameter order differs, with
        // the flag first and first typed as Enum.
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    // Constructor for kind=2
    public ComposableWrapper3(String first, boolean flag, LabelConfig second, Modifier2 third,
                              Function3 fourth, Function0 fifth, int changed) {
        // Slots line up with case 2: label, label config, modifier, a Function3 and a Function0.
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    // Constructor for kind=5
    public ComposableWrapper3(PositionCalculator first, androidx.compose.runtime.internal.ComposableLambda fifth,
                              LoadStateHolder second, Modifier2 third, boolean flag, androidx.compose.runtime.internal.ComposableLambda fourth, int changed) {
        // Arguments arrive with fifth before second, unlike the field order. Fourth and fifth are
        // both androidx.compose.runtime.internal.ComposableLambda, so swapping them still compiles but changes which lambda each
        // slot receives.
        this.kind = 5;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Slots are copied into locals once, and each branch below casts them to the types its
        // target expects.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;

        switch (kind) {
            case 0:
                PositionCalculator calc = (PositionCalculator) first;
                LoadStateHolder holder = (LoadStateHolder) second;
                CoroutineScope scope = (CoroutineScope) third;
                MutableState state = (MutableState) fourth;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) fifth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // The discarded getClass call just above throws on a null mask. changed | 1 forces
                // the low bit on before spreading, so 4 becomes 5 and 5 stays 5.
                int bits = UiUtils.spreadBits(changed | 1);
                CanvasKt.drawPositionedContent(calc, holder, scope, this.flag, state, content, composer, bits);
                return unit;

            case 1:
                ToggleState2 toggleState = (ToggleState2) first;
                Modifier2 modifier = (Modifier2) second;
                ToggleStyle style = (ToggleStyle) third;
                Stroke stroke = (Stroke) fourth;
                Stroke stroke1 = (Stroke) fifth;
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int bits2 = UiUtils.spreadBits(changed | 1);
                // stroke and stroke1 come from the fourth and fifth slots, in that order.
                CanvasKt.drawToggleTrack(this.flag, toggleState, modifier, style, stroke, stroke1, composer2, bits2);
                return unit;

            case 2:
                String label = (String) first;
                LabelConfig config = (LabelConfig) second;
                Modifier2 modifier2 = (Modifier2) third;
                Function3 fn = (Function3) fourth;
                Function0 fn2 = (Function0) fifth;
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int bits3 = UiUtils.spreadBits(changed | 1);
                // The flag goes second here, between the label and its config.
                LabelRenderer.renderLabel(label, this.flag, config, modifier2, fn, fn2, composer3, bits3);
                return unit;

            case 3:
                String s1 = (String) first;
                String s2 = (String) second;
                Map map = (Map) third;
                FolderListActions actions = (FolderListActions) fourth;
                String s3 = (String) fifth;
                Composer composer4 = (Composer) arg1;
                int intValue = (Integer) arg2;
                // Returns the target's own result instead of Unit, passing this.changed unchanged
                // alongside the incoming mask.
                return FolderListScreenKt.updateFolderListScreen(s1, s2, this.flag, map, actions, s3, this.changed, composer4, intValue);

            case 4:
                Modifier2 modifier3 = (Modifier2) first;
                Function0 callback = (Function0) second;
                androidx.compose.ui.graphics.Shape menuState = (androidx.compose.ui.graphics.Shape) third;
                TextColors textColors = (TextColors) fourth;
                Function2 function2 = (Function2) fifth;
                Composer composer5 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int bits5 = UiUtils.spreadBits(changed | 1);
                ComposeWidgets.ChartCard(modifier3, callback, this.flag, menuState, textColors, function2, composer5, bits5);
                return unit;

            case 5:
                PositionCalculator calc5 = (PositionCalculator) first;
                // Casts follow the target's parameter order, so the content lambda from the fifth
                // slot is passed second.
                androidx.compose.runtime.internal.ComposableLambda content5 = (androidx.compose.runtime.internal.ComposableLambda) fifth;
                LoadStateHolder holder5 = (LoadStateHolder) second;
                Modifier2 modifier5 = (Modifier2) third;
                androidx.compose.runtime.internal.ComposableLambda content6 = (androidx.compose.runtime.internal.ComposableLambda) fourth;
                Composer composer6 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int bits6 = UiUtils.spreadBits(changed | 1);
                TooltipComponents.drawTooltipContainer(calc5, content5, holder5, modifier5, this.flag, content6, composer6, bits6);
                return unit;

            case 6:
                ColumnScope context = (ColumnScope) first;
                KeyedValue keyed = (KeyedValue) second;
                String label2 = (String) third;
                Function1 fn3 = (Function1) fourth;
                Function1 fn4 = (Function1) fifth;
                Composer composer7 = (Composer) arg1;
                int intValue2 = (Integer) arg2;
                // As in case 3, the report card receives the raw changed value and the mask, and
                // its result is returned.
                return ZDDashboardReportCardKt.updateReportCard(context, keyed, this.flag, label2, fn3, fn4, this.changed, composer7, intValue2);

            default:
                // Reached by kind 7 and by every other value outside 0 to 6.
                SortOption option = (SortOption) first;
                Function0 callback1 = (Function0) second;
                Function0 callback2 = (Function0) third;
                Function0 callback3 = (Function0) fourth;
                Function1 callback4 = (Function1) fifth;
                Composer composer8 = (Composer) arg1;
                int intValue3 = (Integer) arg2;
                // The flag leads the argument list in this target.
                return ZDTrashComponentsKt.updateTrashComponents(this.flag, option, callback1, callback2, callback3, callback4, this.changed, composer8, intValue3);
        }
    }
}

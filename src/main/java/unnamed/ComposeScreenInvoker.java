/*
 * Bundles the arguments of one of twelve composable calls and replays that call when invoked with
 * a Composer and a changed-flags value, choosing the target by index. Six object slots, scope plus
 * first to fifth, hold the arguments untyped and are cast back to the types the chosen case needs,
 * so whoever builds an instance must put each argument in the slot that case reads. flags and
 * changed go unchanged to every target except case 0, which derives its own bit value.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaBadFeedbackFormState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFolderPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.VariableSelectionFilterEditorKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemListShellsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellViewKt;
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeScreenInvoker implements Function2 {
    public final Object scope;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed as the first int argument to each target; case 0 first ORs in 1 and passes the result
     * through RenderingUtils.spreadBits.
     */
    public final int flags;
    public final int changed;
    public final int index;

    /**
     * Puts a Function in second, Function1 values in fourth and fifth and the Modifier2 in scope,
     * a layout that fits cases 3, 4 and 6; the caller still supplies the index.
     */
    public ComposeScreenInvoker(Object first, Function second, Object third, Function1 fourth, Function1 fifth, Modifier2 scope, int flags, int changed, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.scope = scope;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fully untyped form, where type checks happen only when invoke casts each slot.
     */
    public ComposeScreenInvoker(Object scope, Object first, Object second, Object third, Object fourth, Object fifth, int flags, int changed, int index) {
        this.index = index;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fixes index at 5, so the built object always calls the folder picker dialog shell with these
     * three strings, the Function0, the scope and the Function3.
     */
    public ComposeScreenInvoker(String first, String second, String third, Function0 fourth, Modifier2 scope, Function3 fifth, int flags, int changed) {
        this.index = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.scope = scope;
        this.fifth = fifth;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.index) {
            case 0:
                // Ignores changedFlags and the target's result and returns Unit instead; the flags
                // bitmask gets bit 1 set and goes through RenderingUtils.spreadBits before the
                // call.
                RecyclerViewTypeExtensionsKt.renderMenuContent((Modifier2) this.scope, (androidx.compose.ui.graphics.Shape) this.first, (ColorValue2) this.second, (FloatPair) this.third, (ParamHolder) this.fourth, (Function3) this.fifth, (Composer) composer, RenderingUtils.spreadBits(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                return VariableSelectionFilterEditorKt.invokeVariableSelectionFilterEditor((Modifier2) this.scope, (VariableSelection) this.first, (FilterOptionsState) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                // The only case whose scope slot holds a ChitChatBase rather than a Modifier2.
                return ZDAskZiaActionEntriesKt.actionEntryForTestUpdate((ChitChatBase) this.scope, (Function1) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                return ZDAskZiaActionEntriesKt.listActionEntryUpdate((ChartModel) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Modifier2) this.scope, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return ZDAskZiaFeedbackSurfaceKt.surfaceComposable((ZDAskZiaBadFeedbackFormState) this.first, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, (Modifier2) this.scope, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 5:
                // Reached from the eight-argument constructor, which always stores index 5.
                return ZDAskZiaFolderPickerDialogKt.callPickerDialogShell((String) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (Modifier2) this.scope, (Function3) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 6:
                return ZDAskZiaMarkdownRendererKt.markdownBlockView((MarkdownBlock) this.first, (Function1) this.second, (FeedbackResponse) this.third, (Function1) this.fourth, (Function1) this.fifth, (Modifier2) this.scope, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 7:
                return ZDHomeComponentsKt.zdAskZiaSearchOverlayContent((Modifier2) this.scope, (String) this.first, (List) this.second, (Function1) this.third, (Function0) this.fourth, (Function1) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 8:
                // Cases 8 and 9 both call an item-list error composable with the scope, the error
                // type and two strings; case 9 takes a third string in fourth where case 8 takes a
                // Function0.
                return ZDItemListShellsKt.invokeCachedErrorDialog((Modifier2) this.scope, (ZDErrorType) this.first, (String) this.second, (String) this.third, (Function0) this.fourth, (Function0) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 9:
                return ZDItemListShellsKt.invokeErrorShell((Modifier2) this.scope, (ZDErrorType) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Function0) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 10:
                return ZDPivotCellViewKt.invokeZDPivotCellRowNo((Modifier2) this.scope, (RowNo2) this.first, (CellEdges) this.second, (BorderProps) this.third, (CellStyle2) this.fourth, (Alignment4) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            // Index 11 and every index outside 0 to 10 render the edit-shared-details screen.
            default:
                return ZDShareEditSharedDetailsScreenKt.renderEditSharedDetailsScreen((Modifier2) this.scope, (ShareScreenState) this.first, (Function1) this.second, (List) this.third, (Function0) this.fourth, (Function1) this.fifth, this.flags, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}

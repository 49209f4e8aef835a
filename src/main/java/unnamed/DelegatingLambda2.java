/*
 * Packs the arguments for one of several Compose UI calls into a Function2 and runs that call when
 * invoked with a Composer and an Integer. The key field picks the target: 0 to 4 are filter value
 * editors, 5 renders a loadable source, 6 sets up a node, 7 shows a bottom sheet and 8 shows the
 * on-premise screen. Any other key renders a report value item. The arguments live in owner and p0
 * to p4, and each constructor must put them in the slots that the matching case casts, or invoke
 * fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherError;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdfeature.filter.ui.editor.FilterEditorSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda2 implements Function2 {
    /**
     * Taken from the general constructor's last argument or fixed at 6, 7 or 8 by the others.
     * Values outside 0 to 8 fall to the default branch.
     */
    public final int key;
    /**
     * Passed on to the target in three ways: as a plain argument for keys 0 to 4 and 8, as flags |
     * 1 through UiUtils.spreadBits for 5, 7 and the default, and as the first argument for 6.
     */
    public final int flags;
    public final Object owner;
    public final Object p0;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    /**
     * The only constructor that takes a key, so it is the only way to build keys 0 to 5 or the
     * default case. Owner and p0 to p4 must already have the types that case casts to.
     */
    public DelegatingLambda2(Object owner, Object p0, Object p1, Object p2, Object p3, Object p4, int flags, int i) {
        this.key = i;
        this.owner = owner;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.flags = flags;
    }

    public DelegatingLambda2(int flags, Function2 owner, ComposableLambda2 p0, Function2 p1, Function2 p2, IntrinsicSizeSource p3, Function2 p4, int i) {
        this.key = 6;
        this.flags = flags;
        this.owner = owner;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    /**
     * The slot order differs from the parameter order: the Function0 goes to p4 because case 7
     * reads the dismiss callback from there and the title from owner.
     */
    public DelegatingLambda2(Function0 p4, String owner, Modifier2 p0, ResizableState p1, SheetState p2, ComposableLambda2 p3, int flags) {
        this.key = 7;
        this.p4 = p4;
        this.owner = owner;
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.flags = flags;
    }

    /**
     * The two launcher errors go to p1 and p4 and the callbacks take p2 and p3, which matches the
     * casts in case 8.
     */
    public DelegatingLambda2(String owner, String p0, ZDLauncherError p1, ZDLauncherError p4, Function1 p2, Function1 p3, int flags) {
        this.key = 8;
        this.owner = owner;
        this.p0 = p0;
        this.p1 = p1;
        this.p4 = p4;
        this.p2 = p2;
        this.p3 = p3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Every case casts obj to Composer. Only the cases that return the callee's result (0 to 4
        // and 8) use obj2, cast to Integer.
        switch (this.key) {
            case 0:
                FilterBase filterField = (FilterBase) this.owner;
                Slider slider = (Slider) this.p0;
                FilterOptionsState valueInput = (FilterOptionsState) this.p1;
                Function1 function1 = (Function1) this.p2;
                Function1 function12 = (Function1) this.p3;
                Function0 function0 = (Function0) this.p4;
                // The editor's own return value becomes the lambda result.
                return FilterEditorSheetKt.sliderFilterValueEditor(filterField, slider, valueInput, function1, function12, function0, this.flags, (Composer) obj, (Integer) obj2);
            case 1:
                FilterBase filterField2 = (FilterBase) this.owner;
                RangeState valueInput2 = (RangeState) this.p0;
                FilterOptionsState valueInput3 = (FilterOptionsState) this.p1;
                Function1 function13 = (Function1) this.p2;
                Function1 function14 = (Function1) this.p3;
                Function0 function02 = (Function0) this.p4;
                return FilterEditorSheetKt.dateRangeFilterValueEditor(filterField2, valueInput2, valueInput3, function13, function14, function02, this.flags, (Composer) obj, (Integer) obj2);
            case 2:
                FilterBase filterField3 = (FilterBase) this.owner;
                TimelineState valueInput4 = (TimelineState) this.p0;
                FilterOptionsState valueInput5 = (FilterOptionsState) this.p1;
                Function1 function15 = (Function1) this.p2;
                Function1 function16 = (Function1) this.p3;
                Function0 function03 = (Function0) this.p4;
                return FilterEditorSheetKt.timelineFilterValueEditor(filterField3, valueInput4, valueInput5, function15, function16, function03, this.flags, (Composer) obj, (Integer) obj2);
            case 3:
                FilterBase filterField4 = (FilterBase) this.owner;
                FilterState2 valueInput6 = (FilterState2) this.p0;
                FilterOptionsState option = (FilterOptionsState) this.p1;
                Function1 function17 = (Function1) this.p2;
                Function1 function18 = (Function1) this.p3;
                Function0 function04 = (Function0) this.p4;
                return FilterEditorSheetKt.filterValueEditor(filterField4, valueInput6, option, function17, function18, function04, this.flags, (Composer) obj, (Integer) obj2);
            case 4:
                FilterBase filterField5 = (FilterBase) this.owner;
                ListState valueInput7 = (ListState) this.p0;
                FilterOptionsState valueInput8 = (FilterOptionsState) this.p1;
                Function1 function19 = (Function1) this.p2;
                Function1 function110 = (Function1) this.p3;
                Function0 function05 = (Function0) this.p4;
                return FilterEditorSheetKt.selectionFilterValueEditor(filterField5, valueInput7, valueInput8, function19, function110, function05, this.flags, (Composer) obj, (Integer) obj2);
            case 5:
                LoadableSource source = (LoadableSource) this.owner;
                Modifier2 modifier = (Modifier2) this.p0;
                EnterTransitionData enter = (EnterTransitionData) this.p1;
                ExitTransitionData exit = (ExitTransitionData) this.p2;
                Transformer3 toUiModel = (Transformer3) this.p3;
                ComposableLambda2 onRetry = (ComposableLambda2) this.p4;
                // This case ignores the Integer argument and returns Unit after the call.
                LoadableComposable.render(source, modifier, enter, exit, toUiModel, onRetry, (Composer) obj, UiUtils.spreadBits(this.flags | 1));
                return unit;
            case 6:
                Function2 set = (Function2) this.owner;
                ComposableLambda2 set2 = (ComposableLambda2) this.p0;
                Function2 set3 = (Function2) this.p1;
                Function2 set4 = (Function2) this.p2;
                IntrinsicSizeSource set5 = (IntrinsicSizeSource) this.p3;
                Function2 update = (Function2) this.p4;
                // Unlike the other cases, the stored flags go first and spreadBits receives the
                // constant 1 rather than flags | 1.
                ComposeNodeSetters.setupNode(this.flags, set, set2, set3, set4, set5, update, (Composer) obj, UiUtils.spreadBits(1));
                return unit;
            case 7:
                Function0 onDismissRequest = (Function0) this.p4;
                String title = (String) this.owner;
                Modifier2 sheetModifier = (Modifier2) this.p0;
                ResizableState resizableState = (ResizableState) this.p1;
                SheetState sheetState = (SheetState) this.p2;
                ComposableLambda2 content = (ComposableLambda2) this.p3;
                ComposeListItemsKt.BottomSheet(onDismissRequest, title, sheetModifier, resizableState, sheetState, content, (Composer) obj, UiUtils.spreadBits(this.flags | 1));
                return unit;
            case 8:
                String error = (String) this.owner;
                String message = (String) this.p0;
                ZDLauncherError dnsProvided = (ZDLauncherError) this.p1;
                ZDLauncherError launcherError = (ZDLauncherError) this.p4;
                Function1 customDns = (Function1) this.p2;
                Function1 showPage = (Function1) this.p3;
                return ZDOnPremiseScreenKt.OnPremiseScreen(error, message, dnsProvided, launcherError, customDns, showPage, this.flags, (Composer) obj, (Integer) obj2);
            default:
                // Reached by every key not listed above, including negative ones.
                PivotCell row = (PivotCell) this.owner;
                CellStyle2 style = (CellStyle2) this.p0;
                KPIRow context = (KPIRow) this.p1;
                TextFunctionRow cellConfig = (TextFunctionRow) this.p2;
                TextAlignment config = (TextAlignment) this.p3;
                PivotStructDetail options = (PivotStructDetail) this.p4;
                DashboardReportKt.ReportValueItem(row, style, context, cellConfig, config, options, (Composer) obj, UiUtils.spreadBits(this.flags | 1));
                return unit;
        }
    }
}

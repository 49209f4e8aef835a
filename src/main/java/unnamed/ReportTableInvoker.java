package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt$ZDReportTable$2$1$1$1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.State;

/**
 * Composable body of the report table. It captures scroll handlers, bounds, layout direction,
 * section builder, selection, rows and state holders. When run, it builds a modifier chain, keeps
 * a remembered ReportTableContent that is rebuilt only when its compared inputs change, and
 * renders it through SurfaceComposable. When the composer allows skipping, it jumps to the group
 * end instead.
 */
public final class ReportTableInvoker implements Function2 {

    public final boolean enabled;

    public final ParentScrollInterceptor theme;

    public final ViewNestedScrollDelegate density;

    public final Bounds bounds;

    public final LayoutDirection layoutDirection;

    public final SheetSectionBuilder sortState;

    public final MutableState selection;

    public final List rows;

    public final ZDTableReportKt$ZDReportTable$2$1$1$1 column;

    public final int rowIndex;

    public final State scrollState;

    public final DensityScale focusState;

    public final ClockTicker scrollSource;

    public final MutableState loading;

    public final MutableState retryState;

    public final MutableState clickHandler;

    /**
     * rows must be an ArrayList and the delegate a ViewNestedScrollDelegateImpl. valueState is
     * stored as scrollState, and the last three MutableStates become loading, retryState and
     * clickHandler in that order.
     */
    public ReportTableInvoker(boolean z, ParentScrollInterceptor parentScrollInterceptor, ViewNestedScrollDelegateImpl nestedScrollDelegate, Bounds bounds, LayoutDirection layoutDirection, SheetSectionBuilder sectionBuilder, MutableState mutableState3, ArrayList arrayList, ZDTableReportKt$ZDReportTable$2$1$1$1 zDTableReportKt$ZDReportTable$2$1$1$1, int i, MutableState valueState, DensityScale densityScale, ClockTicker clockTicker, MutableState mutableState32, MutableState mutableState33, MutableState mutableState34) {
        this.enabled = z;
        this.theme = parentScrollInterceptor;
        this.density = nestedScrollDelegate;
        this.bounds = bounds;
        this.layoutDirection = layoutDirection;
        this.sortState = sectionBuilder;
        this.selection = mutableState3;
        this.rows = arrayList;
        this.column = zDTableReportKt$ZDReportTable$2$1$1$1;
        this.rowIndex = i;
        this.scrollState = valueState;
        this.focusState = densityScale;
        this.scrollSource = clockTicker;
        this.loading = mutableState32;
        this.retryState = mutableState33;
        this.clickHandler = mutableState34;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // These are Compose change bits. When the low two bits are exactly 2, as in 6 & 3, nothing
        // changed and shouldExecute may skip. The lowest bit is passed on separately.
        boolean shouldRun = (intValue & 3) != 2;
        int flags = intValue & 1;
        DefaultComposer defaultComposer = (DefaultComposer) composer;
        if (defaultComposer.shouldExecute(flags, shouldRun)) {
            Modifier2 base = ModifierDefaults.BASE;
            boolean z = this.enabled;
            Modifier2 noOpModifier = NoOpModifier.EMPTY;
            // When enabled, two nestedScroll wrappers are stacked, theme first and density outside
            // it. When disabled, only the no-op modifier is added.
            Modifier2 modifier = base.then(z ? EmptySerializers.nestedScroll(EmptySerializers.nestedScroll(noOpModifier, this.theme, null), this.density, null) : noOpModifier);
            ClockTicker clockTicker = this.scrollSource;
            // scrollSource must be a GridModel, or this cast throws. Its current value feeds
            // scrollFade.
            int count = ((GridModel) clockTicker).currentValue();
            Bounds bounds = this.bounds;
            // The order of steps is scrollFade, then applyScroll, then directionalFade. Each step
            // wraps the previous modifier.
            Modifier2 scrolled = ByteStrings.applyScroll(FadeModifiers.scrollFade(modifier, bounds, count, defaultComposer), bounds, true, false);
            LayoutDirection layoutDirection = this.layoutDirection;
            Modifier2 faded = FadeModifiers.directionalFade(scrolled, layoutDirection, bounds, defaultComposer, 0, 0);
            // loading must hold a Boolean. Its negation is what goes to SurfaceComposable.
            boolean notLoading = !((Boolean) this.loading.getValue()).booleanValue();
            // Uses | rather than || so every changed call runs and records its value, keeping the
            // composer's remembered slots aligned from one composition to the next.
            boolean changed = defaultComposer.changedInstance(this.sortState)
                    | defaultComposer.changed(this.selection)
                    | defaultComposer.changedInstance(this.rows)
                    | defaultComposer.changedInstance(this.column)
                    | defaultComposer.changed(bounds)
                    | defaultComposer.changedBoolean(true)
                    | defaultComposer.changedInt(this.rowIndex)
                    | defaultComposer.changed(this.scrollState)
                    | defaultComposer.changed(this.focusState);
            Object content = defaultComposer.rememberedValue();
            // The content is also built when nothing is remembered yet, as on the first
            // composition. retryState, clickHandler and scrollSource are captured but not
            // compared, so a new reference for only those keeps the old content.
            if (changed || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                content = new ReportTableContent(this.rowIndex, this.sortState, this.rows, this.column, bounds, clockTicker, this.selection, this.retryState, this.scrollState, this.focusState, this.clickHandler);
                defaultComposer.updateRememberedValue(content);
            }
            // The remembered content is handed over as the Function1 body.
            ComposeUtils2.SurfaceComposable(faded, layoutDirection, null, false, null, null, null, notLoading, null, (Function1) content, defaultComposer, 0, 380);
        } else {
            // When skipping is allowed, the whole group is left as it was last composed.
            defaultComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

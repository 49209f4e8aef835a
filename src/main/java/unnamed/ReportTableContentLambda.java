/*
 * Composable callback with four constructors, each fixing selector and filling shared generic
 * slots that invoke casts back before routing to a renderer. Selectors 0 and 3 forward the
 * caller's changed mask. Selectors 1 and 2 unbox it but pass a fixed spread mask instead. Selector
 * 0 builds a constraint layout inline from a remembered measurer, scope and boolean state. The
 * other selectors delegate to helpers.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt$ZDReportTable$2$1$1$1;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;

public final class ReportTableContentLambda implements Function2 {
	public final Object tableState;
	public final Object cellMeta;
	public final boolean selectable;
	public final Function2 content;
	public final boolean editable;
	public final Object actions;
	public final int selector;

	/**
	 * Selector 3 is also the fallback for any selector outside 0 to 2, and it reaches
	 * provideLocals with the caller's changed mask.
	 */
	public ReportTableContentLambda(SheetSectionBuilder tableState, ZDTableViewOutActions.ZDCellSelectionMeta cellMeta, ZDTableViewOutActions actions, boolean selectable, boolean editable, Function2 content) {
		this.selector = 3;
		this.tableState = tableState;
		this.cellMeta = cellMeta;
		this.actions = actions;
		this.selectable = selectable;
		this.editable = editable;
		this.content = content;
	}

	/**
	 * Selector 0: actions holds a Function3 that is rendered inside the constraint layout's
	 * content.
	 */
	public ReportTableContentLambda(ThemeColors3 tableState, ContentSpec cellMeta, boolean selectable, Function2 content, boolean editable, Function3 actions) {
		this.selector = 0;
		this.tableState = tableState;
		this.cellMeta = cellMeta;
		this.selectable = selectable;
		this.content = content;
		this.editable = editable;
		this.actions = actions;
	}

	// The trailing int is not used.
	public ReportTableContentLambda(List tableState, boolean selectable, boolean editable, Function0 cellMeta, Function2 content, Modifier2 actions, int flags) {
		// For this selector cellMeta holds a selection callback and actions holds a modifier, so
		// those field names do not describe their contents here.
		this.selector = 1;
		this.tableState = tableState;
		this.selectable = selectable;
		this.editable = editable;
		this.cellMeta = cellMeta;
		this.content = content;
		this.actions = actions;
	}

	// The trailing int is not used.
	public ReportTableContentLambda(SheetSectionBuilder tableState, TableCellValue cellMeta, ZDTableReportKt$ZDReportTable$2$1$1$1 actions, boolean selectable, boolean editable, Function2 content, int flags) {
		// Selector 2 casts actions back to the table report lambda type, so the stored value must
		// be of that exact type.
		this.selector = 2;
		this.tableState = tableState;
		this.cellMeta = cellMeta;
		this.actions = actions;
		this.selectable = selectable;
		this.editable = editable;
		this.content = content;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		switch (selector) {
			case 0:
				return renderContent((ThemeColors3) tableState, (ContentSpec) cellMeta, selectable, content, editable, (Function3) actions, (Composer) p0, ((Integer) p1).intValue());
			case 1:
				((Integer) p1).intValue();
				return renderList((List) tableState, selectable, editable, (Function0) cellMeta, content, (Modifier2) actions, (Composer) p0);
			case 2:
				((Integer) p1).intValue();
				return renderTableBody((SheetSectionBuilder) tableState, (TableCellValue) cellMeta, (ZDTableReportKt$ZDReportTable$2$1$1$1) actions, selectable, editable, content, (Composer) p0);
			default:
				return provideLocals((SheetSectionBuilder) tableState, (ZDTableViewOutActions.ZDCellSelectionMeta) cellMeta, (ZDTableViewOutActions) actions, selectable, editable, content, (Composer) p0, ((Integer) p1).intValue());
		}
	}

	private static Unit renderTableBody(SheetSectionBuilder tableState, TableCellValue cellMeta, ZDTableReportKt$ZDReportTable$2$1$1$1 actions, boolean selectable, boolean editable, Function2 content, Composer composer) {
		// A constant mask is spread and passed here in place of the caller's changed value.
		ComposeViewHelpers.renderTableBody(tableState, cellMeta, actions, selectable, editable, content, composer, UiUtils.spreadBits(196673));
		return Unit.INSTANCE;
	}

	private static Object provideLocals(SheetSectionBuilder tableState, ZDTableViewOutActions.ZDCellSelectionMeta cellMeta, ZDTableViewOutActions actions, boolean selectable, boolean editable, Function2 content, Composer composer, int changed) {
		return ZDTableViewKt.provideZDTableLocals(tableState, cellMeta, actions, selectable, editable, content, composer, changed);
	}

	private static Unit renderContent(ThemeColors3 theme, ContentSpec spec, boolean selectable, Function2 content, boolean editable, Function3 trailing, Composer composer, int changed) {
		// shouldRender is false only when the low two bits equal 2, e.g. changed 6 gives 6 & 3 =
		// 2; forced keeps bit 0.
		boolean shouldRender = (changed & 3) != 2;
		int forced = 1 & changed;
		ComposerInstance instance = (ComposerInstance) composer;
		if (instance.shouldCompose(forced, shouldRender)) {
			// The background color depends only on theme.dark, which selects between two fixed
			// ARGB ints.
			Modifier2 backgroundColor = ChartUiHelpers.withOffset(unnamed.ModifierOps.DEFAULT, androidx.compose.ui.graphics.ColorKt.Color(theme.dark ? 1711276032 : 692017781), ComposeUtils.sharedPool);
			// Each remembered slot that follows sits in its own group: the stored value is reused,
			// or a new one is made when the slot holds Composer's empty marker.
			Object rememberedMeasurer = StringBuilderUtils.startGroupsAndRead(instance, -270267587, -3687241);
			Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
			Object measurerValue = rememberedMeasurer == empty ? ReportUtils.rememberMeasurer(instance) : rememberedMeasurer;
			instance.endGroup(false);
			androidx.constraintlayout.compose.Measurer measurer = (androidx.constraintlayout.compose.Measurer) measurerValue;
			instance.startGroup(-3687241);
			Object rememberedScope = instance.rememberedValue();
			Object scopeValue = rememberedScope == empty ? ReportUtils.rememberScope(instance) : rememberedScope;
			instance.endGroup(false);
			androidx.constraintlayout.compose.ConstraintLayoutScope scope = (androidx.constraintlayout.compose.ConstraintLayoutScope) scopeValue;
			instance.startGroup(-3687241);
			Object stateValue = instance.rememberedValue();
			// The boolean state starts false and is written back, so later recompositions read the
			// same state object.
			if (stateValue == empty) {
				stateValue = StateFactory2.createState(Boolean.FALSE);
				instance.updateRememberedValue(stateValue);
			}
			instance.endGroup(false);
			// The pair yields the measure policy that drives renderLayout and a dismiss callback
			// that is handed to the content lambda.
			Pair rememberPairedCallbacks = ComposeUtils.rememberPairedCallbacks(scope, (MutableState) stateValue, measurer, instance);
			LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) rememberPairedCallbacks.getFirst();
			Function0 onDismiss = (Function0) rememberPairedCallbacks.getSecond();
			// The content lambda captures every input plus the dismiss callback, and the measurer
			// is attached to the modifier through ScopeLambda semantics.
			StateFactory2.renderLayout(SemanticsHelper.withSemantics(backgroundColor, false, new ScopeLambda(measurer, 8)), ComposableLambdas.rememberLambdaState(instance, -819894182, new ConstraintContentLambda(scope, onDismiss, spec, selectable, content, theme, editable, trailing)), measurePolicy, instance, 48);
			instance.endGroup(false);
		} else {
			// When composition is skipped nothing is emitted and the previously composed group is
			// kept.
			instance.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	private static Unit renderList(List items, boolean selectable, boolean editable, Function0 onSelectionChange, Function2 content, Modifier2 headerContent, Composer composer) {
		// As in the table body path, a constant spread mask replaces the caller's changed value.
		ByteStrings.renderItems(items, selectable, editable, onSelectionChange, content, headerContent, composer, UiUtils.spreadBits(1));
		return Unit.INSTANCE;
	}
}

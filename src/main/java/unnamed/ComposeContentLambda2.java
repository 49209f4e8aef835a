/*
 * A three-argument Compose lambda of (param, composer, changed) that keeps up to eight captured
 * values in untyped slots and picks one of seven bodies by variant: access-with-URL content (0),
 * Ask Zia screen content (1), on-premise screen content (2), an inline pivot header cell (3),
 * pivot header cell (4), pivot row cell (5) and pivot row cell content (any other). The three
 * typed constructors fix variants 0, 2 and 1, and the generic one takes the variant as given.
 * invoke casts the slots back in the layout its constructor used, so a constructor and its branch
 * must change together. Only variant 3 renders inline: it settles the changed bits, builds
 * remembered callbacks and then draws the cell.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;

import com.zoho.dashboards.shareview.SharedViewType;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;
import com.zoho.dashboards.shareview.views.AccessWithURLState;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseState;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotHeaderRowKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotRowKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Composable content lambda shared by several screens; {@code variant} selects which body runs.
 */
public final class ComposeContentLambda2 implements Function3 {
   public final int variant;
   /**
    * What a slot holds depends on the variant: first holds a SharedViewType in variant 0, a
    * Function1 in variant 2 and a StateHolder in variant 1.
    */
   public final Object state;
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object action;
   public final Object third;
   public final Object fifth;
   public final Object sixth;

   /**
    * Its parameters go action, third, fourth, fifth, sixth, which matches the casts in cases 3 to
    * 6 (for example action is the Function6 and third the column List in case 3).
    */
   public ComposeContentLambda2(DashboardUtils2 state, Object first, Object second, Function action, Object third, Object fourth, Object fifth, Object sixth, int variant) {
      this.variant = variant;
      this.state = state;
      this.first = first;
      this.second = second;
      this.action = action;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   public ComposeContentLambda2(AccessWithURLState state, SharedViewType first, Function0 second, Function1 fourth, Function0 action, Function0 third, MutableState fifth, Context sixth) {
      this.variant = 0;
      this.state = state;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.action = action;
      this.third = third;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   public ComposeContentLambda2(ZDOnPremiseState state, Function1 fourth, Function1 first, Function1 fifth, Function1 sixth, Function0 second, Function0 action, Function0 third) {
      this.variant = 2;
      this.state = state;
      this.fourth = fourth;
      this.first = first;
      this.fifth = fifth;
      this.sixth = sixth;
      this.second = second;
      this.action = action;
      this.third = third;
   }

   public ComposeContentLambda2(AskZiaState state, StateHolder first, AskZiaViewProvider second, MutableState fifth, MutableState action, MutableState third, MutableState fourth, MutableState sixth) {
      this.variant = 1;
      this.state = state;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.action = action;
      this.third = third;
      this.fourth = fourth;
      this.sixth = sixth;
   }

   @Override
   public final Object invoke(Object param, Object composerArg, Object changedArg) {
      // The sentinel the composer returns for a remembered slot that holds nothing yet; variant 3
      // compares against it before creating each callback.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0:
            // For variant 0 the first argument is a SizeMetrics, and the changed value is passed
            // on untouched.
            return AccessWithURLScreenKt.accessWithURLContent((AccessWithURLState) state, (SharedViewType) first, (Function0) second, (Function1) fourth, (Function0) action, (Function0) third, (MutableState) fifth, (Context) sixth, (SizeMetrics) param, (Composer) composerArg, (Integer) changedArg);
         case 1:
            // The Ask Zia screen's content (ScreenContentComposable kind 0's content).
            return ScreenContentComposable.askZiaScreenContent((AskZiaState) state, (State) first, (AskZiaViewProvider) second, (MutableState) fifth, (MutableState) action, (MutableState) third, (MutableState) fourth, (MutableState) sixth, param, composerArg, changedArg);
         case 2:
            // For variant 2 the first argument is a ColumnLayoutScope, and the slots are handed on
            // in the order fourth, first, fifth, sixth.
            return ZDOnPremiseScreenKt.onPremiseScreenContent((ZDOnPremiseState) state, (Function1) fourth, (Function1) first, (Function1) fifth, (Function1) sixth, (Function0) second, (Function0) action, (Function0) third, (ColumnLayoutScope) param, (Composer) composerArg, (Integer) changedArg);
         case 3: {
            HeaderRows headerRows = (HeaderRows) state;
            PivotRenderer renderer = (PivotRenderer) first;
            PivotTableModel tableModel = (PivotTableModel) second;
            Function6 onCellAction = (Function6) action;
            List columns = (List) third;
            TextAlignment alignment = (TextAlignment) fourth;
            ZDPivotCellActions cellActions = (ZDPivotCellActions) fifth;
            BorderProps cellStyle = (BorderProps) sixth;
            // The lambda's first argument is the cell index within headerRows.cells.
            int index = (Integer) param;
            Composer composer = (Composer) composerArg;
            int changedValue = (Integer) changedArg;
            // When bits 1 and 2 are both clear, the caller gave no answer about index, so the
            // composer is asked directly. For example, changed 0 with a new index becomes 4, and
            // with the same index becomes 2.
            int changed = (changedValue & 6) == 0 ? changedValue | (((Composer) composer).changed(index) ? 4 : 2) : changedValue;
            // Mask 0x13 keeps bits 0, 1 and 4, and only the value 18 (bits 1 and 4 set, bit 0
            // clear) lets the composer skip. For example, 0x10 with an unchanged index becomes
            // 0x12 and can skip.
            boolean parametersChanged = (changed & 0x13) != 18;
            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
               BaseCell cell = (BaseCell) headerRows.cells.get(index);
               HeaderCellData cellData = cell.data;
               CellStyle2 cellInfo = ((OAuthTokenRepository) renderer).getStyle(cellData);
               CellEdges edges = PivotTableModel.computeHeaderFlags(tableModel, cell, index, headerRows, 24);
               Modifier fillModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
               // Remembered once with no keys, so the same callback instance is reused on every
               // recomposition.
               Object dragStart = composerImpl.rememberedValue();
               if (dragStart == empty) {
                  dragStart = new DragCallback((byte) 0, 25);
                  composerImpl.updateRememberedValue(dragStart);
               }

               Function2 dragStartCallback = (Function2) dragStart;
               // Uses | rather than || so every changed check runs each time, keeping the
               // composer's slot reads in the same order on every pass.
               boolean cellChanged = composerImpl.changed(onCellAction) | composerImpl.changedInstance(headerRows) | composerImpl.changedInstance(cell);
               // Keeps the index's three change bits. A value of 4 means the index was reported
               // changed, which rebuilds the keyed callbacks below.
               int indexFlags = changed & 0xe;
               boolean dragInvalid = cellChanged | indexFlags == 4;
               Object dragEnd = composerImpl.rememberedValue();
               if (dragInvalid || dragEnd == empty) {
                  // Kind 0 of PivotHeaderLambda; the click callback below is kind 1 with the same
                  // captures.
                  dragEnd = new PivotHeaderLambda(onCellAction, headerRows, cell, index, 0);
                  composerImpl.updateRememberedValue(dragEnd);
               }

               Modifier cellModifier = ClickableModifiers.combinedClickable(fillModifier, false, dragStartCallback, (Function2) dragEnd, composerImpl, 31);
               // getOrNull yields null for an index past expandedStates, which is then read as
               // false.
               Boolean expandedValue = (Boolean) ExtensionsKt.getOrNull(index, tableModel.expandedStates);
               boolean expanded = expandedValue != null ? expandedValue.booleanValue() : false;
               boolean clickInvalid = composerImpl.changed(onCellAction) | composerImpl.changedInstance(headerRows) | composerImpl.changedInstance(cell) | indexFlags == 4;
               Object click = composerImpl.rememberedValue();
               if (clickInvalid || click == empty) {
                  click = new PivotHeaderLambda(onCellAction, headerRows, cell, index, 1);
                  composerImpl.updateRememberedValue(click);
               }

               Function2 clickCallback = (Function2) click;
               // Also keyed on tableModel and cellActions, which this callback captures and the
               // header lambdas do not.
               boolean actionInvalid = composerImpl.changedInstance(tableModel) | composerImpl.changedInstance(cell) | composerImpl.changedInstance(headerRows) | indexFlags == 4 | composerImpl.changedInstance(cellActions);
               Object cellAction = composerImpl.rememberedValue();
               if (actionInvalid || cellAction == empty) {
                  cellAction = new PivotActionCallback(tableModel, cell, headerRows, index, cellActions, 0);
                  composerImpl.updateRememberedValue(cellAction);
               }

               // Shifting changed left by 6 and masking with 0x380 moves the index bits (1 to 3)
               // into bits 7 to 9, the slot of the third argument. For example, changed 4 becomes
               // 0x100.
               ZadUiComponents.renderPopupContent(cellModifier, cell, index, cellInfo, columns, alignment, clickCallback, (Function0) cellAction, edges, cellStyle, expanded, composerImpl, changed << 6 & 0x380);
            } else {
               // Skipping keeps the previous output of this group.
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 4:
            // Variants 4 to 6 forward the slots in the same layout and differ only in which
            // function renders them; variants 5 and 6 take PivotData and put the table model in
            // first and the renderer in second.
            return ZDPivotHeaderRowKt.pivotHeaderCell((HeaderRows) state, (PivotRenderer) first, (PivotTableModel) second, (Function6) action, (List) third, (TextAlignment) fourth, (ZDPivotCellActions) fifth, (BorderProps) sixth, (Integer) param, (Composer) composerArg, (Integer) changedArg);
         case 5:
            return ZDPivotRowKt.pivotRowCell((PivotData) state, (PivotTableModel) first, (PivotRenderer) second, (Function5) action, (BorderProps) third, (List) fourth, (List) fifth, (ZDPivotCellActions) sixth, (Integer) param, (Composer) composerArg, (Integer) changedArg);
         default:
            // The pivot row's cell at an index (ReportFilterHelper.ContentCard's content, kind 6).
            return ReportFilterHelper.pivotRowCellContent((PivotData) state, (PivotTableModel) first, (PivotRenderer) second, (Function5) action, (BorderProps) third, (List) fourth, (List) fifth, (ZDPivotCellActions) sixth, param, composerArg, changedArg);
      }
   }
}

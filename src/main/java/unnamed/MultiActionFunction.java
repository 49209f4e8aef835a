/*
 * A one-argument callback whose caseIndex picks among seven unrelated actions. Each action uses
 * three captured objects and an int captured at construction. They evaluate a piecewise function,
 * forward to report or auto-refresh handlers, record derived-state reads, place a horizontally
 * scrolled child, lay out a row of children, or run one bound SQL statement. The three
 * constructors differ only in parameter order and fill the same fields. Any exception escapes
 * unchanged through rethrow.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import com.zoho.dashboards.dashboardView.view.DashboardHolderView;
import com.zoho.dashboards.dashboardView.view.DashboardViewAdapter;
import com.zoho.dashboards.dataModals.ReportProperties;
import com.zoho.dashboards.shareview.views.PublishConfigurationsKt;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.unit.LayoutDirection;

public final class MultiActionFunction implements Function1 {
  public final int caseIndex;
  public final Object first;
  public final Object second;
  /**
   * Its role differs by branch, so the int passed in must match what the chosen caseIndex expects.
   */
  public final int index;
  public final Object third;

  public MultiActionFunction(Object first, int index, Object second, Object third, int caseIndex) {
    this.caseIndex = caseIndex;
    this.first = first;
    this.index = index;
    this.second = second;
    this.third = third;
  }

  public MultiActionFunction(Object first, Object second, Object third, int index, int caseIndex) {
    this.caseIndex = caseIndex;
    this.first = first;
    this.second = second;
    this.third = third;
    this.index = index;
  }

  public MultiActionFunction(Serializable first,
                             Object second,
                             int index,
                             Serializable third,
                             int caseIndex) {
    this.caseIndex = caseIndex;
    this.first = first;
    this.second = second;
    this.index = index;
    this.third = third;
  }

  @Override
  public final Object invoke(Object argument) {
      try {
          int index = this.index;
          switch (this.caseIndex) {
              case 0: {
                  ChartSeries series = (ChartSeries) this.first;
                  Function1[] outerFunctions = (Function1[]) this.second;
                  Function1[] innerFunctions = (Function1[]) this.third;
                  // Subtracting 1 from upperBound's result gives the segment slot. That same slot
                  // selects both the inner function, applied first, and the outer one, applied to
                  // its result.
                  int position = ChartUiHelpers.upperBound(series.boundaries, argument, series.getSize(), index) - 1;
                  return outerFunctions[position].invoke(innerFunctions[position].invoke(argument));
              }
              case 1: {
                  return DashboardViewAdapter.onReportChartUpdated(
                          (ReportProperties) this.first,
                          (DashboardHolderView) this.second,
                          (DashboardViewAdapter) this.third,
                          index,
                          (Boolean) argument);
              }
              case 2: {
                  DerivedValueState derivedState = (DerivedValueState) this.first;
                  CalculationLevel level = (CalculationLevel) this.second;
                  MutableObjectIntMap readLevels = (MutableObjectIntMap) this.third;
                  // Reading the derived state itself is an error. Any other object that is a
                  // StateRecordHolder gets an entry, and everything else is ignored.
                  if (argument != derivedState) {
                      if (argument instanceof StateRecordHolder) {
                          // Keeps the smallest level seen per object. For example, level 5 and
                          // index 2 give 3, and an existing entry of 1 stays 1. A missing entry
                          // defaults to Integer.MAX_VALUE, so the first read is stored as
                          // computed.
                          int readLevel = level.value - index;
                          readLevels.set(argument, Math.min(readLevel, readLevels.getOrDefault(argument, Integer.MAX_VALUE)));
                      }
                      return Unit.INSTANCE;
                  }
                  Preconditions.throwIllegalState("A derived state calculation cannot read itself");
                  return null;
              }
              case 3: {
                  HorizontalScrollLayout style = (HorizontalScrollLayout) this.first;
                  LayoutScope scope = (NodeLayoutScope) this.second;
                  DrawStyle positioner = (DrawStyle) this.third;
                  DrawScope ctx = (DrawScope) argument;
                  int offset = style.offset;
                  ScrollerPosition scroller = style.scroller;
                  TextMapping transformation = style.transformation;
                  // The tick layout stays null when the result provider yields no TickMarks, and
                  // computeLabelBounds receives that null.
                  TickMarks tickMarks = (TickMarks) style.resultProvider.invoke();
                  TickLayout tickLayout = null;
                  if (tickMarks != null) {
                      tickLayout = tickMarks.layout;
                  }
                  Measurement2 bounds = UtilityHelpers.computeLabelBounds(ctx, offset, transformation, tickLayout, scope.getLayoutDirection() == LayoutDirection.Rtl, positioner.width);
                  // The update runs before the offset is read for placement, so placement uses
                  // whatever state the update left in the scroller.
                  scroller.update(Orientation.Horizontal, bounds, index, positioner.width);
                  // Shifts the child left by the scroll offset rounded to a whole unit, so an
                  // offset of 12.6 places it at x = -13.
                  DrawScope.placeRelative(ctx, positioner, Math.round(-scroller.offset.getFloatValue()), 0);
                  return Unit.INSTANCE;
              }
              case 4: {
                  return PublishConfigurationsKt.onAutoRefreshToggled(
                          (Function1) this.first,
                          index,
                          (MutableState) this.second,
                          (MutableState) this.third,
                          (Boolean) argument);
              }
              case 5: {
                  DrawStyle[] placeables = (DrawStyle[]) this.first;
                  RowMeasurePolicy policy = (RowMeasurePolicy) this.second;
                  // Holds one x position per placeable in the same order, so it needs at least
                  // placeables.length entries.
                  int[] positions = (int[]) this.third;
                  DrawScope ctx = (DrawScope) argument;
                  int length = placeables.length;
                  int i = 0;
                  int position = 0;
                  while (i < length) {
                      DrawStyle placeable = placeables[i];
                      int nextPosition = position + 1;
                      Object parentData = placeable.getParentData();
                      RowChildData childData;
                      if (parentData instanceof RowChildData) {
                          childData = (RowChildData) parentData;
                      } else {
                          childData = null;
                      }
                      CrossAlignment crossAlignment;
                      if (childData != null) {
                          crossAlignment = childData.crossAlignment;
                      } else {
                          crossAlignment = null;
                      }
                      int y;
                      // A child's own cross alignment overrides the row policy's alignment. This
                      // applies when the child's parent data is a RowChildData that carries one.
                      if (crossAlignment != null) {
                          y = crossAlignment.align(index, placeable.height, LayoutDirection.Ltr);
                      } else {
                          AxisAlignment alignment = policy.alignment;
                          int height = placeable.height;
                          y = ((BiasAxisAlignment) alignment).align(height, index);
                      }
                      DrawScope.place(ctx, placeable, positions[position], y);
                      i++;
                      position = nextPosition;
                  }
                  return Unit.INSTANCE;
              }
              default: {
                  String sql = (String) this.first;
                  List bindArgs = (List) this.second;
                  Long timestamp = (Long) this.third;
                  androidx.sqlite.SQLiteConnection database = (androidx.sqlite.SQLiteConnection) argument;
                  // The statement is closed in the finally block even if binding or stepping
                  // throws.
                  androidx.sqlite.SQLiteStatement statement = database.prepare(sql);
                  try {
                      int bindIndex = 1;
                      // List values take placeholders 1, 2, 3 and so on, in list order.
                      for (Number number : (List<Number>) bindArgs) {
                          statement.bindLong(bindIndex, number.longValue());
                          bindIndex++;
                      }
                      // The timestamp, or NULL when absent, is bound twice, at index + 1 and index
                      // + 2. With index 3 and three list values, the list fills placeholders 1–3
                      // and the timestamp fills 4 and 5.
                      int timestampIndex = index + 1;
                      if (timestamp == null) {
                          statement.bindNull(timestampIndex);
                      } else {
                          statement.bindLong(timestampIndex, timestamp);
                      }
                      index += 2;
                      if (timestamp == null) {
                          statement.bindNull(index);
                      } else {
                          statement.bindLong(index, timestamp);
                      }
                      // A single step runs the statement, and no result rows are read.
                      statement.step();
                  } finally {
                      statement.close();
                  }
                  return Unit.INSTANCE;
              }
          }
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Throws the caught Throwable unchanged, checked or not, without wrapping it. The generic cast
   * is erased, so no ClassCastException occurs, and the RuntimeException return type only lets
   * callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}

/*
 * Contract for a drop target: filters Modifier nodes and cell values, receives dispatched events
 * and reports a priority; isEnabled defaults to true.
 */
package unnamed;

public interface DragSink {
   boolean acceptItem(androidx.compose.ui.Modifier.Node item);

   boolean canAccept(TabContext context, CellValue value);

   boolean canHandle(CellValue value);

   void dispatchEvent(CellValue value, long time, TabContext context, int index, boolean flag);

   int getPriority();

   default boolean isEnabled(androidx.compose.ui.Modifier.Node item) {
      return true;
   }
}

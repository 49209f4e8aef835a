/*
 * Mutable state for one slot: a selected index and visible count between fixed start and end
 * offsets, plus a timestamp, label and tooltip.
 */
package unnamed;

public final class SlotState {
   public int selectedIndex;
   public int visibleCount;
   public final int startOffset;
   public final int endOffset;
   public long timestamp;
   public String label;
   public String tooltip;

   public SlotState(int startOffset, int endOffset) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      // The timestamp starts at -1, and label and tooltip start non-null.
      this.timestamp = -1L;
      this.label = "";
      this.tooltip = "";
   }
}

/*
 * A MarkdownBlock that carries a list of items and has value semantics: its equality, hash and
 * text all come from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class DiagnosticAnalysisViewBlock extends MarkdownBlock {
   public final ArrayList items;

   public DiagnosticAnalysisViewBlock(ArrayList items) {
      this.items = items;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two blocks are equal when their lists are equal element by element. Because the class
         // is final, the instanceof check matches this exact type only.
         return other instanceof DiagnosticAnalysisViewBlock && this.items.equals(((DiagnosticAnalysisViewBlock)other).items);
      }
   }

   public int hashCode() {
      return this.items.hashCode();
   }

   public String toString() {
      return "DiagnosticAnalysisViewBlock(items=" + this.items + ")";
   }
}

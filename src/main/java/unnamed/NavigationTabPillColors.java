/*
 * Value holder for the container, selection and content colors of a navigation tab pill, each a
 * long, with equality, hashing and text all built from those three fields.
 */
package unnamed;

/**
 * Colors for the navigation-tab pill component.
 */
public final class NavigationTabPillColors {
   public final long containerColor;
   public final long selectionColor;
   public final long contentColor;

   public NavigationTabPillColors(long containerColor, long selectionColor, long contentColor) {
      this.containerColor = containerColor;
      this.selectionColor = selectionColor;
      this.contentColor = contentColor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationTabPillColors)) {
         return false;
      } else {
         NavigationTabPillColors colors = (NavigationTabPillColors)other;
         // Fields are compared through BoxedIntValue.valueEquals in the order container,
         // selection, content, stopping at the first mismatch.
         if (!BoxedIntValue.valueEquals(this.containerColor, colors.containerColor)) {
            return false;
         } else if (!BoxedIntValue.valueEquals(this.selectionColor, colors.selectionColor)) {
            return false;
         } else {
            return BoxedIntValue.valueEquals(this.contentColor, colors.contentColor);
         }
      }
   }

   @Override
   public int hashCode() {
      // Long.hashCode of the container color times 31 is mixed with the selection color by
      // TextUtils2.hashLongMixed, and Long.hashCode of the content color is added last.
      return TextUtils2.hashLongMixed(Long.hashCode(this.containerColor) * 31, 31, this.selectionColor) + Long.hashCode(this.contentColor);
   }

   @Override
   public String toString() {
      // Each color is rendered through BoxedIntValue.describe rather than as a raw long.
      String container = BoxedIntValue.describe(this.containerColor);
      String selection = BoxedIntValue.describe(this.selectionColor);
      String content = BoxedIntValue.describe(this.contentColor);
      return "ZDNavigationTabPillColors(containerColor=" + container + ", selectionColor=" + selection + ", contentColor="
              + content + ")";
   }
}

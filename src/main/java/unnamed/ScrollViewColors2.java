/*
 * Holds the colors for table scroll buttons and the scroll bar, all computed once in the
 * constructor from the night-mode flag and an optional caller color. The button background, icon
 * tint and outline are fixed for each mode. Only the scroll bar color can come from the caller,
 * and it is replaced by a mode default when the mask asks for it. Equality, hash and text cover
 * the mode and all four colors.
 */
package unnamed;

public final class ScrollViewColors2 {
   public final boolean nightMode;
   /**
    * Stored as a packed Compose color long, as are the other three color fields.
    */
   public final long buttonBackgroundColor;
   public final long buttonIconTintColor;
   public final long buttonOutlineColor;
   public final long scrollBarColor;

   // Bit 0x10 of defaultsMask selects the default scroll bar color instead of the given one.
   public ScrollViewColors2(int defaultsMask, long scrollBarColor, boolean isNightMode) {
      // Night mode gives white at 0.16 alpha, and day mode gives black at the same alpha.
      long backgroundColor = isNightMode ? BoxedIntValue.withAlpha(0.16F, BoxedIntValue.WHITE) : BoxedIntValue.withAlpha(0.16F, BoxedIntValue.BLACK);
      // The icon tint is one of two fixed opaque Color values, picked by night mode.
      long iconTintColor = isNightMode ? androidx.compose.ui.graphics.ColorKt.Color(4294967295L) : androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
      // The outline takes a fixed color for each mode and sets its alpha to 0.3.
      long outlineColor = isNightMode ? BoxedIntValue.withAlpha(0.3F, androidx.compose.ui.graphics.ColorKt.Color(4294967295L)) : BoxedIntValue.withAlpha(0.3F, BoxedIntValue.BLACK);
      // For example, a defaultsMask of 0x10 ignores the scrollBarColor argument and uses the mode
      // default, while a mask of 0 keeps the argument as given.
      long barColor = (defaultsMask & 0x10) != 0 ? androidx.compose.ui.graphics.ColorKt.Color(isNightMode ? 0x7fffffff : 0x7f000000) : scrollBarColor;
      this.nightMode = isNightMode;
      this.buttonBackgroundColor = backgroundColor;
      this.buttonIconTintColor = iconTintColor;
      this.buttonOutlineColor = outlineColor;
      this.scrollBarColor = barColor;
   }

   /**
    * Equal only when nightMode and all four colors match. Colors are compared through
    * BoxedIntValue.valueEquals.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScrollViewColors2)) {
         return false;
      } else {
         if (this.nightMode != ((ScrollViewColors2)other).nightMode) {
            return false;
         } else if (!BoxedIntValue.valueEquals(this.buttonBackgroundColor, ((ScrollViewColors2)other).buttonBackgroundColor)) {
            return false;
         } else if (!BoxedIntValue.valueEquals(this.buttonIconTintColor, ((ScrollViewColors2)other).buttonIconTintColor)) {
            return false;
         } else if (!BoxedIntValue.valueEquals(this.buttonOutlineColor, ((ScrollViewColors2)other).buttonOutlineColor)) {
            return false;
         } else {
            return BoxedIntValue.valueEquals(this.scrollBarColor, ((ScrollViewColors2)other).scrollBarColor);
         }
      }
   }

   public int hashCode() {
      // The hash starts from the night-mode hash times 31 and folds in the background, icon tint
      // and outline colors in that order, each with multiplier 31. The scroll bar color's
      // Long.hashCode is added last.
      int hash = Boolean.hashCode(this.nightMode) * 31;
      int stability = BoxedIntValue.stability;
      int combined = TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(hash, 31, this.buttonBackgroundColor), 31, this.buttonIconTintColor), 31, this.buttonOutlineColor);
      return Long.hashCode(this.scrollBarColor) + combined;
   }

   public String toString() {
      String backgroundText = BoxedIntValue.colorToString(this.buttonBackgroundColor);
      String iconTintText = BoxedIntValue.colorToString(this.buttonIconTintColor);
      String outlineText = BoxedIntValue.colorToString(this.buttonOutlineColor);
      String scrollBarText = BoxedIntValue.colorToString(this.scrollBarColor);
      // The text begins with ScrollViewColors and uses tableScroll labels, not the field names, so
      // it does not match the class and field names.
      StringBuilder builder = new StringBuilder("ScrollViewColors(isNightMode=");
      builder.append(this.nightMode);
      builder.append(", tableScrollButtonBackgroundColor=");
      builder.append(backgroundText);
      builder.append(", tableScrollIconTintColor=");
      StringBuilderUtils.appendFour(builder, iconTintText, ", tableScrollButtonOutlineColor=", outlineText, ", tableScrollBarColor=");
      return StringBuilderUtils.appendTwo(builder, scrollBarText, ")");
   }
}

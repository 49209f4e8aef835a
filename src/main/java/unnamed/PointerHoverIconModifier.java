/*
 * Modifier node that returns its identity string from produce and reacts to every trigger type
 * except 3 and 4. On applyAnchor it pushes the pointer icon to the host view of the current
 * IconProvider.
 */
package unnamed;

public final class PointerHoverIconModifier extends SwipeSelectionBase {
   public PointerHoverIconModifier(IconSource source, HoverHandler handler) {
      super(source, handler);
   }

   @Override
   public final Object produce() {
      return "androidx.compose.ui.input.pointer.PointerHoverIcon";
   }

   @Override
   public final boolean matchesTrigger(int type) {
      return type != 3 && type != 4;
   }

   @Override
   public final void applyAnchor(PointerIcon2 icon) {
      IconProvider provider = (IconProvider)ChartConstants.currentValueOf(this, CompositionLocals.iconService);
      // When the composition local holds no provider, the icon is left as it was.
      if (provider != null) {
         IconHolder holder = (IconHolder)provider;
         PointerIcon2 shownIcon;
         // A null icon falls back to ArrayUtils.defaultPointerIcon, so the host view always
         // receives a non-null icon.
         if (icon == null) {
            shownIcon = ArrayUtils.defaultPointerIcon;
         } else {
            shownIcon = icon;
         }

         PointerIconHelper.INSTANCE.updatePointerIcon(holder.hostView, shownIcon);
      }

   }
}

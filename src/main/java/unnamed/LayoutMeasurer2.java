/*
 * Measures and places one child pane. The constructor reads the child's parent data, falling back
 * to a default PaneScaffoldParentData, and keeps its margins and animated flag. placeAt later
 * sizes the child to cachedInsets and places it at that rectangle's top-left corner.
 */
package unnamed;

public final class LayoutMeasurer2 {
   public final ChildMeasurable layoutNode;
   public final int measureMode;
   public final SlotKind density;
   public int minWidth;
   public int minHeight;
   public final PlaceholderStyle placeholderStyle;
   public final boolean isVertical;
   public float progress;
   public PixelBounds cachedInsets;
   public final ShadowSupplier textMeasurer;

   public LayoutMeasurer2(ChildMeasurable layoutNode, int measureMode, SlotKind density, ShadowSupplier textMeasurer, int minWidth, int minHeight, DensityScale cache, long constraints) {
      this.layoutNode = layoutNode;
      this.measureMode = measureMode;
      this.density = density;
      this.textMeasurer = textMeasurer;
      Object configObject = layoutNode.getParentData();
      PaneScaffoldParentData msw = configObject instanceof PaneScaffoldParentData ? (PaneScaffoldParentData) configObject : null;
      if (msw == null) {
         msw = new PaneScaffoldParentData();
      }

      // Float.isNaN(NaN) is true and Math.abs(NaN) <= MAX_VALUE is false, so neither branch runs
      // and the given minWidth is stored unchanged; the same holds for minHeight below.
      if (!Float.isNaN(Float.NaN)) {
         minWidth = cache.dpToPxRounded(Float.NaN);
      } else if (Math.abs(Float.NaN) <= Float.MAX_VALUE) {
         minWidth = (int) ((int) (constraints >> 32) * Float.NaN);
      }

      this.minWidth = minWidth;
      if (!Float.isNaN(Float.NaN)) {
         minHeight = cache.dpToPxRounded(Float.NaN);
      } else if (Math.abs(Float.NaN) <= Float.MAX_VALUE) {
         minHeight = (int) ((int) (constraints & 4294967295L) * Float.NaN);
      }

      this.minHeight = minHeight;
      this.placeholderStyle = msw.paneMargins;
      this.isVertical = msw.isAnimatedPane;
      this.progress = 0.0F;
   }

   public final void placeAt(PlacementHost scope, PixelBounds previousRect) {
      PixelBounds cache = this.cachedInsets;
      // A non-null rectangle is replaced by a new one with the same four edges.
      if (cache != null) {
         this.cachedInsets = new PixelBounds(cache.left, cache.top, cache.right, cache.bottom);
      }

      PixelBounds cache1 = this.cachedInsets;
      // A null cachedInsets gives 0 for both sides, so the child is measured at 0×0 and placed at
      // the origin.
      int i2 = Math.max(cache1 != null ? cache1.getWidth() : 0, 0);
      PixelBounds cache2 = this.cachedInsets;
      int i3 = Math.max(cache2 != null ? cache2.getHeight() : 0, 0);
      if (i3 < 0 || i2 < 0) {
         ArgumentChecks.fail("width and height must be >= 0");
      }
      // Width and height are each passed twice to build the constraints.
      long constraints = DurationFactory.fixed(i2, i2, i3, i3);
      MeasuredChild style = this.layoutNode.measure(constraints);
      PixelBounds cache3 = this.cachedInsets;
      int i4 = cache3 != null ? cache3.left : 0;
      int i5 = cache3 != null ? cache3.top : 0;
      // progress, set to 0 by the constructor, goes in as the fourth argument of place.
      scope.place(style, i4, i5, this.progress);

   }
}

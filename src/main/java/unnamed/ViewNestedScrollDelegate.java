/*
 * Connects Compose nested scrolling to an Android View's nested scrolling, so that scroll and
 * fling deltas from Compose reach the View's nested-scroll parents. Each scroll call starts a
 * nested scroll on the axes of the available delta and converts the packed float offsets to whole
 * pixels. It then dispatches them through NestedScrollChildHelper and packs what the parents
 * consumed back into a long. consumedOffsets is one shared scratch array cleared before each
 * dispatch, so scroll calls must not overlap. Post-fling ends nested scrolling for both scroll
 * types.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

import kotlin.coroutines.Continuation;

public final class ViewNestedScrollDelegate implements ScrollFlingHandler {
   public final View view;
   public final int[] consumedOffsets;
   public final NestedScrollChildHelper nestedScrollHelper;

   public ViewNestedScrollDelegate(View view) {
      this.view = view;
      NestedScrollChildHelper helper = new NestedScrollChildHelper(view);
      // The helper must be enabled, otherwise startNestedScroll returns false and every scroll
      // call reports zero consumed.
      helper.setEnabled(true);
      this.nestedScrollHelper = helper;
      this.consumedOffsets = new int[2];
      WeakHashMap viewAnimators = ViewCompatCache.viewAnimators;
      view.setNestedScrollingEnabled(true);
   }

   // Source 1 maps to nested scroll type 0, every other source to type 1.
   @Override
   public final long onPreScroll_OzD1aCk(long available, int source) {
      if (!this.nestedScrollHelper.startNestedScroll(ComposeNodeSetters.toAxes(available), source == 1 ? 0 : 1)) {
         // No parent accepted a nested scroll on these axes, so nothing is consumed.
         return 0L;
      } else {
         int[] offsets = this.consumedOffsets;
         StateFlowFactory.fill(offsets, 0);
         // The long holds x as float bits in the high 32 bits and y in the low 32. For example,
         // x=12.6f and y=0f give dx from toIntPixels(12.6f) and dy from toIntPixels(0f).
         int dx = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (available >> 32)));
         int dy = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (available & 4294967295L)));
         // Parents write what they consumed into consumedOffsets, and the pack below reads the
         // same array through offsets.
         this.nestedScrollHelper.dispatchNestedPreScroll(dx, dy, this.consumedOffsets, (int[]) null, source == 1 ? 0 : 1);
         return ComposeNodeSetters.packConsumedOffsets(dx, dy, offsets, available);
      }
   }

   @Override
   public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
      if (!this.nestedScrollHelper.startNestedScroll(ComposeNodeSetters.toAxes(available), source == 1 ? 0 : 1)) {
         return 0L;
      } else {
         int[] offsets = this.consumedOffsets;
         StateFlowFactory.fill(offsets, 0);
         int availableX = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (available >> 32)));
         int availableY = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (available & 4294967295L)));
         int consumedX = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (consumed >> 32)));
         int consumedY = ComposeNodeSetters.toIntPixels(Float.intBitsToFloat((int) (consumed & 4294967295L)));
         // Reports the child's consumed delta and the leftover available delta; the last array
         // collects how much of the leftover the parents took.
         this.nestedScrollHelper.dispatchNestedScroll(consumedX, consumedY, availableX, availableY, (int[]) null, source == 1 ? 0 : 1, this.consumedOffsets);
         return ComposeNodeSetters.packConsumedOffsets(availableX, availableY, offsets, available);
      }
   }

   @Override
   public final Object onPreFling_QWom1Mo(long velocity, Continuation continuation) {
      // Velocities are negated before dispatch, so the View side sees the opposite sign to the one
      // Compose uses.
      float velocityX = PackedVelocity.getX(velocity) * -1.0F;
      float velocityY = PackedVelocity.getY(velocity) * -1.0F;
      NestedScrollChildHelper helper = this.nestedScrollHelper;
      // The fling, sent with consumed=true, is tried only when pre-fling is refused. If either
      // call is taken, the whole velocity counts as consumed; otherwise the result is zero.
      long consumed = !helper.dispatchNestedPreFling(velocityX, velocityY)
            && !helper.dispatchNestedFling(PackedVelocity.getX(velocity) * -1.0F, PackedVelocity.getY(velocity) * -1.0F, true)
            ? 0L : velocity;
      return new PackedVelocity(consumed);
   }

   @Override
   public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
      // Stops touch (0) and non-touch (1) nested scrolls if they are active, then always reports
      // zero velocity consumed.
      if (this.nestedScrollHelper.hasNestedScrollingParent(0)) {
         this.nestedScrollHelper.stopNestedScroll(0);
      }

      if (this.nestedScrollHelper.hasNestedScrollingParent(1)) {
         this.nestedScrollHelper.stopNestedScroll(1);
      }

      return new PackedVelocity(0L);
   }
}

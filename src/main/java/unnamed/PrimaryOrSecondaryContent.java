/*
 * A Compose function of (Composer, changed flags) that emits the captured content lambda for one
 * slot: Primary when variant is 0, Secondary for any other value. The slot content comes from
 * PointFactory.createSlotContent, built from the slot kind, the config, the color colorProvider
 * gives for that kind and whether styleProvider has that slot. It is then passed to content with
 * changed flags of 0. When the composer decides nothing needs to run, the group is skipped and the
 * earlier output is kept.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryOrSecondaryContent implements Function2 {
   public final int variant;
   public final androidx.compose.runtime.internal.ComposableLambda content;
   public final DelegatingMeasureScope config;
   public final SlotColorProvider colorProvider;
   public final ProgressTarget styleProvider;

   public PrimaryOrSecondaryContent(androidx.compose.runtime.internal.ComposableLambda content, DelegatingMeasureScope config, SlotColorProvider colorProvider, ProgressTarget styleProvider, int variant) {
      this.variant = variant;
      this.content = content;
      this.config = config;
      this.colorProvider = colorProvider;
      this.styleProvider = styleProvider;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      ProgressTarget styleProvider = this.styleProvider;
      SlotColorProvider colorProvider = this.colorProvider;
      DelegatingMeasureScope config = this.config;
      androidx.compose.runtime.internal.ComposableLambda content = this.content;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      SlotKind kind;
      boolean shouldRun;
      Composer composerImpl;
      // Both branches are the same apart from the SlotKind they pass. A change to one branch
      // should be made to the other as well.
      if (variant != 0) {
         // shouldRun is false only when the low two bits of changed equal 2. For example, changed
         // 2 or 6 gives false, while 0, 1 or 3 gives true. The lowest bit is also passed on to
         // shouldExecute.
         if ((changed & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         composerImpl = composer;
         if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
            kind = SlotKind.Secondary;
            content.invoke(PointFactory.createSlotContent(kind, config, colorProvider.colorFor(kind), SlotAssigner.hasSlot(styleProvider, kind), composerImpl), composerImpl, Integer.valueOf(0));
         } else {
            // Leaves the current group unchanged instead of invoking content again.
            composerImpl.skipToGroupEnd();
         }
      } else {
         if ((changed & 3) != 2) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         composerImpl = composer;
         if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
            kind = SlotKind.Primary;
            content.invoke(PointFactory.createSlotContent(kind, config, colorProvider.colorFor(kind), SlotAssigner.hasSlot(styleProvider, kind), composerImpl), composerImpl, Integer.valueOf(0));
         } else {
            composerImpl.skipToGroupEnd();
         }
      }

      // Always returns Unit, whichever branch ran or was skipped.
      return unit;
   }
}

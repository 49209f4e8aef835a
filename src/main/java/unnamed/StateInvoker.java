/*
 * A no-argument callback on a CellValue. Id 0 marks the children as dirty for measuring, and for
 * lookahead when a lookahead pass exists; every other id returns the parent's inner coordinator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateInvoker implements Function0 {
   public final int switchId;
   public final CellValue owner;

   public StateInvoker(int switchId, CellValue owner) {
      this.switchId = switchId;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.switchId) {
      case 0: {
         LayoutState layoutState = this.owner.layoutState;
         layoutState.measurePass.childrenDirty = true;
         LookaheadPass lookaheadPass = layoutState.lookaheadPass;
         // The lookahead pass is optional and is marked only when present, while the measure pass
         // is always marked.
         if (lookaheadPass != null) {
            lookaheadPass.childrenDirty = true;
         }
         return Unit.INSTANCE;
      }
      default: {
         // Requires the owner to have a parent, since the result is dereferenced directly.
         CellValue parent = this.owner.getParent();
         InnerCoordinator coordinator = parent.nodes.innerCoordinator;
         return coordinator;
      }
      }
   }
}

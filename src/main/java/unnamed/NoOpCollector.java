/*
 * Flow collector that ignores every emitted value and returns Unit at once, shared through one
 * instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements FlowCollector3 {
   public static final NoOpCollector instance = new NoOpCollector();

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}

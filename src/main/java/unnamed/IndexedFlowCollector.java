/*
 * A Flow that collects its gv2 upstream through a FlowCollector2 wrapping the downstream
 * collector. The wrapper's integer argument depends on id: ids 0 to 4 give 6, 9, 15, 16 and 17,
 * and any other id gives 18. collect returns COROUTINE_SUSPENDED when the upstream suspends and
 * Unit otherwise, which is what a suspend function's caller expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlowCollector implements Flow {
   /**
    * Fixed at construction, so a given instance takes the same branch on every collect.
    */
   public final int id;
   public final gv2 upstream;

   /**
    * The constructor takes upstream first and id second, although the fields are declared the
    * other way round.
    */
   public IndexedFlowCollector(gv2 upstream, int id) {
      this.id = id;
      this.upstream = upstream;
   }

   // The id picks the collector variant that wraps the downstream collector.
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object unit = Unit.INSTANCE;
      gv2 source = this.upstream;
      // Every branch is the same except for the wrapper argument, so a new variant needs only a
      // new case and its number.
      switch (this.id) {
         case 0:
            Object result0 = source.collect(new FlowCollector2(collector, 6), continuation);
            CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any result other than the suspension marker is replaced by Unit, whatever the
            // upstream returned.
            if (result0 != suspended0) {
               result0 = unit;
            }

            return result0;
         case 1:
            Object result1 = source.collect(new FlowCollector2(collector, 9), continuation);
            CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result1 != suspended1) {
               result1 = unit;
            }

            return result1;
         case 2:
            Object result2 = source.collect(new FlowCollector2(collector, 15), continuation);
            CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result2 != suspended2) {
               result2 = unit;
            }

            return result2;
         case 3:
            Object result3 = source.collect(new FlowCollector2(collector, 16), continuation);
            CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result3 != suspended3) {
               result3 = unit;
            }

            return result3;
         case 4:
            Object result4 = source.collect(new FlowCollector2(collector, 17), continuation);
            CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result4 != suspended4) {
               result4 = unit;
            }

            return result4;
         // Ids outside 0 to 4, negative ones included, all use wrapper argument 18.
         default:
            Object result5 = source.collect(new FlowCollector2(collector, 18), continuation);
            CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result5 != suspended5) {
               result5 = unit;
            }

            return result5;
      }
   }
}

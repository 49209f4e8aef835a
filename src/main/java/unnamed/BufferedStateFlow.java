package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class BufferedStateFlow implements ValueHolder4, CollectableFlow, ContextualFlowFactory {
   /**
    * collect and getValue both delegate here.
    */
   public final ValueHolder4 state;

   public BufferedStateFlow(MutableStateHolder state) {
      this.state = state;
   }

   @Override
   public final CollectableFlow createFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // Returns this unchanged only when overflow is DROP_OLDEST and capacity is 0, 1 or -2. Every
      // other combination gets a buffered wrapper.
      return !(capacity >= 0 && capacity < 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST ? ChartUiHelpers.asBufferedFlow(this, context, capacity, onBufferOverflow) : this;
   }

   @Override
   public final Object collect(FlowCollector3 collector, Continuation continuation) {
      return this.state.collect(collector, continuation);
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }
}

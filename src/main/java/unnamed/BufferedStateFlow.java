package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * kotlinx-coroutines' read-only view of a state flow (what asStateFlow() gives), on the library's public StateFlow;
 * typed by its value (Kotlin callers name BufferedStateFlow<T>), and a ValueHolder4 as the screens store it.
 */
public final class BufferedStateFlow<T> implements ValueHolder4 {
   /**
    * collect, getValue and the replay cache all delegate here.
    */
   public final StateFlow<T> state;

   public BufferedStateFlow(StateFlow<T> state) {
      this.state = state;
   }

   /**
    * The library's fuse of a state flow (fuseStateFlow), through the public buffer/flowOn operators.
    */
   public final Flow createFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // Returns this unchanged only when overflow is DROP_OLDEST and capacity is 0, 1 or -2. Every
      // other combination gets a buffered wrapper.
      return !(capacity >= 0 && capacity < 2) && capacity != -2 || onBufferOverflow != BufferOverflow.DROP_OLDEST ? FlowKt.buffer(FlowKt.flowOn(this, context), capacity, onBufferOverflow) : this;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      return this.state.collect(collector, continuation);
   }

   @Override
   public final T getValue() {
      return this.state.getValue();
   }

   @Override
   public final List<T> getReplayCache() {
      return this.state.getReplayCache();
   }
}

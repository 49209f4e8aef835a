package unnamed;

/**
 * Pairs a payload with a boxed time in milliseconds, which may be null.
 */
public final class TimedValue {
   public final Long timeMillis;
   public final FunctionDispatcher payload;

   public TimedValue(Long timeMillis, FunctionDispatcher payload) {
      this.timeMillis = timeMillis;
      this.payload = payload;
   }
}

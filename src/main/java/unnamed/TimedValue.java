/*
 * An immutable pair of a nullable time in milliseconds and a Function0 payload.
 */
package unnamed;

public final class TimedValue {
   public final Long timeMillis;
   public final kotlin.jvm.functions.Function0 payload;

   public TimedValue(Long timeMillis, kotlin.jvm.functions.Function0 payload) {
      this.timeMillis = timeMillis;
      this.payload = payload;
   }
}

/*
 * SignalEventHandler subclass that can be built with or without an InsetsSnapshot.
 */
package unnamed;

public class PlatformException extends SignalEventHandler {
   public PlatformException(InsetsSnapshot insets) {
      super(insets);
   }

   public PlatformException() {
   }
}

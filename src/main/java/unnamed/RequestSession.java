/*
 * Per-request state tied to a u66 handler. isActive needs both a handler and a callback whose a()
 * returns true, dispatch routes data to the handler, and reset releases the handler and clears the
 * other references.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RequestSession {
   public int flags;
   public a63 callback;
   public int retryCount;
   public u66 handler;
   public w05 sink;
   public i15 result;
   public Function2 pending;

   public RequestSession(u66 owner) {
      this.handler = owner;
   }

   public final boolean isActive() {
      boolean active = false;
      boolean callbackActive;
      if (this.handler != null) {
         a63 callback = this.callback;
         if (callback != null) {
            callbackActive = callback.a();
         } else {
            callbackActive = false;
         }

         if (callbackActive) {
            active = true;
         }
      }

      return active;
   }

   public final iw3 dispatch(Object data) {
      u66 handler = this.handler;
      if (handler != null) {
         // A null outcome from the handler, or no handler at all, yields iw3.IGNORED, so callers
         // never receive null.
         iw3 outcome = handler.c(this, data);
         if (outcome != null) {
            return outcome;
         }
      }

      return iw3.IGNORED;
   }

   /**
    * Calls handler.a() before clearing the references. callback, flags and retryCount are left as
    * they are. After reset, isActive returns false and dispatch returns IGNORED.
    */
   public final void reset() {
      u66 handler = this.handler;
      if (handler != null) {
         handler.a();
      }

      this.handler = null;
      this.sink = null;
      this.result = null;
      this.pending = null;
   }

   // Sets or clears bit 0x20 of the flags.
   public final void setFlag(boolean enabled) {
      int flags = this.flags;
      if (enabled) {
         // -33 is ~32, so the else branch clears only that bit; for example, flags 0x25 becomes
         // 0x05.
         flags |= 32;
      } else {
         flags &= -33;
      }

      this.flags = flags;
   }
}

/*
 * DisposeHandle whose dispose does nothing, so calling it repeatedly has no effect.
 */
package unnamed;

public final class NoOpDisposable implements DisposeHandle {
   @Override
   public final void dispose() {
   }
}

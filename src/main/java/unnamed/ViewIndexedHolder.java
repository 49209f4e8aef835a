/*
 * Passes its int straight to IndexedBase and adds no state or behavior.
 */
package unnamed;

public final class ViewIndexedHolder extends IndexedBase {
   public ViewIndexedHolder(int value) {
      super(value);
   }
}

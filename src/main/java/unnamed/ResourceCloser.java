/*
 * close() gets the ResourceHandle held in closeableHolder and closes it. closeableHolder must be
 * set and must hold a ResourceHandle, or close throws.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
   public ValueHolder first;
   public ValueSource second;
   public ValueHolder third;
   public ObjectWrapper wrapper;
   public ValueHolder closeableHolder;
   public ValueHolder supplier;

   @Override
   public final void close() {
      ((ResourceHandle) closeableHolder.get()).close();
   }
}

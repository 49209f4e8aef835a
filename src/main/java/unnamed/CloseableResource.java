/*
 * Adapts a ResourceHandle to Closeable for try-with-resources; close forwards straight to the
 * handle.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableResource implements Closeable {
   public final ResourceHandle resource;

   public CloseableResource(ResourceHandle resource) {
      this.resource = resource;
   }

   @Override
   public final void close() {
      this.resource.close();
   }
}

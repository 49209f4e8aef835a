/*
 * Abstract Closeable whose subclasses provide an ImageSource.Metadata from createBuffer and a
 * BufferedByteSource from createSource.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {
    public abstract coil.decode.ImageSource.Metadata createBuffer();
    public abstract BufferedByteSource createSource();
}

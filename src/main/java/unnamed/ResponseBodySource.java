/*
 * Serves the file at path from CacheStore as a buffered source that is opened on the first request
 * and reused afterwards. close releases that source together with an optional extra Closeable.
 * Both methods lock the instance, so opening and closing never overlap.
 */
package unnamed;

import java.io.Closeable;

public final class ResponseBodySource extends ResourceHolder {
    public final Closeable closeable;
    public boolean closed;
    public final CacheStore fileSystem;
    public final String fileName;
    public RealBufferedByteSource bufferedSource;
    public final okio.Path path;

    public ResponseBodySource(okio.Path path, CacheStore fileSystem, String fileName, Closeable closeable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.fileName = fileName;
        this.closeable = closeable;
    }

    @Override
    public final coil.decode.ImageSource.Metadata createBuffer() {
        return null;
    }

    @Override
    public final synchronized BufferedByteSource createSource() {
        RealBufferedByteSource bufferedByteSource;
        // Once close has run, any later request fails with IllegalStateException instead of
        // reopening the file.
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        bufferedByteSource = this.bufferedSource;
        if (bufferedByteSource == null) {
            bufferedByteSource = StringResourcesKt.buffer(this.fileSystem.openSource(this.path));
            this.bufferedSource = bufferedByteSource;
        }
        return bufferedByteSource;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        RealBufferedByteSource source = this.bufferedSource;
        // Each resource goes through BitmapConfigs.closeQuietly and null ones are skipped, so
        // close also works when createSource was never called.
        if (source != null) {
            BitmapConfigs.closeQuietly(source);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            BitmapConfigs.closeQuietly(closeable);
        }
    }
}

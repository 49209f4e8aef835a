/*
 * Builds a cache key for a File and ignores the options argument. Without includeModified the key
 * is the path; with it, the key is the path, ':' and lastModified, e.g. "/a/b.png:42". An edited
 * file therefore gets a new key.
 */
package unnamed;

import java.io.File;

public final class FileKeyer implements CacheKeyer {
    public final boolean includeModified;

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object obj, coil.request.Options imageKeyContext) {
        File file = (File) obj;
        if (!this.includeModified) {
            return file.getPath();
        }
        return file.getPath() + ':' + file.lastModified();
    }
}

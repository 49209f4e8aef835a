/*
 * Entry for one cache key. For each of the cache's valueCount values it keeps a length, a clean
 * file and a .tmp dirty file in the cache directory; lengthsString writes the lengths as text.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
    public final DiskCache2 cache;
    public final File[] dirtyFiles;
    public PayloadWrapper editor;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public boolean readable;

    public DiskCacheEntry(DiskCache2 diskCache2, String str) {
        this.cache = diskCache2;
        this.key = str;
        int count = diskCache2.valueCount;
        File directory = diskCache2.directory;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < count; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(directory, sb.toString());
            // Trimming back to "key." lets one builder serve every value. For key "abc" and two
            // values the files are abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
            sb.setLength(length);
        }
    }

    public final String lengthsString() {
        StringBuilder sb = new StringBuilder();
        // Each length is preceded by a space, so lengths {3, 10} give " 3 10".
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}

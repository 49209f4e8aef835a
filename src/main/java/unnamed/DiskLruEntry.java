/*
 * Tracks one cache key's files on disk: a clean path and a temporary dirty path for each of two
 * values, plus flags for readability, an open editor and zombie state. snapshot hands out a read
 * view only when the entry is readable, not being edited, not a zombie, and all clean files still
 * exist.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskLruEntry {
    public final DiskLruCache cache;
    public final ArrayList cleanFiles;
    public DiskLruEditor currentEditor;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public final String key;
    public final long[] lengths;
    public int snapshotCount;
    public boolean zombie;

    public DiskLruEntry(DiskLruCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // Example: key abc gives clean files abc.0 and abc.1 and dirty files abc.0.tmp and
        // abc.1.tmp; setLength trims the builder back to abc. after each pass.
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(diskLruCache.directory.resolvePath(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(diskLruCache.directory.resolvePath(sb.toString()));
            sb.setLength(length);
        }
    }

    public final DiskLruSnapshot snapshot() {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        DiskLruCache diskLruCache = this.cache;
        while (i < size) {
            // Every clean file must exist; the first missing one ends the loop.
            if (diskLruCache.fileSystem.exists((okio.Path) arrayList.get(i))) {
                i++;
            } else {
                // A clean file is missing, so the entry is dropped
                try {
                    diskLruCache.removeEntry(this);
                } catch (Exception e) {
                    // removeEntry may throw an undeclared IOException, which is ignored
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                return null;
            }
        }
        // The count goes up once for each snapshot handed out.
        this.snapshotCount++;
        return new DiskLruSnapshot(diskLruCache, this);
    }
}

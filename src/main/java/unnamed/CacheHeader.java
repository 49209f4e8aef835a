/*
 * Stores a small fixed header of version, flags, timestamp and length in a file and reads it back.
 * write and read use the same field order, big-endian as the Data streams define, for 24 bytes in
 * all. equals and hashCode both cover all four fields, so they stay consistent.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int version;
    public final int flags;
    public final long timestamp;
    public final long length;

    /**
     * Parameter order differs from the file order: timestamp and length come first here.
     */
    public CacheHeader(long timestamp, long length, int version, int flags) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.length = length;
    }

    public static CacheHeader read(File file) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file));
        try {
            int version = dataInputStream.readInt();
            int flags = dataInputStream.readInt();
            // Arguments are evaluated left to right, so the first readLong is timestamp and the
            // second is length, matching write. A file shorter than 24 bytes throws EOFException.
            CacheHeader cacheHeader = new CacheHeader(dataInputStream.readLong(), dataInputStream.readLong(), version, flags);
            dataInputStream.close();
            return cacheHeader;
        } catch (Throwable th) {
            try {
                dataInputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    public final void write(File file) throws IOException {
        // The delete result is ignored; FileOutputStream then creates the file anew.
        file.delete();
        DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file));
        try {
            dataOutputStream.writeInt(this.version);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.length);
            dataOutputStream.close();
        } catch (Throwable th) {
            try {
                dataOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof CacheHeader)) {
            CacheHeader cacheHeader = (CacheHeader) obj;
            return this.flags == cacheHeader.flags && this.timestamp == cacheHeader.timestamp && this.version == cacheHeader.version && this.length == cacheHeader.length;
        }
        return false;
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.version), Long.valueOf(this.length)});
    }
}

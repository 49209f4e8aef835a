/*
 * ResourceHandle for one of three payloads, fixed by the constructor and recorded in kind: 0 for a
 * byte array, 1 for a File, 2 for a Bitmap. getSize, getResourceClass and get switch on kind and
 * cast value back. A byte array reports its length and a bitmap its computed byte size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public final class ResourceHolder2 implements ResourceHandle {
    public final int kind;
    public final Object value;

    /**
     * The File and byte-array constructors reject null through checkNotNull; the Bitmap
     * constructor stores its argument unchecked.
     */
    public ResourceHolder2(File file) {
        this.kind = 1;
        ArgumentChecks.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    public ResourceHolder2(Bitmap bitmap) {
        this.kind = 2;
        this.value = bitmap;
    }

    public ResourceHolder2(byte[] data) {
        this.kind = 0;
        ArgumentChecks.checkNotNull(data, "Argument must not be null");
        this.value = data;
    }

    private final void releaseBytes() {}

    private final void releaseFile() {}

    private final void releaseBitmap() {}

    @Override
    public final void release() {
        int i = this.kind;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.value).length;
            case 1:
                // A file always reports size 1, whatever its length on disk.
                return 1;
            default:
                return BitmapUtil.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            case 1:
                // Returns the runtime class of the stored object, which may be a File subclass.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.value;
            case 1:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }
}

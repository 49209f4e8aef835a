/*
 * Interface for a pool that hands out and takes back Android Bitmaps by size and config, and that
 * can be trimmed or emptied.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {

    public void trimToSize(int size);

    public void clearMemory();

    public Bitmap get2(int width, int height, Bitmap.Config config);

    public void put(Bitmap bitmap);

    public Bitmap getDirty(int width, int height, Bitmap.Config config);
}

/*
 * Abstract source of a Bitmap, which subclasses supply.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapProvider {
    public abstract Bitmap getBitmap();
}

/*
 * Decoder whose classId picks the model type: 0 wraps a File and 1 wraps a Bitmap in
 * ResourceHolder2, and any other id wraps a Drawable in DrawableResource. The size arguments and
 * the options are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class ResourceLoaderFactory implements ModelDecoder {
    public final int classId;

    public ResourceLoaderFactory(int i) {
        this.classId = i;
    }

    @Override // unnamed.ModelDecoder
    public final DecodedResource decode(Object model, int i, int i2, DecodeOptions options) {
        switch (this.classId) {
            case 0:
                File model2 = (File) model;
                return new ResourceHolder2(model2);
            case 1:
                Bitmap model3 = (Bitmap) model;
                return new ResourceHolder2(model3);
            default:
                Drawable model4 = (Drawable) model;
                // Only the Drawable case checks for null and returns null; the File and Bitmap
                // cases wrap whatever they receive.
                if (model4 == null) {
                    return null;
                }
                return new DrawableResource(model4, 1);
        }
    }

    @Override // unnamed.ModelDecoder
    public final boolean handles(Object model, DecodeOptions options) {
        switch (this.classId) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return true;
        }
    }
}

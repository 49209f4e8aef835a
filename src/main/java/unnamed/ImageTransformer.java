/*
 * Contract for transforming an image resource to a target width and height; it also serves as a
 * disk cache key.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformer extends DiskCacheKey {
    ImageResource transform(Context context, ImageResource resource, int width, int height);
}

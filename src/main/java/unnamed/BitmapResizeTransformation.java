/*
 * Base for bitmap transformations used with Glide. It checks the requested size and resolves
 * original-size markers, then lets the subclass produce a bitmap with Glide's bitmap pool and
 * wraps any new bitmap as a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public abstract class BitmapResizeTransformation
implements ImageTransformer {
    public abstract Bitmap transform(BitmapRecyclePool pool, Bitmap bitmap, int width, int height);

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int width, int height) {
        if (Dimensions.isValidSize(width, height)) {
            BitmapRecyclePool pool = Glide.get(context).bitmapPool;
            Bitmap bitmap = (Bitmap)resource.get();
            // Integer.MIN_VALUE means the source size on that axis, so width MIN_VALUE with a
            // 640-pixel-wide bitmap passes 640.
            Bitmap transformed = this.transform(pool, bitmap, width == Integer.MIN_VALUE ? bitmap.getWidth() : width,
                    height == Integer.MIN_VALUE ? bitmap.getHeight() : height);
            // A subclass that returns the same bitmap gets the original resource back instead of a
            // new wrapper.
            if (bitmap.equals(transformed)) {
                return resource;
            }
            return PooledBitmapResource.wrap(pool, transformed);
        }
        ArgumentChecks.fail(StringUtils2.concatInts(width, height, "Cannot apply transformation on width: ", " or height: ",
                " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        return null;
    }
}

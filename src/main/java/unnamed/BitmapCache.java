package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * In-memory bitmap cache keyed by KeyWithExtras, with lookup, insertion with extras, full clearing
 * and trimming by level.
 */
public interface BitmapCache {
    public void clearMemory();

    public void trimMemory(int level);

    public boolean containsKey(KeyWithExtras key);

    public BitmapValue get(KeyWithExtras key);

    public void put(KeyWithExtras key, Bitmap bitmap, Map extras);
}

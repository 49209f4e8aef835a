/*
 * Supplies a float dimension computed from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextDimensionProvider {
    float getDimension(Context context);
}

/*
 * RecyclerView layout params that carry an extra ItemLayoutInfo slot; the four constructors just
 * delegate to the matching superclass constructors.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ItemLayoutParams extends androidx.recyclerview.widget.RecyclerView.LayoutParams {
    /**
     * Starts null after every constructor. The copying constructors do not carry it over from the
     * source params, so callers must set it.
     */
    public ItemLayoutInfo layoutInfo;

    public ItemLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}

/*
 * Layout params adding a mutable itemType, which starts at 0, to BaseLayoutParams; each
 * constructor only forwards to the matching parent one (size, XML attributes, or existing params).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends BaseLayoutParams {
    public int itemType;

    public CustomLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CustomLayoutParams(BaseLayoutParams baseLayoutParams) {
        super(baseLayoutParams);
    }
}

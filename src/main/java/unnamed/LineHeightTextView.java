/*
 * Text view that applies a text appearance style and then also applies a line height read from
 * that style, when the textAppearanceLineHeightEnabled theme attribute resolves true.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.zadashboards.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        int dimension;
        super.setTextAppearance(context, i);
        if (StateFactory2.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.seekBarAttrs);
            Context context2 = getContext();
            int[] iArr = {2, 4};
            // Stays -1 unless an attribute gives a non-negative dimension, and a value of 0 counts
            // as set.
            int i2 = -1;
            // Take the first of the line height attributes that is set.
            for (int i3 = 0; i3 < 2 && i2 < 0; i3++) {
                dimension = ComposeNodeSetters.readDimension(context2, obtainStyledAttributes, iArr[i3], -1);
                i2 = dimension;
            }
            // The typed array is released once the value has been read and must not be used after
            // this.
            obtainStyledAttributes.recycle();
            // If neither index is set, the current line height is kept. For example, index 2 unset
            // and index 4 at 24 gives setLineHeight(24).
            if (i2 >= 0) {
                setLineHeight(i2);
            }
        }
    }
}

/*
 * Reads four layout values from a view's XML attributes into mutable fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttributes {
    public float weight;
    public int sizeMode;
    public float margin;
    public int priority;

    public final void readAttributes(Context context, AttributeSet attributesSet) {
        TypedArray ta = context.obtainStyledAttributes(attributesSet, Styleables.LAYOUT_ATTRIBUTES);
        int N = ta.getIndexCount();
        // Loops over only the attributes set in XML. Each read uses the current field as its
        // default, so unset attributes keep earlier values. Indices other than 0, 1, 3 and 4 are
        // ignored.
        for (int i = 0; i < N; ++i) {
            int attr = ta.getIndex(i);
            if (attr == 1) {
                weight = ta.getFloat(attr, this.weight);
            } else if (attr == 0) {
                // The raw value is read first and then replaced by its entry in SIZE_MODES; for
                // example, a raw value of 2 stores SIZE_MODES[2].
                this.sizeMode = ta.getInt(attr, this.sizeMode);
                // The raw attribute value indexes the mode table.
                this.sizeMode = ConstraintSetBuilder.SIZE_MODES[this.sizeMode];
            } else if (attr == 4) {
                this.priority = ta.getInt(attr, this.priority);
            } else if (attr == 3) {
                this.margin = ta.getFloat(attr, this.margin);
            }
        }

        // Recycling returns the TypedArray to the system, so it must come after the last read.
        ta.recycle();
    }
}

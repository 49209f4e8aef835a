/*
 * Forwards TextView feature calls to a TextViewHelperInternal, but only when FeatureSupport
 * reports support. Otherwise each call does nothing or returns its input unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class TextViewHelper extends ComposableLambdas {
    public final TextViewHelperInternal helper;

    public TextViewHelper(final TextView textView) {
        this.helper = new TextViewHelperInternal(textView);
    }

    @Override
    public final void setEnabledState(final boolean b) {
        if (!FeatureSupport.isSupported()) {
            return;
        }
        this.helper.setEnabledState(b);
    }

    @Override
    public final void setPressedState(final boolean b) {
        if (!FeatureSupport.isSupported()) {
            // Without support the flag is still stored, so isAttachedState reports it.
            this.helper.enabled = b;
            return;
        }
        this.helper.setPressedState(b);
    }

    @Override
    public final TransformationMethod wrapTransformation(final TransformationMethod transformationMethod) {
        if (!FeatureSupport.isSupported()) {
            // Without support the transformation method passes through untouched, and the filter
            // array below does the same.
            return transformationMethod;
        }
        return this.helper.wrapTransformation(transformationMethod);
    }

    @Override
    public final InputFilter[] applyInputFilters(final InputFilter[] array) {
        if (!FeatureSupport.isSupported()) {
            return array;
        }
        return this.helper.applyInputFilters(array);
    }

    @Override
    public final boolean isAttachedState() {
        // Reads the stored flag directly, with no support check.
        return this.helper.enabled;
    }
}

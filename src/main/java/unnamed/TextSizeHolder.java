/*
 * Adapts an AppCompatTextView to TextSizeBase and keeps its own reference for size updates.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextSizeHolder extends TextSizeBase {
    public final AppCompatTextView textView;

    public TextSizeHolder(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    /**
     * Passes the unit and size straight to AppCompatTextView.access$1201 with nothing else done.
     */
    @Override
    public final void setTextSize(int i, float f) {
        AppCompatTextView.access$1201(this.textView, i, f);
    }
}

/*
 * Chains an optional delegate TransformationMethod with emoji processing. Text passes through the
 * delegate first. If EmojiProcessor reports load state 1, the whole result is then processed.
 * Otherwise the delegate's output is returned. Focus changes are forwarded to the delegate when
 * there is one.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TextTransformationWrapper implements TransformationMethod {

    public final TransformationMethod delegate;

    public TextTransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence text, View view) {
        /* Disabling the transformation method in design mode */
        if (view.isInEditMode())
            return text;

        CharSequence temp = text;

        // With no delegate, the original text goes straight to the emoji step.
        if (delegate != null)
            temp = delegate.getTransformation(temp, view);

        // A null result from the delegate skips processing and is returned as null.
        if (temp != null && EmojiProcessor.get().getLoadState() == 1) {
            EmojiProcessor transformator = EmojiProcessor.get();
            transformator.getClass();

            // The range from 0 to length() covers the entire text.
            return transformator.process(0, temp.length(), 0, temp);
        }

        return temp;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (delegate != null)
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
}

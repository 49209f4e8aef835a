package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * Keeps an initial value together with a current value that starts out equal to it.
 */
public final class StateHolder4 {
    public final AnnotatedString initialValue;
    /**
     * initialValue is final, so it keeps the starting value after currentValue changes.
     */
    public AnnotatedString currentValue;

    public StateHolder4(AnnotatedString initialValue) {
        this.initialValue = initialValue;
        currentValue = initialValue;
    }
}

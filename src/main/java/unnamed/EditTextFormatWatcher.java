/*
 * Runs an EditText's text through the shared TextFormatter. onTextChanged formats newly inserted
 * text at once when the formatter reports load state 1. For states 0 and 3 it registers a lazily
 * created FormatInitCallback. restoreSelection reformats the whole text for state 1 and then puts
 * back the cursor or selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextFormatWatcher
implements TextWatcher {
    public FormatInitCallback spanWatcher;
    public final EditText editText;
    /**
     * Starts true; when false, onTextChanged returns before doing any work.
     */
    public boolean enabled;

    public EditTextFormatWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    /**
     * Does nothing unless state is 1 and the view is non-null and attached to a window; a null
     * editable counts as length 0.
     */
    public static void restoreSelection(EditText editText, int state) {
        int length;
        if (state != 1) return;
        if (editText == null) return;
        if (!editText.isAttachedToWindow()) {
            return;
        }
        Editable editable = editText.getEditableText();
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        TextFormatter formatter = TextFormatter.get();
        if (editable == null) {
            length = 0;
        } else {
            formatter.getClass();
            length = editable.length();
        }
        formatter.process(0, length, 0, editable);
        // Restores whichever selection ends are valid: both give the range, only start or only end
        // gives a cursor there, and neither sets nothing.
        if (start >= 0) {
            if (end >= 0) {
                Selection.setSelection(editable, start, end);
                return;
            }
            Selection.setSelection(editable, start);
            return;
        } else {
            if (end < 0) return;
        }
        Selection.setSelection(editable, end);
    }

    /**
     * Formatting happens only in onTextChanged, so this callback and beforeTextChanged are left
     * empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        if (editText.isInEditMode()) return;
        if (!this.enabled) {
            return;
        }
        if (!TextFormatter.isConfigured()) return;
        // Returns early for edit-mode previews, a disabled watcher, an unconfigured formatter,
        // pure deletions where before exceeds count, and non-Spannable text.
        if (before > count) return;
        if (!(charSequence instanceof Spannable)) {
            return;
        }
        int loadState = TextFormatter.get().getLoadState();
        if (loadState != 0) {
            // State 1 formats only the inserted range, so 4 characters inserted at 10 process 10
            // to 14. States 0 and 3 fall through to callback registration, and any other state
            // does nothing.
            if (loadState == 1) {
                Spannable spannable = (Spannable)charSequence;
                TextFormatter.get().process(start, count + start, 0, spannable);
                return;
            }
            if (loadState != 3) {
                return;
            }
        }
        TextFormatter formatter = TextFormatter.get();
        // One callback per watcher is created and reused on every registration.
        if (this.spanWatcher == null) {
            this.spanWatcher = new FormatInitCallback(editText);
        }
        formatter.registerCallback(this.spanWatcher);
    }
}

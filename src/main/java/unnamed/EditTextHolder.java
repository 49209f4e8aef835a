/*
 * Holds one AppCompatEditText reference that is fixed at construction.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextHolder {
    public final AppCompatEditText editText;
    
    public EditTextHolder(AppCompatEditText editText) {
        super();
        this.editText = editText;
    }
}

/*
 * Subclasses MaterialAlertDialogBuilder without adding behaviour, passing the context and theme id
 * straight to the parent constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ContextBoundView extends MaterialAlertDialogBuilder {

    public ContextBoundView(Context context, int i) {
        super(context, i);
    }
}

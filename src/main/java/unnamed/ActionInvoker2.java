/*
 * Captures every argument of one AppUtils.AlertDialogWithTitle call so that the call can be
 * replayed later as a two-argument function. When invoked with a Composer, it recomputes the two
 * change-flag words and repeats the dialog call with the stored fields, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionInvoker2 implements Function2 {
    public final Modifier2 modifier;
    public final String title;
    public final String message;
    public final String actionLabel;
    public final Function2 content;
    public final DialogButton primaryAction;
    public final DialogButton secondaryAction;
    public final boolean enabled;
    public final AlertDialogColors colors;
    public final Function0 onDismissRequest;
    /**
     * These are the change-flag words and the default mask handed back to AlertDialogWithTitle;
     * only the two change words are rewritten on each invoke, and defaults passes through
     * unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ActionInvoker2(Modifier2 modifier, String title, String message, String actionLabel, Function2 content, DialogButton primaryAction, DialogButton secondaryAction, boolean enabled, AlertDialogColors colors, Function0 onDismissRequest, int changed,
            int changed1, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
        this.content = content;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.colors = colors;
        this.onDismissRequest = onDismissRequest;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer currentComposer = (Composer) composer;
        // The lowest bit of the first change word is set before both words go through
        // UiUtils.spreadBits; the second word is spread without it, and the changedFlags argument
        // is never read.
        int updatedChanged = UiUtils.spreadBits(changed | 1);
        int updatedChanged1 = UiUtils.spreadBits(changed1);
        AppUtils.AlertDialogWithTitle(modifier, title, message, this.actionLabel, content, primaryAction, secondaryAction, enabled, colors, onDismissRequest, currentComposer, updatedChanged, updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that draws one tag chip for each entry in the recent-searches model and then a
 * tag input field. Each chip's click action is remembered in the composition and rebuilt only when
 * the model or that tag changes. When the changed flags allow it, the whole body is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FooterRowComposable implements Function3 {

    public final RecentSearches model;
    public final String label;
    public final boolean selected;
    public final int startIndex;
    public final int endIndex;
    public final TagCallbacks callbacks;

    public FooterRowComposable(RecentSearches recentSearches, String label, boolean selected, int startIndex, int endIndex, TagCallbacks callbacks) {
        this.model = recentSearches;
        this.label = label;
        this.selected = selected;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        scope.getClass();
        // Rendering is needed unless the bits under mask 0x11 equal exactly 16. For example, flags
        // 0x10 give 16 and allow a skip, while flags 0x11 give 17 and force execution.
        boolean shouldRender = (flags & 0x11) != 16;
        // The lowest bit goes to shouldExecute as the force flag.
        int force = flags & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(force, shouldRender)) {
            // The chip loop sits in its own replace group, so a changing number of chips doesn't
            // shift the slots of the input drawn after it.
            composerImpl.startReplaceGroup(2140102603);
            RecentSearches recentSearches = this.model;
            ListIterator iterator = recentSearches.getEntries().listIterator();
            boolean selected;
            TagCallbacks callbacks;
            while (true) {
                // The entries iterator must be a SnapshotListIterator, or this cast fails.
                SnapshotListIterator snapshotIterator = (SnapshotListIterator) iterator;
                boolean hasNext = snapshotIterator.hasNext();
                // These are read on each pass, including the final one, so they are also set when
                // the loop breaks and are used again for the input below.
                selected = this.selected;
                callbacks = this.callbacks;
                if (!hasNext) {
                    break;
                }
                ZDTag zDTag = (ZDTag) snapshotIterator.next();
                // The non-short-circuit | makes both changed() calls run on every pass, which
                // keeps the composer's slot reads aligned.
                boolean changedInputs = composerImpl.changed(recentSearches) | composerImpl.changed(zDTag);
                Object onClick = composerImpl.rememberedValue();
                // A new action is built on first composition (empty slot) or when either input has
                // changed, and it is stored so later passes reuse it.
                if (changedInputs || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    onClick = new SelectorAction(26, recentSearches, zDTag);
                    composerImpl.updateRememberedValue(onClick);
                }
                ZadUiComponents.renderTagChip(zDTag, selected, callbacks, (Function0) onClick, composerImpl, 0);
            }
            composerImpl.endGroup(false);
            // The input is drawn after all chips, with the same selected flag and callbacks that
            // the chips received.
            ZadUiComponents.renderTagInput(recentSearches, this.label, selected, this.startIndex, this.endIndex, callbacks, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

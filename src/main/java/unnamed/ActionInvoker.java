/*
 * Routes a one-argument callback to one of six actions on a shared state object, chosen by the
 * kind fixed at construction: handling selections, opening the action menu, storing new query text
 * and refreshing suggestions, or toggling the active flag. Each branch casts the argument to the
 * type it expects and returns Unit.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {
    public final int kind;
    public final AskZiaState target;

    public ActionInvoker(AskZiaState askZiaState, int i) {
        this.kind = i;
        this.target = askZiaState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AskZiaState askZiaState = this.target;
        // Kinds 0 to 4 have their own cases; any other value, such as 5 or -1, falls to the
        // default branch.
        switch (i) {
            case 0:
                QuerySuggestionItem it = (QuerySuggestionItem) obj;
                it.getClass();
                // Only kind 0 checks for a null target; every other branch requires a non-null
                // target.
                if (askZiaState != null) {
                    askZiaState.handleSelection(it);
                }
                return unit;
            case 1:
                SealedConfig it2 = (SealedConfig) obj;
                it2.getClass();
                askZiaState.handleSelection(it2);
                return unit;
            case 2:
                ActionMenuModel it3 = (ActionMenuModel) obj;
                it3.getClass();
                // Suggestions are hidden before the overlay and the action menu are shown, then
                // the picked action is recorded.
                askZiaState.suggestionsVisible.setValue(false);
                askZiaState.setOverlayVisible(true);
                askZiaState.actionMenuVisible.setValue(true);
                askZiaState.selectedAction.setValue(it3);
                return unit;
            case 3:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                textFieldValue.getClass();
                askZiaState.getClass();
                askZiaState.queryText.setValue(textFieldValue);
                // The new text is stored first so the refresh, run with both flags true, works
                // from the updated query.
                SuggestionController.refresh(askZiaState.suggestionState, true, true);
                return unit;
            case 4:
                AskZiaMessageItem it4 = (AskZiaMessageItem) obj;
                askZiaState.setActive(true);
                return unit;
            default:
                SealedConfig it5 = (SealedConfig) obj;
                it5.getClass();
                // Deactivates before passing the selection on, so the handler sees the state
                // already inactive.
                askZiaState.setActive(false);
                askZiaState.handleSelection(it5);
                return unit;
        }
    }
}

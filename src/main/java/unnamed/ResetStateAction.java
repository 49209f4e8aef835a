/*
 * Function0 that returns the host controller's assistant view to an active, idle state: it sets
 * the view active, clears its busy flag and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction
implements Function0 {
    public final int kind;
    public final SuggestionController host;

    public ResetStateAction(SuggestionController suggestionController, int kind) {
        this.kind = kind;
        this.host = suggestionController;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SuggestionController suggestionController = this.host;
        // Kind 0 and every other kind run the same steps, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                AssistantState assistantState = suggestionController.view;
                assistantState.setActive(true);
                assistantState.busy.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                AssistantState assistantState = suggestionController.view;
                assistantState.setActive(true);
                assistantState.busy.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}

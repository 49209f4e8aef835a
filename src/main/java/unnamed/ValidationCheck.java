/*
 * Evaluates one of five boolean checks against a CreateFolderState on each invoke, reading the
 * state's current values every time. The kind chosen at construction fixes which check runs, so a
 * single class can supply several lazily evaluated conditions.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ValidationCheck implements Function0 {
    /**
     * Kinds 0 to 3 select specific checks. Every other value runs the default check.
     */
    public final int kind;
    public final CreateFolderState owner;

    public ValidationCheck(CreateFolderState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // True when the name is empty or longer than 100 characters
                fn5 nameState = this.owner.folderName;
                // A name of exactly 100 characters passes and gives false. A name of 101
                // characters gives true.
                if (((String) nameState.getValue()).length() == 0 || ((String) nameState.getValue()).length() > 100) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 1:
                CreateFolderState createFolderState = this.owner;
                // True only when both flags are currently true.
                if (((Boolean) createFolderState.primaryEnabled.getValue()).booleanValue() && ((Boolean) createFolderState.secondaryEnabled.getValue()).booleanValue()) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 2:
                // A description of 249 characters gives false. One of 250 characters or more gives
                // true.
                return Boolean.valueOf(((String) this.owner.folderDescription.getValue()).length() >= 250);
            case 3:
                CreateFolderState createFolderState2 = this.owner;
                ActionModel target = createFolderState2.target;
                // All three conditions must hold: the target is an ActionMenuModel, the selection
                // list is non-empty, and the target itself is not selected.
                result = target instanceof ActionMenuModel && !((List) createFolderState2.selectedItems.getValue()).isEmpty() && !target.selected;
                return Boolean.valueOf(result);
            default:
                // Runs for kind 4 and for any kind outside 0 to 3. It gives true when the target
                // is an ActionListItem or when the target is already selected.
                ActionModel actionModel = this.owner.target;
                if ((actionModel instanceof ActionListItem) || actionModel.selected) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}

/*
 * Gesture node for a two-state toggle that keeps its checked value and change callback and
 * publishes them to accessibility semantics. The constructor passes the base class a click thunk
 * built from the callback and the initial state. applySemantics reports the on or off state, a
 * role, an autofill toggle value and a click action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import kotlin.jvm.functions.Function1;

public final class ToggleNode extends GestureRecognizer {
    public boolean checked;
    public Function1 onCheckedChange;
    public final SwitchedFunction0 toggleClickAction;

    public ToggleNode(boolean z, InteractionEmitter interactionEmitter, boolean z2, boolean z3, NodeRole role, Function1 function1) {
        super(interactionEmitter, null, z2, z3, null, role, new CallbackThunk(function1, z, 2));
        this.checked = z;
        this.onCheckedChange = function1;
        this.toggleClickAction = new SwitchedFunction0(this, 2);
    }

    @Override
    public final void applySemantics(ConstraintScope constraintScope) {
        // Reads the current checked field, so updating it changes what is reported the next time
        // semantics are applied.
        PropertyKeys.setToggleState(constraintScope, this.checked ? ToggleState2.On : ToggleState2.Off);
        PropertyKeys.setRole(constraintScope, MultiTypeAdapter.MODE_TWO);
        PropertyKeys.setAutofillValue(constraintScope, new AutofillValueHolder(AutofillValue.forToggle(this.checked)));
        PropertyKeys.setOnClick(constraintScope, new ClickLambda(constraintScope, 1));
    }
}

/*
 * Routes a three-argument composable call to one of two screen pieces by kind, passing the
 * captured AssistantState first. Kind 0 renders formSorryCard inside a LazyItemScope; any other
 * kind renders suggestionContextMenuRow for a String.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ZiaScreenLambda3 implements Function3 {
    public final int kind;
    public final AssistantState state;

    public ZiaScreenLambda3(AssistantState assistantState, int n) {
        this.kind = n;
        this.state = assistantState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int n = this.kind;
        AssistantState state = this.state;
        // The arguments are cast to match the chosen branch, so a caller that passes the wrong
        // types gets a ClassCastException.
        switch (n) {
            case 0: {
                return ZDAskZiaFeedbackSurfaceKt.formSorryCard(state, (LazyItemScope) object, (Composer) object2, (Integer) object3);
            }
            default: {
                return ZDAskZiaScreenKt.suggestionContextMenuRow(state, (String) object, (Composer) object2, (Integer) object3);
            }
        }
    }
}

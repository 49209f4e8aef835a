/*
 * Composable lambda with three arguments that stores six values at construction and, on each
 * invoke, passes them with the runtime Composer and 0 to SelectionComponents.tabRow. It always
 * returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ActionInvoker3 implements Function3 {
    public final String label;
    public final int index;
    public final TextStyleSpec config;
    public final AnimationSpec3 scope;
    public final List items;
    public final StyledText callback;

    public ActionInvoker3(String label, int index, TextStyleSpec config, AnimationSpec3 scope, List items, StyledText callback) {
        this.label = label;
        this.index = index;
        this.config = config;
        this.scope = scope;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object i) {
        ColumnContentScope receiver = (ColumnContentScope) columnScope;
        Composer runtimeComposer = (Composer) composer;
        ((Integer) i).getClass();

        receiver.getClass();
        SelectionComponents.tabRow(
                this.label,
                this.index,
                this.config,
                this.scope,
                this.items,
                this.callback,
                runtimeComposer,
                0
        );
        return Unit.INSTANCE;
    }
}

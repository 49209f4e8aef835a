package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * compose-foundation's BoxScope under the names the lowered callers use: INSTANCE is the library's scope object that a
 * Box hands its content; instance.align(modifier, alignment) is that scope's `Modifier.align(alignment)`.
 */
public final class BoxContentScope {
    public static final BoxScope INSTANCE = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    public static final BoxContentScope instance = new BoxContentScope();

    private BoxContentScope() {
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        return INSTANCE.align(modifier, alignment);
    }
}

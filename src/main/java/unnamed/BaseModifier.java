package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier (compose-ui's `Modifier` companion) under the name the lowered callers use. */
public final class BaseModifier {
    public static final Modifier instance = Modifier.Companion;

    private BaseModifier() {
    }
}

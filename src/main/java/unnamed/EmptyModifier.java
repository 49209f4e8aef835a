package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Compose modifier (Modifier.Companion), under the names its callers use. */
public final class EmptyModifier {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = INSTANCE;

    private EmptyModifier() {
    }
}

/*
 * Groups mutable state for one binding in public fields with no methods, so users read and write
 * it directly.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ComposeBindingState {
    public Object value;
    public Function2 updateBlock;
    public CompositionOwner owner;
    public boolean isActive;
    public boolean isCompleted;
    public BindingHandle handle;
    public MutableState listener;
    public boolean isReady;
}

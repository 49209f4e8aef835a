package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable modifier lambda with a remembered interaction source and a clickable element.
 */
public final class RememberedStateLambda implements Function3 {

    public final Indication optionalState;
    public final boolean enabled;
    public final String label;
    public final Object shape;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public RememberedStateLambda(Indication optionalState, boolean z, String str, Object shape, Function0 function0, Function0 function02) {
        this.optionalState = optionalState;
        this.enabled = z;
        this.label = str;
        this.shape = shape;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override
	public final Object invoke(Object modifier, Object composer, Object changed) {
        // startGroup and endGroup must stay paired on every path, or the composition groups get
        // out of step.
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1525724089);
        Object remembered = composerImpl.rememberedValue();
        // Reuses the remembered source when the slot holds one, and builds a new one only when the
        // slot is empty.
        MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? ReportUtils.rememberInteractionSource(composerImpl) : remembered);
        // The indication and the clickable element get the same interaction source instance: with a source and an
        // indication that is no node factory, foundation's combinedClickable is Modifier.indication(source, indication)
        // then the clickable element, which the bridge calls.
        Modifier result = CombinedClickables.combinedClickable(Modifier.Companion, interactionSource, this.optionalState, this.enabled, this.label, this.shape, this.onLongClick, this.onClick);
        composerImpl.endReplaceGroup();
        return result;
    }
}

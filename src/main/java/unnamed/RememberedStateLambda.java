package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * Composable modifier lambda with a remembered interaction source and a clickable element.
 */
public final class RememberedStateLambda implements Function3 {

    public final OptionalState optionalState;
    public final boolean enabled;
    public final String label;
    public final Shape shape;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public RememberedStateLambda(OptionalState optionalState, boolean z, String str, Shape shape, Function0 function0, Function0 function02) {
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
        InteractionEmitter interactionSource = (InteractionEmitter) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? ReportUtils.rememberInteractionSource(composerImpl) : remembered);
        Modifier2 indicated = OptionalModifier.indication(NoOpModifier.INSTANCE, interactionSource, this.optionalState);
        // The indication and the clickable element get the same interaction source instance.
        Modifier2 result = indicated.then(new ClickableNodeElement(null, interactionSource, this.shape, this.label, this.onClick, this.onLongClick, false, this.enabled));
        composerImpl.endReplaceGroup();
        return result;
    }
}

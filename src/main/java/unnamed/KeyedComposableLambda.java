/*
 * Builds a clickable modifier chain inside a composition group. It takes the composer's remembered
 * value as an interaction emitter, creating one when the slot is empty. It then applies optional
 * indication styled by colors and appends a click element carrying the enabled and expanded flags,
 * the shape and the click callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

public final class KeyedComposableLambda implements Function3 {
    public final IndicationStyle colors;
    public final boolean enabled;
    public final boolean expanded;
    public final ShapeSpec shape;
    public final Function0 onClick;

    public KeyedComposableLambda(IndicationStyle indicationStyle, boolean z, boolean z2, ShapeSpec shape, Function0 function0) {
        this.colors = indicationStyle;
        this.enabled = z;
        this.expanded = z2;
        this.shape = shape;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        ComposeHost composer = (ComposeHost) obj2;
        ((Number) obj3).intValue();
        ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
        // This startGroup must stay paired with the endGroup below, because the composer tracks
        // groups by nesting.
        composerImpl.startGroup(-1525724089);
        Object objRememberedValue = composerImpl.rememberedValue();
        // The emitter is created fresh when nothing was remembered yet.
        InteractionEmitter interactionEmitter = (InteractionEmitter) (objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty() ? ReportUtils.createEmitter(composerImpl) : objRememberedValue);
        // One emitter feeds both the indication and the click element, so both react to the same
        // interactions.
        Modifier modifierOrTemplate = OptionalModifier.applyOptional(NoOpModifier.EMPTY, interactionEmitter, this.colors).then(new ClickModifierElement(this.enabled, interactionEmitter, null, false, this.expanded, this.shape, this.onClick));
        composerImpl.endGroup(false);
        return modifierOrTemplate;
    }
}

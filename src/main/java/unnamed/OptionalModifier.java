package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class OptionalModifier {
    // Compose's LocalIndication (its default is the library's own debug indication).
    public static final ProvidableCompositionLocal tokenCache = androidx.compose.foundation.IndicationKt.getLocalIndication();

    /**
     * A null spec returns the modifier unchanged; any other goes through Compose's Modifier.indication (an
     * IndicationNodeFactory gets its indication element, any other indication is drawn through a draw modifier).
     */
    public static final androidx.compose.ui.Modifier withIndication(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.interaction.InteractionSource interactionEmitter, androidx.compose.foundation.Indication indicationSpec) {
        if (indicationSpec == null) {
            return modifier;
        }
        return androidx.compose.foundation.IndicationKt.indication(modifier, interactionEmitter, indicationSpec);
    }
}

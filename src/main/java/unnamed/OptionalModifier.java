package unnamed;

import androidx.compose.material3.ColorScheme;

public abstract class OptionalModifier {
    public static final ColorScheme scheme;

    static {
        ValueSupplier valueSupplier = new ValueSupplier(26);
        scheme = new ColorScheme(valueSupplier);
    }

    /**
     * A null spec returns the modifier unchanged. A ValueConverter gets an IndicationElement, and
     * any other spec is drawn through a draw modifier.
     */
    public static final Modifier withIndication(Modifier modifier, InteractionEmitter interactionEmitter, IndicationSpec indicationSpec) {
        if (indicationSpec == null) {
            return modifier;
        }
        if (indicationSpec instanceof ValueConverter) {
            return modifier.then(new IndicationElement(interactionEmitter, (ValueConverter) indicationSpec));
        }
        return ChartUiHelpers.withDrawModifier(modifier, new LambdaDispatcher2(7, indicationSpec, interactionEmitter));
    }
}

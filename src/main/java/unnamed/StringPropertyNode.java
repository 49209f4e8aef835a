/*
 * A Compose modifier node that, each time applyTo runs, writes its current value string into the
 * given scope under SemanticsActions.valueKey.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class StringPropertyNode extends androidx.compose.ui.Modifier.Node implements SemanticsModifier2 {
    public String value;

    @Override
    public final void applyTo(ConstraintScope constraintScope) {
        String value = this.value;
        KProperty[] arrkProperty = PropertyKeys.properties;
        AccessibilityKey accessibilityKey = SemanticsActions.valueKey;
        KProperty kProperty = PropertyKeys.properties[15];
        constraintScope.set(accessibilityKey, value);
    }
}

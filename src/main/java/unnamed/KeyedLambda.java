/*
 * Two-argument composable callback that renders a target and key through one of three renderers,
 * chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyedLambda implements Function2 {
    public final int kind;
    public final Modifier2 target;
    public final String key;

    public KeyedLambda(final Modifier2 target, final String key, final int n, final int kind) {
        this.kind = kind;
        this.target = target;
        this.key = key;
    }

    /**
     * Fixes kind to 1, so invoke always takes the KeyedSection branch.
     */
    public KeyedLambda(final String key, final Modifier2 target, final int n) {
        this.kind = 1;
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final String key = this.key;
        final Modifier2 target = this.target;
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        switch (kind) {
            case 0 -> {
                KeyedContent.render(target, key, composer, UiUtils.spreadBits(1));
                return unit;
            }
            case 1 -> {
                KeyedSection.render(target, key, composer, UiUtils.spreadBits(1));
                return unit;
            }
        }
        // Reached for any kind other than 0 or 1.
        ReportFilterHelper.ErrorText(target, key, composer, UiUtils.spreadBits(1));
        return unit;
    }
}

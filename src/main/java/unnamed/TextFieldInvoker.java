/*
 * Captures the arguments of one DashboardUtils2.SelectableOptionCard call and replays it when
 * invoked with a Composer, ignoring the second argument and returning Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {

    public final float $modifier;
    public final boolean $value;
    public final String $label;
    public final Function1 $onValueChanged;
    public final boolean $labelPos;
    public final String $placeholder;
    public final String $error;
    /**
     * Change bits of the captured call; bit 0 is set and the value is passed through
     * UiUtils.spreadBits before use.
     */
    public final int $$changed;
    /**
     * Default-argument mask, forwarded unchanged as the last argument, unlike $$changed.
     */
    public final int $$default;

    public TextFieldInvoker(float modifier, boolean value, String label, Function1 onValueChanged, boolean labelPos, String placeholder, String error, int $changed, int $default) {
        $modifier = modifier;
        $value = value;
        $label = label;
        $onValueChanged = onValueChanged;
        $labelPos = labelPos;
        $placeholder = placeholder;
        $error = error;
        $$changed = $changed;
        $$default = $default;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        DashboardUtils2.SelectableOptionCard($modifier, $value, $label, $onValueChanged, $labelPos, $placeholder, $error, composer, UiUtils.spreadBits($$changed | 1), $$default);

        return Unit.INSTANCE;
    }

}

/*
 * Stores the arguments of one ComposeUtilsKt.InputFieldWithLabels call and replays that call when
 * invoked with a Composer, so the same field can be composed again with identical inputs.
 */
package unnamed;

import com.zoho.charts.shape.TextShape;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonInvoker implements Function2 {

    public final String title;
    public final String subtitle;
    public final boolean iconLeft;
    public final boolean $value;
    public final ZDInputFieldColors leadingIcon;
    public final boolean color;
    public final Function0 visible;
    public final Function2 onValueChanged;
    public final TextShape text;
    public final Function2 onDismissRequest;
    /**
     * Change bits of the captured call; invoke never passes them raw but sets bit 0 and runs the
     * result through UiUtils.spreadBits.
     */
    public final int $$changed;

    public ButtonInvoker(String title, String subtitle, boolean iconLeft, boolean $value, ZDInputFieldColors leadingIcon, boolean color, Function0 visible, Function2 onValueChanged, TextShape text, Function2 onDismissRequest, int $$changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconLeft = iconLeft;
        this.$value = $value;
        this.leadingIcon = leadingIcon;
        this.color = color;
        this.visible = visible;
        this.onValueChanged = onValueChanged;
        this.text = text;
        this.onDismissRequest = onDismissRequest;
        this.$$changed = $$changed;
    }

    /**
     * Only the first argument, cast to Composer, is used; the second is ignored. The ten stored
     * values go through in constructor order, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposeUtilsKt.InputFieldWithLabels(
                title,
                subtitle,
                iconLeft,
                $value,
                leadingIcon,
                color,
                visible,
                onValueChanged,
                text,
                onDismissRequest,
                composer,
                UiUtils.spreadBits(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}

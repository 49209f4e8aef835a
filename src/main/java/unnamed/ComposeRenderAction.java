/*
 * Captures every argument of one InputField call so that the call can be replayed later as a
 * two-argument function taking a Composer and an Integer. invoke calls InputFieldKt.InputField
 * again with the stored values and the Composer it is given, and returns Unit. Two of the three
 * stored flag words go through UiUtils.spreadBits on the way. All fields are final, so each replay
 * uses exactly the values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeRenderAction implements Function2 {

    public final vk7 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final sm7 textStyle;
    public final PrimaryColors colorsA;
    public final SecondaryColors colorsB;
    public final int minLines;
    public final int maxLines;
    public final Converter2 converter;
    public final Function1 onAction;
    public final InteractionEmitter interactionEmitter;
    public final SolidBrushFactory brushFactory;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * These flag words go back to InputField on each replay: changed and changed1 are transformed
     * in invoke, and changed2 is passed on exactly as stored.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public ComposeRenderAction(vk7 textFieldValue, Function1 function1, Modifier modifier3, boolean z, sm7 textStyle,
            PrimaryColors primaryColors, SecondaryColors secondaryColors, int i, int i2, Converter2 converter2, Function1 function12,
            InteractionEmitter interactionEmitter, SolidBrushFactory solidBrushFactory, androidx.compose.runtime.internal.ComposableLambda composableLambda2, int i3, int i4, int i5) {
        this.value = textFieldValue;
        this.onValueChange = function1;
        this.modifier = modifier3;
        this.enabled = z;
        this.textStyle = textStyle;
        this.colorsA = primaryColors;
        this.colorsB = secondaryColors;
        this.minLines = i;
        this.maxLines = i2;
        this.converter = converter2;
        this.onAction = function12;
        this.interactionEmitter = interactionEmitter;
        this.brushFactory = solidBrushFactory;
        this.content = composableLambda2;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked, since getClass throws on null, and is
        // otherwise ignored. The flags passed on come from the captured fields instead.
        Composer composeContext = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is forced on before spreading, so a captured changed of 0b0110 is spread
        // as 0b0111. changed1 below is spread without that bit.
        int iSpreadBits = UiUtils.spreadBits(this.changed | 1);
        int iSpreadBits2 = UiUtils.spreadBits(this.changed1);
        // The Composer goes in right after the content lambda, followed by the two spread words
        // and then the untouched third flag word.
        InputFieldKt.InputField(this.value, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.colorsA, this.colorsB, this.minLines, this.maxLines, this.converter, this.onAction, this.interactionEmitter, this.brushFactory, this.content, composeContext, iSpreadBits, iSpreadBits2, this.changed2);
        return Unit.INSTANCE;
    }
}

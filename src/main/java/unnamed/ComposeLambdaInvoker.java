/*
 * Captures the arguments of one composable call so Compose can run it again as a two-argument
 * function of composer and changed flags. Two constructors fill the same untyped fields for two
 * different calls, and $$default picks which call invoke makes. The same field holds a different
 * type in each variant, so the casts in invoke hold only for the constructor that built the
 * instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final int $flags;
    public final int $index;
    public final Modifier2 $modifier;
    public final int $$default;
    public final Object $content;
    public final Function1 $onChange;
    public final Object $this_with;
    public final Object $textStyle;
    public final boolean $visualTransformation;
    public final int $key1;

    /**
     * The caller's variant goes into $$default. invoke expects 0 or 1 here, because any other
     * value takes the text branch, which casts $content to AnnotatedString while this constructor
     * stores a List there.
     */
    public ComposeLambdaInvoker(Modifier2 modifier, List list, int index, Function1 onChange, ComposeState composeState, NavigationTabPillColors navigationTabPillColors, boolean enabled, int flags, int key1, int variant) {
        this.$$default = variant;
        this.$modifier = modifier;
        this.$content = list;
        this.$index = index;
        this.$onChange = onChange;
        this.$this_with = composeState;
        this.$textStyle = navigationTabPillColors;
        this.$visualTransformation = enabled;
        this.$flags = flags;
        this.$key1 = key1;
    }

    /**
     * Fixes $$default at 2 so that invoke takes the text branch. In this variant $this_with holds
     * the TextStyle, and $textStyle holds the second callback, not a style.
     */
    public ComposeLambdaInvoker(AnnotatedString annotatedString, Modifier2 modifier, TextStyle textStyle, boolean enabled, int index, int flags, Function1 onChange, Function1 onValueChange, int key1) {
        this.$$default = 2;
        this.$content = annotatedString;
        this.$modifier = modifier;
        this.$this_with = textStyle;
        this.$visualTransformation = enabled;
        this.$index = index;
        this.$flags = flags;
        this.$onChange = onChange;
        this.$textStyle = onValueChange;
        this.$key1 = key1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 and 1 share one branch; every other value goes to the text branch.
        switch ($$default) {
            case 0:
            case 1: {
                List list = (List) this.$content;
                ComposeState tabViewData = (ComposeState) this.$this_with;
                NavigationTabPillColors navigationTabPillColors = (NavigationTabPillColors) this.$textStyle;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of the stored flags is set before they go through UiUtils.spreadBits, and
                // the result is passed as the changed flags of the repeated call; the incoming
                // changed argument is only unboxed, never used.
                int updateChangedFlags = UiUtils.spreadBits(this.$flags | 1);
                ColorUtils.render(this.$modifier, list, this.$index, this.$onChange, tabViewData, navigationTabPillColors, this.$visualTransformation, composer, updateChangedFlags, this.$key1);
                return Unit.INSTANCE;
            }
            default: {
                AnnotatedString annotatedString = (AnnotatedString) this.$content;
                TextStyle textStyle = (TextStyle) this.$this_with;
                Function1 onValueChange = (Function1) this.$textStyle;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here $key1, not $flags, is what goes through spreadBits, while $flags is passed
                // to StateFlowFactory.render as an ordinary argument.
                int updateChangedFlags = UiUtils.spreadBits(this.$key1 | 1);
                StateFlowFactory.render(annotatedString, this.$modifier, textStyle, this.$visualTransformation, this.$index, this.$flags, this.$onChange, onValueChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Function2 that recomposes one of five container composables with a stored modifier and content
 * lambda, chosen by variant and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeDelegate implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int variant;

    /**
     * The fourth argument selects the variant; the third feeds the changed mask.
     */
    public ComposeDelegate(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda options, int flags, int flags2) {
        this.variant = flags2;
        this.modifier = modifier;
        this.content = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Each branch passes flags | 1 through updateChangedFlags; any variant other than
                // 0 to 3 goes to renderPlain.
                ComposeUtils.ContentContainer(this.modifier, this.content, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ComposeUtils.ContentWithTheme(this.modifier, this.content, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                ComposeSections.render(this.modifier, this.content, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                ComposeNodeSetters.renderWithBorder(this.modifier, this.content, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
                break;
            default:
                ComposeNodeSetters.renderPlain(this.modifier, this.content, (Composer) obj, IamHelper.updateChangedFlags(this.flags | 1));
        }
        return Unit.INSTANCE;
    }
}

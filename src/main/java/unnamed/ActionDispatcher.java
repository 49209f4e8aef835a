/*
 * Composable lambda object: invoke takes a Composer and an Integer, picks one of eight render
 * entry points by the variant fixed at construction, and hands each the stored ScreenState with
 * flags from ChangedFlags.updateChangedFlags. Every branch returns Unit, so callers use it only
 * for its rendering side effect.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {

    /**
     * Shared by every branch; the same state object goes unchanged to whichever render method
     * variant selects.
     */
    public final ScreenState state;
    /**
     * Selects the render target in invoke and stays fixed for the life of this object.
     */
    public final int variant;

    public ActionDispatcher(ScreenState state, int i, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ScreenState state = this.state;
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        // Variants 0 to 6 each map to one render method; any other value, including negatives,
        // falls to default and renders StateSheets.
        switch (i) {
            case 0:
                num.intValue();
                StateViews.render(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 1:
                num.intValue();
                ConnectionMonitor.render(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 2:
                num.intValue();
                Embedding.renderPrimary(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 3:
                num.intValue();
                Embedding.renderSecondary(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 4:
                num.intValue();
                // Only variant 4 passes 7 to updateChangedFlags. All the others pass 1.
                StateDialogs.render(state, composer, ChangedFlags.updateChangedFlags(7));
                break;
            case 5:
                num.intValue();
                GetItemOperation.renderPrimary(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            case 6:
                num.intValue();
                GetItemOperation.renderSecondary(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
            default:
                num.intValue();
                StateSheets.render(state, composer, ChangedFlags.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}

/*
 * Captures the arguments of a segmented-tabs composable so Compose can call it again later as a
 * two-argument function of composer and change flags. Invoke uses the incoming flag argument only
 * for its Integer cast and re-renders through ReportFilterHelper.segmentedTabs with the stored
 * arguments and its own stored flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlockInvoker implements Function2 {

    public final int kind;

    public final Modifier2 scope;

    public final List items;

    public final int count;

    public final Function1 onChange;

    public final SegmentedTabPillColors state;

    public final boolean enabled;

    /**
     * Change flags captured from the original call; invoke derives the flags for the repeated call
     * from these, not from its second argument.
     */
    public final int changedFlags;

    public ContentBlockInvoker(Modifier2 scope, List items, int count, Function1 onChange, SegmentedTabPillColors state, boolean enabled, int changedFlags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.items = items;
        this.count = count;
        this.onChange = onChange;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        // Both kinds render the same content again with the stored arguments.
        switch (kind) {
            case 0:
                {
                    // The first argument must be the Composer, or the cast fails with
                    // ClassCastException.
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The lowest bit is forced on before the stored flags are converted by
                    // UiUtils.updateChangedFlags; the result is the change mask given to
                    // segmentedTabs.
                    int spreadChanged = UiUtils.updateChangedFlags(changedFlags | 1);
                    ReportFilterHelper.segmentedTabs(scope, items, this.count, onChange, state, enabled, composer, spreadChanged);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int spreadChanged = UiUtils.updateChangedFlags(changedFlags | 1);
                    ReportFilterHelper.segmentedTabs(scope, items, this.count, onChange, state, enabled, composer, spreadChanged);
                    return unit;
                }
        }
    }
}

/*
 * Row content lambda for a tab item. While the item is loading it shows a small circular progress
 * indicator; otherwise it shows the item's title text in the captured color. Both mode branches
 * run the same steps and differ only in the group keys they pass to the composer, so each call
 * site keeps its own groups. The row scope, Composer and changed flags arrive as the first, second
 * and third arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatusTextFunction3 implements Function3 {
    public final int mode;
    public final TabItemState stateHolder;
    public final long color;

    public StatusTextFunction3(TabItemState stateHolder, long color, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        long color = this.color;
        TabItemState stateHolder = this.stateHolder;
        switch (mode) {
            case 0:
                RowLayoutScope rowScope = (RowLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass acts as a null check and throws NullPointerException when the row scope
                // is null.
                rowScope.getClass();
                Composer composerImpl = (Composer) composer;
                // shouldCompose decides from the changed flags whether the body must run; when it
                // says no, skipToGroupEnd reuses the earlier output.
                if (composerImpl.shouldCompose(intValue & 1, (intValue & 17) != 16)) {
                    // stateHolder must be a SelectedTabItem; any other TabItemState throws
                    // ClassCastException here.
                    SelectedTabItem selectedTabItem = (SelectedTabItem) stateHolder;
                    if (selectedTabItem.loading) {
                        // Each startGroup has a matching endGroup in the same branch, which keeps
                        // the composer's group nesting balanced.
                        composerImpl.startGroup(-1424714994);
                        ProgressIndicator.circular(ModifierOps.fixedSize(modifier, 19.0f), 0L, 2.5f, 0L, 0, 0.0f, composerImpl, 390, 58);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(-1424538108);
                        // Inner group wraps only the read of the local Android Context and the
                        // string lookup, and closes before the text is emitted.
                        composerImpl.startGroup(231143924);
                        String string = ((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getString(selectedTabItem.titleRes);
                        string.getClass();
                        composerImpl.endGroup(false);
                        // Title drawn at 17 sp in the captured color, using the body style from
                        // ColorSchemeDefaults.
                        ComposeWrappers.text(string, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.INSTANCE.bodyStyle(Units.sp(17), color), composerImpl, 0, 0, 65534);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                // Same steps as mode 0 with different group keys; any mode other than 0 lands
                // here.
                RowLayoutScope rowScope2 = (RowLayoutScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                rowScope2.getClass();
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldCompose(intValue2 & 1, (intValue2 & 17) != 16)) {
                    SelectedTabItem selectedTabItem2 = (SelectedTabItem) stateHolder;
                    if (selectedTabItem2.loading) {
                        composerImpl2.startGroup(1061616094);
                        ProgressIndicator.circular(ModifierOps.fixedSize(modifier, 19.0f), 0L, 2.5f, 0L, 0, 0.0f, composerImpl2, 390, 58);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startGroup(1061792980);
                        composerImpl2.startGroup(-381388508);
                        String string2 = ((Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getString(selectedTabItem2.titleRes);
                        string2.getClass();
                        composerImpl2.endGroup(false);
                        ComposeWrappers.text(string2, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.INSTANCE.bodyStyle(Units.sp(17), color), composerImpl2, 0, 0, 65534);
                        composerImpl2.endGroup(false);
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}

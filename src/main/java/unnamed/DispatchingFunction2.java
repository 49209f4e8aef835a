/*
 * Two-argument callback that renders one of four composable views, chosen by kind, from arguments
 * captured at construction. Each constructor fixes kind and spreads its arguments over the untyped
 * primary, secondary and tertiary slots. invoke casts them back for that kind and forwards them to
 * the matching render function, together with the composer and int passed at call time. The slot
 * an argument lands in differs between kinds, so a constructor and its invoke branch must change
 * together or the casts throw ClassCastException.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AccessURLOptionType;
import com.zoho.dashboards.shareview.views.AccessWithURLScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2
implements Function2 {
    public final int kind;
    public final Object primary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Int captured at construction and handed to every render call; only kind 3 alters it first.
     */
    public final int changedFlags;

    /**
     * Kind 1, the card name row, puts the item in primary, the String in tertiary and the callback
     * in secondary.
     */
    public DispatchingFunction2(ItemRef itemRef, String string, boolean bl, Function0 function0, boolean bl2, int n) {
        this.kind = 1;
        this.primary = itemRef;
        this.tertiary = string;
        this.firstFlag = bl;
        this.secondary = function0;
        this.secondFlag = bl2;
        this.changedFlags = n;
    }

    public DispatchingFunction2(AccessURLOptionType type, boolean bl, boolean bl2, Function0 function0, Function0 function02, int n) {
        this.kind = 0;
        this.primary = type;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.secondary = function0;
        this.tertiary = function02;
        this.changedFlags = n;
    }

    /**
     * Kind 2 stores the Modifier2 in primary and the Function2 content in tertiary, with the
     * refresh callback in secondary.
     */
    public DispatchingFunction2(boolean bl, boolean bl2, Function0 function0, Modifier2 modifier, Function2 function2, int n) {
        this.kind = 2;
        this.firstFlag = bl;
        this.secondFlag = bl2;
        this.secondary = function0;
        this.primary = modifier;
        this.tertiary = function2;
        this.changedFlags = n;
    }

    /**
     * Kind 3, the segmented pill, places modifier, options and colours in primary, secondary and
     * tertiary in that order.
     */
    public DispatchingFunction2(Modifier2 modifier, boolean bl, SegmentedTabOptions options, SegmentedTabPillColors colors, boolean bl2, int n) {
        this.kind = 3;
        this.primary = modifier;
        this.firstFlag = bl;
        this.secondary = options;
        this.tertiary = colors;
        this.secondFlag = bl2;
        this.changedFlags = n;
    }

    /**
     * The first argument must be a Composer. For kinds 0 to 2 the second must be an Integer, and a
     * null there fails on unboxing.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (n) {
            case 0: {
                AccessURLOptionType type = (AccessURLOptionType) primary;
                Function0 function0 = (Function0) secondary;
                Function0 function02 = (Function0) tertiary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int changed = (Integer) object2;
                return AccessWithURLScreenKt.renderAccessUrlOption(type, this.firstFlag, this.secondFlag, function0, function02, this.changedFlags, composer, changed);
            }
            case 1: {
                ItemRef itemRef = (ItemRef) primary;
                String string = (String) tertiary;
                Function0 function0 = (Function0) secondary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int changed = (Integer) object2;
                return ZDHomeItemCardKt.renderCardNameRow(itemRef, string, this.firstFlag, function0, this.secondFlag, this.changedFlags, composer, changed);
            }
            case 2: {
                Function0 function0 = (Function0) secondary;
                Modifier2 modifier = (Modifier2) primary;
                Function2 function2 = (Function2) tertiary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                int changed = (Integer) object2;
                return ZDHomeScreenKt.renderPullToRefreshWrapper(this.firstFlag, this.secondFlag, function0, modifier, function2, this.changedFlags, composer, changed);
            }
            // Every kind other than 0, 1 or 2 lands here, so any unexpected kind is read with the
            // pill layout.
            default: {
                Modifier2 modifier = (Modifier2) primary;
                SegmentedTabOptions options = (SegmentedTabOptions) secondary;
                SegmentedTabPillColors colors = (SegmentedTabPillColors) tertiary;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                // Sets the low bit of the captured flags before spreading them and ignores the
                // call-time int. Any result of SegmentedTabPill is discarded and Unit is returned.
                int flags = UiUtils.spreadBits(this.changedFlags | 1);
                ReportFilterHelper.SegmentedTabPill(modifier, this.firstFlag, options, colors, this.secondFlag, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

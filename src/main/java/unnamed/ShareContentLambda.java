/*
 * Composable lambda with two behaviours, chosen by mode, which each constructor fixes. Mode 0
 * forwards its captured values and the four invoke arguments to ShareNavHostKt.whoCanAccessScreen.
 * Mode 1 renders one item of a lazy list: the item index selects a key of
 * insightsData.groupValues, and a ReportSectionHeader is emitted for that key with a
 * SectionContentLambda as its content. The generic context and slot fields hold different types in
 * each mode and invoke casts them back, so each slot's type must agree between its constructor and
 * its switch case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class ShareContentLambda implements Function4 {
    public final int mode;
    public final Object context;
    public final boolean flag;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;

    /**
     * Mode 0 stores the activity as context, then the share detail, presenter, nav controller and
     * string array in slots 1 to 4.
     */
    public ShareContentLambda(boolean z, androidx.fragment.app.FragmentActivity host, SharedDetail sharedDetail, ShareViewPresenter shareViewPresenter, NavHostController viewStateHolder, String[] strArr) {
        this.mode = 0;
        this.flag = z;
        this.context = host;
        this.slot1 = sharedDetail;
        this.slot2 = shareViewPresenter;
        this.slot3 = viewStateHolder;
        this.slot4 = strArr;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.mode;
        Object fourth = this.slot4;
        Object third = this.slot3;
        Object second = this.slot2;
        Object first = this.slot1;
        Object ctx = this.context;
        // Only mode 0 is handled by name; any other value, which is the 1 set by the second
        // constructor, takes the default branch.
        switch (i) {
            case 0:
                androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) ctx;
                SharedDetail sharedDetail = (SharedDetail) first;
                ShareViewPresenter shareViewPresenter = (ShareViewPresenter) second;
                NavHostController viewStateHolder = (NavHostController) third;
                String[] strArr = (String[]) fourth;
                TransitionScope transitionScope = (TransitionScope) p1;
                NavBackStackEntry nodeHolder = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                int intValue = ((Integer) p4).intValue();
                // The invoke arguments are the transition scope, the back-stack entry, the
                // composer and an int flag word, in that order.
                return ShareNavHostKt.whoCanAccessScreen(this.flag, host, sharedDetail, shareViewPresenter, viewStateHolder, strArr, transitionScope, nodeHolder, composer, intValue);
            default:
                InsightsData insightsData = (InsightsData) ctx;
                Function2 function2 = (Function2) first;
                Function2 function22 = (Function2) second;
                LayoutDirection layoutDirection = (LayoutDirection) third;
                Function2 function23 = (Function2) fourth;
                LazyItemScope tooltipContext = (LazyItemScope) p1;
                Integer index = (Integer) p2;
                // Unboxing here means a null index throws before the lookup.
                int intValue2 = index;
                Composer composer2 = (Composer) p3;
                int intValue3 = ((Integer) p4).intValue();
                // Throws NullPointerException when the item scope is null.
                tooltipContext.getClass();
                // When neither bit 16 nor bit 32 is set in the flags, one of them is added from
                // composer2.e(index): 32 on true, 16 on false.
                if ((intValue3 & 48) == 0) {
                    intValue3 |= ((Composer) composer2).e(intValue2) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer2;
                // 145 is bits 1, 16 and 128, so the second argument is false only when bits 16 and
                // 128 are set and bit 1 is clear, as with flags 144. When S returns false, only V
                // runs and no header is emitted.
                if (!composerImpl.S(intValue3 & 1, (intValue3 & 145) != 144)) {
                    composerImpl.V();
                } else {
                    // element at the given index of the group keys
                    Iterable keys = (Iterable) insightsData.groupValues.keySet();
                    keys.getClass();
                    Object element = null;
                    // A List is indexed directly; any other collection is walked below.
                    if (keys instanceof List) {
                        element = ((List) keys).get(intValue2);
                    } else {
                        // A negative index, or one the walk never reaches, goes to
                        // onMissing.invoke. If invoke returns, throw null raises a
                        // NullPointerException.
                        IndexOutOfRangeAction onMissing = new IndexOutOfRangeAction(intValue2, 2);
                        if (intValue2 < 0) {
                            onMissing.invoke(index);
                            throw null;
                        }
                        int position = 0;
                        boolean found = false;
                        Iterator iterator = keys.iterator();
                        // Counts positions from 0. With keys a, b, c, index 2 stops at c, while
                        // index 3 ends the loop with found still false.
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (intValue2 == position) {
                                element = next;
                                found = true;
                                break;
                            }
                            position++;
                        }
                        if (!found) {
                            onMissing.invoke(index);
                            throw null;
                        }
                    }
                    // Keys must be Strings or this cast fails.
                    String key = (String) element;
                    // The section content is remembered under a fixed key. It captures the flag,
                    // insightsData, this key and the four mode-1 slots.
                    DashboardLayoutUtilsKt.ReportSectionHeader(key, null, ComposableLambdas.rememberUpdatedLambda(-1783884815, new SectionContentLambda(this.flag, insightsData, key, function2, function22, layoutDirection, function23, 8), composerImpl), composerImpl, 384);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 stores insightsData as context, then three Function2 values and a LayoutDirection in
     * slots 1 to 4.
     */
    public ShareContentLambda(InsightsData insightsData, boolean z, Function2 function2, Function2 function22, LayoutDirection layoutDirection, Function2 function23) {
        this.mode = 1;
        this.context = insightsData;
        this.flag = z;
        this.slot1 = function2;
        this.slot2 = function22;
        this.slot3 = layoutDirection;
        this.slot4 = function23;
    }
}

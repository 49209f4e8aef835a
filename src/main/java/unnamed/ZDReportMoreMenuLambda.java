/*
 * Recomposition callback that captures every argument of one of three composable calls and replays
 * them when invoked with a Composer and change flags. stateIndex selects the target: 0 and 1 call
 * the two report more-menu functions with the same argument list, and any other value calls the
 * markdown renderer. The first constructor fills the generic fields with Function0 actions and
 * takes the selector last. The second constructor always sets 2 and stores renderer-specific
 * objects in the same fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportMoreMenuKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZDReportMoreMenuLambda implements Function2 {
    public final int stateIndex;
    /**
     * Generic slots whose real type depends on which constructor filled them. invoke casts them
     * back for its branch, so a stateIndex that does not match the constructor used throws
     * ClassCastException.
     */
    public final Object param1;
    public final Object param2;
    public final Function param3;
    public final Function param4;
    public final Function param5;
    public final Function param6;
    public final boolean enabled;
    public final Function0 callback0;
    public final Function param7;
    public final List items;
    public final Object param8;
    public final Function param9;
    public final Function param10;
    public final Modifier2 loadingState;
    /**
     * Forwarded unchanged just before the composer and flags; invoke does not interpret them.
     */
    public final int intArg1;
    public final int intArg2;
    public final int intArg3;

    /**
     * action2 to action11 fill param1 to param10 in order, and the final selectorParam becomes
     * stateIndex.
     */
    public ZDReportMoreMenuLambda(boolean enabled,
            List items,
            Function0 callback0,
            Function0 action2,
            Function0 action3,
            Function0 action4,
            Function0 action5,
            Function0 action6,
            Function0 action7,
            Function0 action8,
            Function0 action9,
            Function0 action10,
            Function0 action11,
            Modifier2 loadingState,
            int intArg1,
            int intArg2,
            int intArg3,
            int selectorParam) {
        super();
        this.stateIndex = selectorParam;
        this.enabled = enabled;
        this.items = items;
        this.callback0 = callback0;
        this.param1 = action2;
        this.param2 = action3;
        this.param3 = action4;
        this.param4 = action5;
        this.param5 = action6;
        this.param6 = action7;
        this.param7 = action8;
        this.param8 = action9;
        this.param9 = action10;
        this.param10 = action11;
        this.loadingState = loadingState;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
        this.intArg3 = intArg3;
    }
    /**
     * Fields are filled out of step with the parameter names: param9 goes to field param7, param10
     * to param8, param11 and param12 to param9 and param10, and param13 to loadingState.
     */
    public ZDReportMoreMenuLambda(final ReportDataHandler param1, final ZDAskZiaChromeState param2, final Function1 param3, final Function1 param4, final Function2 param5, final Function1 param6, final boolean param7, final Function0 param8, final Function1 param9, final List items, final FeedbackResponse param10, final Function1 param11, final Function1 param12, final Modifier2 param13, final int intArg01, final int intArg02, final int intArg03) {
        super();
        this.stateIndex = 2;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.enabled = param7;
        this.callback0 = param8;
        this.param7 = param9;
        this.items = items;
        this.param8 = param10;
        this.param9 = param11;
        this.param10 = param12;
        this.loadingState = param13;
        this.intArg1 = intArg01;
        this.intArg2 = intArg02;
        this.intArg3 = intArg03;
    }


    @Override
    public final Object invoke(final Object composer, final Object changedFlags) {
        switch(this.stateIndex) {
            case 0: {
                // changedFlags arrives boxed as an Integer and is unboxed here, so a null value
                // throws NullPointerException.
                return ZDReportMoreMenuKt.recomposeReportMoreMenuRetry(this.enabled, this.items, this.callback0, ((Function0)this.param1), ((Function0)this.param2), ((Function0)this.param3), ((Function0)this.param4), ((Function0)this.param5), ((Function0)this.param6), ((Function0)this.param7), ((Function0)this.param8), ((Function0)this.param9), ((Function0)this.param10), this.loadingState, this.intArg1, this.intArg2, this.intArg3, ((Composer)composer), (((int)(((Integer)changedFlags)))));
            }
            case 1: {
                return ZDReportMoreMenuKt.recomposeReportMoreMenu(this.enabled, this.items, this.callback0, ((Function0)this.param1), ((Function0)this.param2), ((Function0)this.param3), ((Function0)this.param4), ((Function0)this.param5), ((Function0)this.param6), ((Function0)this.param7), ((Function0)this.param8), ((Function0)this.param9), ((Function0)this.param10), this.loadingState, this.intArg1, this.intArg2, this.intArg3, ((Composer)composer), (((int)(((Integer)changedFlags)))));
            }
        }
        // Reached for stateIndex 2 and for any other value besides 0 and 1.
        return ZDAskZiaMarkdownRendererKt.recomposeMarkdownRenderer(((ReportDataHandler)this.param1), ((ZDAskZiaChromeState)this.param2), ((Function1)this.param3), ((Function1)this.param4), ((Function2)this.param5), ((Function1)this.param6), this.enabled, this.callback0, ((Function1)this.param7), this.items, ((FeedbackResponse)this.param8), ((Function1)this.param9), ((Function1)this.param10), this.loadingState, this.intArg1, this.intArg2, this.intArg3, ((Composer)composer), (((int)(((Integer)changedFlags)))));
    }
}

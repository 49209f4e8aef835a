/*
 * Adapts a tooltip draw call into a one-argument function. It forwards its captured scope, start
 * time, callback and state, plus the incoming draw target.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt;

import kotlin.jvm.functions.Function1;

public final class TooltipInvoker3 implements Function1 {
    public final int variant;
    public final TooltipScope scope;
    public final long startDueTimeMillis;
    public final Function1 callback;
    public final TooltipState debounceState;

    public TooltipInvoker3(TooltipScope scope, long startDueTimeMillis, Function1 callback, TooltipState debounceState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.startDueTimeMillis = startDueTimeMillis;
        this.callback = callback;
        this.debounceState = debounceState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            // Variant 0 calls the onTooltipDraw in the zdfeature reports tooltip package. Any
            // other variant calls the one in the reportView tooltip package with the same
            // arguments.
            case 0:
                {
                    TooltipState debounceState = this.debounceState;
                    // The argument must be a TooltipDrawTarget, and anything else fails the cast.
                    TooltipDrawTarget target = (TooltipDrawTarget) value;
                    return ZDTooltipViewKt.onTooltipDraw(scope, startDueTimeMillis, this.callback, debounceState, target);
                }
            default:
                {
                    TooltipState debounceState = this.debounceState;
                    TooltipDrawTarget target = (TooltipDrawTarget) value;
                    return com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt.onTooltipDraw(scope, startDueTimeMillis, this.callback, debounceState, target);
                }
        }
    }
}

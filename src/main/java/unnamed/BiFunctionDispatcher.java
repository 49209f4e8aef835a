/*
 * Adapts a stored callback to java.util.function.BiFunction. A fixed kind code, set at
 * construction, picks which FilterPresenterProtocol helper merges, replaces or computes the two
 * arguments.
 */
package unnamed;

import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class BiFunctionDispatcher implements BiFunction {
    public final Function2 callback;
    public final int kind;

    public BiFunctionDispatcher(int kind, Function2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object arg1, Object arg2) {
        int kind = this.kind;
        // The callback is cast to ZoomAction on every call, whatever the kind, so a callback of
        // another type throws ClassCastException.
        final ZoomAction zoomAction = (ZoomAction) this.callback;
        switch (kind)
        {
            case 0:
                return FilterPresenterProtocol.mergeValues(zoomAction, arg1, arg2);
            case 1:
                return FilterPresenterProtocol.replaceValues(zoomAction, arg1, arg2);
            // Any kind other than 0 or 1, including negative values, falls through to
            // computeValues.
            default:
                return FilterPresenterProtocol.computeValues(zoomAction, arg1, arg2);
        }
    }
}

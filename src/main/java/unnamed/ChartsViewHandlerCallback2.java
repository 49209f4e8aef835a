/*
 * Routes a single observed value to one of four static ChartsViewHandler methods, chosen by kind,
 * and passes the captured handler as the first argument. Kind 1 expects FilterDetails. Kinds 0 and
 * 2, and any value outside 0–2, expect a Boolean.
 */
package unnamed;

import com.zoho.dashboards.reportView.presenter.FilterDetails;
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

import kotlin.jvm.functions.Function1;

public final class ChartsViewHandlerCallback2 implements Function1 {
    public final ChartsViewHandler handler;
    public final int kind;

    public ChartsViewHandlerCallback2(ChartsViewHandler chartsViewHandler, int kind) {
        this.kind = kind;
        this.handler = chartsViewHandler;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast without a check, so a value of the wrong type for the kind throws
        // ClassCastException when invoke runs.
        switch(this.kind) {
            case 0: {
                return ChartsViewHandler.onObservedBooleanChanged(this.handler, ((Boolean)value));
            }
            case 1: {
                return ChartsViewHandler.onFilterDetailsChanged(this.handler, ((FilterDetails)value));
            }
            case 2: {
                return ChartsViewHandler.onObservedBooleanUpdated(this.handler, ((Boolean)value));
            }
            default: {
                return ChartsViewHandler.setObservers3(this.handler, ((Boolean)value));
            }
        }
    }
}

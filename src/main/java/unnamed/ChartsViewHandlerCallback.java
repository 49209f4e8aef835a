/*
 * Wraps one ChartsViewHandler as a two-argument Compose function. Each call goes to one of four
 * static ChartsViewHandler entry points, chosen by kind. The first argument is cast to Composer
 * and the second is unboxed to int before dispatch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler;

import kotlin.jvm.functions.Function2;

public final class ChartsViewHandlerCallback implements Function2 {
    public final int kind;
    public final ChartsViewHandler handler;

    public ChartsViewHandlerCallback(ChartsViewHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerObj, Object valueObj) {
        int kind = this.kind;
        ChartsViewHandler handler = this.handler;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) valueObj;
        switch (kind) {
            case 0:
                return ChartsViewHandler.updateComboSelection(handler, composer, intValue);
            case 1:
                return ChartsViewHandler.invokeLayoutView(handler, composer, intValue);
            case 2:
                return ChartsViewHandler.layoutTooltip(handler, composer, intValue);
            // Any kind outside 0 to 2, negative values included, lands here instead of failing.
            default:
                return ChartsViewHandler.invokeUpdateComboSelection(handler, composer, intValue);
        }
    }
}

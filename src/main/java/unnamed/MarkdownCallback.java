/*
 * Single-argument callback that holds a callback, a visual overlay and a save-report form state,
 * and forwards a String value with them to one of two markdown renderer functions chosen by type.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveVisualOverlay;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaMarkdownRendererKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportFormState;

import kotlin.jvm.functions.Function1;

public final class MarkdownCallback implements Function1 {
    public final int type;

    public MarkdownCallback(Function1 callback, ZDAskZiaActiveVisualOverlay overlay, ZDAskZiaSaveReportFormState formState, int i) {
        this.type = i;
        this.callback = callback;
        this.overlay = overlay;
        this.formState = formState;
    }

    @Override
    public final Object invoke(Object value) {
        // Type 0 calls visualOverlayHostSave and any other type calls onVisualOverlayAction; the
        // value is cast to String, so any other argument throws ClassCastException.
        switch (this.type) {
            case 0:
                return ZDAskZiaMarkdownRendererKt.visualOverlayHostSave(this.callback, this.overlay, this.formState, (String) value);
            default:
                return ZDAskZiaMarkdownRendererKt.onVisualOverlayAction(this.callback, this.overlay, this.formState, (String) value);
        }
    }

    public final Function1 callback;

    public final ZDAskZiaActiveVisualOverlay overlay;

    public final ZDAskZiaSaveReportFormState formState;
}

/*
 * Routes focus changes from dialog fields to static handlers, chosen by index: 0 to the slider
 * minimum handler, 1 to the slider maximum handler, any other value to the selection search
 * handler. The stored handler is cast to the class that index needs, so a mismatched pair throws
 * ClassCastException on the first focus change.
 */
package unnamed;

import android.view.View;

import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler;
import com.zoho.dashboards.dashboardView.view.SliderDialogHandler;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final androidx.fragment.app.i handler;
    
    public DialogFocusListener(androidx.fragment.app.i fragment, int i) {
        this.index = i;
        this.handler = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.index;
        androidx.fragment.app.i fragment = this.handler;
        switch (i) {
            case 0:
                SliderDialogHandler.onMinValueFocusChange((SliderDialogHandler) fragment, view, z);
                return;
            case 1:
                SliderDialogHandler.onMaxValueFocusChange((SliderDialogHandler) fragment, view, z);
                return;
            default:
                SelectionDialogHandler.onSearchFocusChanged((SelectionDialogHandler) fragment, view, z);
                return;
        }
    }
}

/*
 * One click listener class serves two actions, chosen by kind: kind 0 forwards the owner, anchor
 * view and report properties to the dashboard chart-item handler, and any other kind forwards a
 * callback, context and dialog host to the SSL-consent handler. The three stored objects are
 * untyped and cast on each click, so the caller must pair each kind with matching object types or
 * onClick throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.zoho.dashboards.common.CallBack;
import com.zoho.dashboards.common.DialogUtils;
import com.zoho.dashboards.dashboardView.view.DashboardActivity$initializeDashboardActivity$2;
import com.zoho.dashboards.dataModals.ReportProperties;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object anchor;
    public final Object payload;

    public ClickHandler(Object owner, Object anchor, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.anchor = anchor;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object p3 = this.payload;
        Object p2 = this.anchor;
        Object p1 = this.owner;
        // Every value other than 0, not only 1, takes the default branch.
        switch (kind) {
            case 0:
                DashboardActivity$initializeDashboardActivity$2.onItemChartClicked((DashboardActivity$initializeDashboardActivity$2) p1,
                        (View) p2, (ReportProperties) p3, view);
                return;
            default:
                ((DialogUtils.Companion) null).onSslConsentAccepted((CallBack) p1, (Context) p2, (AlertDialogHost) p3, view);
                return;
        }
    }
}

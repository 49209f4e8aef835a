/*
 * Zero-argument supplier whose result depends on kind: kind 0 returns the stored Context itself,
 * and any other kind returns ZDPushNotificationPresenter's notification-permission check for that
 * context.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.zdapp.push.ZDPushNotificationPresenter;

import kotlin.jvm.functions.Function0;

public final class PushPresenterProvider implements Function0 {
    public final int kind;
    public final Context context;

    public PushPresenterProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        switch (i) {
            case 0:
                return context;
            default:
                return ZDPushNotificationPresenter.hasNotificationPermission(context);
        }
    }
}

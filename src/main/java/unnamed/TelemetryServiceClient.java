/*
 * Client for a telemetry service reached through a binder. Most overrides return fixed values: the
 * service descriptor, the start action, a feature list, an empty Bundle, a constant int and true.
 * l turns the raw binder into a ServiceBinder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a {
    public final TelemetryOptions clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, UserInfoHolder userInfoHolder,
                                  TelemetryOptions options, ConnectionCallbacksAdapter callbacks, ConnectionCallbacksAdapter failedListener) {
        // 270 and the trailing 0 go to the superclass constructor as given; the options are kept
        // for o.
        super(context, looper, 270, userInfoHolder, callbacks, failedListener, 0);
        this.clientSettings = options;
    }

    @Override
    public final int g() {
        return 203400000;
    }

    @Override
    public final IInterface l(IBinder iBinder) {
        // A null binder yields null. A local interface that is already a ServiceBinder is reused;
        // otherwise the binder is wrapped in a new ServiceBinder under the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (iInterfaceQueryLocalInterface instanceof ServiceBinder) {
            return (ServiceBinder) iInterfaceQueryLocalInterface;
        }
        return new ServiceBinder(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final boolean s() {
        return true;
    }

    @Override
    public final ApiFeature[] n() {
        return StateFlowFactory.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle o() {
        // This only null-checks the options; the Bundle returned is always empty.
        this.clientSettings.getClass();
        return new Bundle();
    }

    @Override
    public final String q() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}

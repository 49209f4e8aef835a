/*
 * Stand-in for the sign-in kit's settings object built from the app context (an outside sign-in service that no registry
 * serves), as RemoteService.get() builds it for the kit's bound-service client provider (RemoteServiceBinding's settings).
 * Plain stand-in, the one constructor the call uses: it keeps the context.
 */
package unnamed;

import android.content.Context;

public class SsoKitSettings {
    public final Context context;

    public SsoKitSettings(Context context) {
        this.context = context;
    }
}

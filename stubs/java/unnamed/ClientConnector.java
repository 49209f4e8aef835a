/*
 * Stand-in for the SSO kit's client connector (an outside sign-in service that no registry serves): what its client
 * factory builds from the bound service client, the client options and the app context (AccountSsoClient,
 * TaggedHolder3's create()). Plain stand-in, called members only: it keeps the three.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ClientConnector {
    public final BaseGmsClient<?> client;
    public final ServiceOptions options;
    public final Context context;

    public ClientConnector(BaseGmsClient<?> client, ServiceOptions options, Context context) {
        this.client = client;
        this.options = options;
        this.context = context;
    }
}

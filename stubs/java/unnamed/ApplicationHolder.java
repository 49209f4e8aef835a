/*
 * Stand-in for the SSO kit's application holder (an outside sign-in service that no registry serves): the source its
 * client factory reads the app context from (AccountSsoClient, TaggedHolder3's create()). Plain stand-in, called
 * members only: it holds the context.
 */
package unnamed;

import android.content.Context;

public class ApplicationHolder {
    public final Context context;

    public ApplicationHolder(Context context) {
        this.context = context;
    }
}

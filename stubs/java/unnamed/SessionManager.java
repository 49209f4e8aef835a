/*
 * Stand-in for the Apptics analytics SDK's session manager (an outside analytics service that no registry
 * serves). Plain stand-in: only the members the tree calls (DependencyFactory builds it; the user-consent flow
 * updates it). It keeps the user record the app's session runs under; the SDK's own upload parts it was built
 * with are kept as given and not driven from here.
 */
package unnamed;

import android.content.Context;

public final class SessionManager {
    public final Context appContext;
    public final Object suspendingTask;
    public final Object sender;
    public final Object events;
    public final Object sessionController;
    public final Object urlConfig;

    /** The user record the session runs under; null before the first update. */
    public volatile Object currentUser;

    public SessionManager(Context appContext, Object suspendingTask, Object sender, Object events,
                          Object sessionController, Object urlConfig) {
        this.appContext = appContext;
        this.suspendingTask = suspendingTask;
        this.sender = sender;
        this.events = events;
        this.sessionController = sessionController;
        this.urlConfig = urlConfig;
    }

    /** The session now runs under this user record. */
    public void update(Object userRecord) {
        currentUser = userRecord;
    }
}

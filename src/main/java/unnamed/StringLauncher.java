/*
 * Launches a coroutine on the shared dispatcher that runs StringSuspendBlock with the url; a null
 * url throws NullPointerException before that.
 */
package unnamed;

import java.util.Objects;

public interface StringLauncher {
    static void launch(StringLauncher requestLauncher, String url) {
        Objects.requireNonNull(url);
        DefaultDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        ComposeUtils.launch(CoroutineScopes.create(CoroutineDispatchers.shared), null, null, new StringSuspendBlock(url, null, 1), 3);
    }
}

package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The R8-merged MessengerIpcClient's role that nothing reaches, moved from it unchanged
 * (`this.` -> `self.`): play-services-cloud-messaging's IPC client singleton (served, as the obfuscated
 * com.google.android.gms.cloudmessaging.zzv behind Rpc), with its static instance, which only getInstance reads. It
 * names RequestQueue2, IpcRequest and AppUpdateManager2, stated nowhere.
 */
public final class MessengerIpcClientRoles {
    public static MessengerIpcClient instance;

    /**
     * Synchronized so that only one instance is built. It holds the application context, a
     * one-thread scheduled executor and the first request queue.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            ScheduledExecutorService service = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new com.google.android.gms.common.util.concurrent.NamedThreadFactory("MessengerIpcClient")));
            MessengerIpcClient client = new MessengerIpcClient();
            client.tertiary = new RequestQueue2(client);
            client.index = 1;
            client.secondary = service;
            client.primary = context.getApplicationContext();
            instance = client;
        }
        return instance;
    }

    /**
     * Synchronized so that replacing the queue and enqueueing happen together. If the current
     * queue refuses the request, a fresh queue takes its place and receives it.
     */
    public static synchronized AppUpdateManager2 enqueue(MessengerIpcClient self, IpcRequest request) {
        // 3 is Log.DEBUG, so the message is built only when debug logging is on.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            // Capacity 9 matches the length of "Queueing ".
            StringBuilder sb = new StringBuilder(valueOf.length() + 9);
            sb.append("Queueing ").append(valueOf);
            Log.d("MessengerIpcClient", sb.toString());
        }
        if (!((RequestQueue2) self.tertiary).tryEnqueue(request)) {
            self.tertiary = new RequestQueue2(self);
            ((RequestQueue2) self.tertiary).tryEnqueue(request);
        }
        return request.completion.task;
    }
}

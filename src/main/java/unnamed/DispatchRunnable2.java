/*
 * Runnable that holds three objects and a kind code and, on run, casts them to the types that kind
 * expects and performs one deferred action. Kinds 0 to 5 start a floating text action mode,
 * deliver a Retrofit result or error, schedule a transport event, end a fragment view transition,
 * or dispatch shared-element callbacks; any other kind loads an emoji font provider. A mismatch
 * between the constructor arguments and the kind only surfaces as a ClassCastException inside run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 3 task, with the registry, the transport target and the event stored as first,
     * second and third.
     */
    public DispatchRunnable2(ExecutorContext backendRegistry, TransportTarget transportContext, MultiProvider batchCollector, EventRecord eventInternal) {
        kind = 3;
        this.first = backendRegistry;
        this.second = transportContext;
        third = eventInternal;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ActionModeCallback2 callback = (ActionModeCallback2) this.first;
                    ToolbarCallback wrapped = (ToolbarCallback) this.second;
                    TextToolbarHost toolbar = (TextToolbarHost) third;
                    // Mode type 1 requests a floating action mode. The result is kept on the
                    // callback either way, and when the view returns null the toolbar is closed
                    // instead of being left open.
                    if ((callback.actionMode = callback.view.startActionMode(new ActionModeCallbackWrapper(wrapped), 1)) == null) {
                        toolbar.close();
                    }
                    return;
                }
            case 1:
                {
                    // Retrofit's callback-executor call: first is the call, second its callback.
                    retrofit2.Call call = (retrofit2.Call) this.first;
                    retrofit2.Callback connection = (retrofit2.Callback) this.second;
                    retrofit2.Response response = (retrofit2.Response) third;
                    // A call that was cancelled before delivery is reported to the callback as a
                    // failure with an IOException "Canceled" rather than receiving the response.
                    if (call.isCanceled()) {
                        connection.onFailure(call, new IOException("Canceled"));
                    } else {
                        connection.onResponse(call, response);
                    }
                    return;
                }
            case 2:
                {
                    retrofit2.Callback connection = (retrofit2.Callback) this.second;
                    Throwable error = (Throwable) third;
                    // Kind 2 forwards the stored error to the callback as a failure of the stored
                    // call.
                    connection.onFailure((retrofit2.Call) this.first, error);
                    return;
                }
            case 3:
                {
                    ExecutorContext backends = (ExecutorContext) this.first;
                    TransportTarget transportContext = (TransportTarget) this.second;
                    String backendName = transportContext.backendName;
                    EventRecord event = (EventRecord) third;
                    Logger logger = ExecutorContext.LOGGER;
                    try {
                        // The backend is looked up by the target's name; an unknown name is only
                        // logged, and the event goes no further.
                        TransportBackend backend = backends.scheduler.get(backendName);
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            new IllegalArgumentException(message);
                        } else {
                            // A backend that is found decorates the event first, and the
                            // scheduling itself is handed to fallbackPolicy as a ScheduleTask
                            // whose last argument is 0.
                            EventRecord decorated = ((DefaultTransportBackend) backend).decorate(event);
                            backends.fallbackPolicy.execute(new ScheduleTask(backends, transportContext, decorated, 0));
                        }
                    } catch (Exception e) {
                        // Any exception from lookup, decoration or the hand-off to the executor is
                        // logged and not rethrown.
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
            case 4:
                {
                    ViewGroup container = (ViewGroup) this.first;
                    View view = (View) this.second;
                    androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) third;
                    // The container ends the view's transition before the third object is passed
                    // on through its own fields.
                    container.endViewTransition(view);
                    animationInfo.c.a.c(animationInfo);
                    return;
                }
            case 5:
                {
                    androidx.fragment.app.f0 inOperation = (androidx.fragment.app.f0) this.first;
                    androidx.fragment.app.f0 outOperation = (androidx.fragment.app.f0) this.second;
                    androidx.fragment.app.g opState = (androidx.fragment.app.g) third;
                    // Calls SharedElementCallbacks.dispatch with fields of both operations and of
                    // the state object, passing false as the last argument.
                    SharedElementCallbacks.dispatch(inOperation.c, outOperation.c, opState.o, opState.n, false);
                    return;
                }
            default:
                {
                    PolymorphicDelegate loader = (PolymorphicDelegate) this.first;
                    StateFlowFactory listener = (StateFlowFactory) this.second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                    try {
                        // In the default branch, the first object's delegate serves as the Context
                        // for EmojiProviders.create; a null provider becomes a RuntimeException,
                        // which the catch below handles.
                        FontProviderConfig provider = EmojiProviders.create((Context) loader.delegate);
                        if (provider == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontLoader fontLoader = (FontLoader) provider.loader;
                        // The executor is stored on the loader under the loader's lock before load
                        // is called.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = executor;
                        }
                        provider.loader.load(new LoadCallback(listener, executor));
                    } catch (Throwable e) {
                        listener.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
        }
    }
}

/*
 * Tracks callbacks for one parent dispatcher in a shared HandlerQueue. Handler requests are
 * registered at the front of the queue, queued tasks are registered once each with a priority, and
 * beginDispatch records the current handler and task in the queue. Two sets deduplicate
 * registrations, so repeating a call with the same object does nothing.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class EventDispatcher {
    public final CallbackDispatcher parent;
    public final HandlerQueue queue;
    public final LinkedHashSet handlers;
    public final LinkedHashSet dispatched;

    public EventDispatcher(CallbackDispatcher callbackDispatcher) {
        this.parent = callbackDispatcher;
        this.queue = new HandlerQueue();
        new LinkedHashSet();
        this.handlers = new LinkedHashSet();
        this.dispatched = new LinkedHashSet();
    }

    /**
     * Only the first registration of a request goes further. An unowned request is pushed to the
     * queue front, claimed by this dispatcher and announced through onHandlersChanged, while an
     * already owned one is reported through ErrorReporter5.fail.
     */
    public static void registerHandler(EventDispatcher eventDispatcher, GroupedRequest groupedRequest) {
        if (eventDispatcher.handlers.add(groupedRequest)) {
            HandlerQueue handlerQueue = eventDispatcher.queue;
            if (groupedRequest.owner == null) {
                handlerQueue.handlers.addFirst(groupedRequest);
                groupedRequest.owner = eventDispatcher;
                handlerQueue.onHandlersChanged();
                return;
            }
            ErrorReporter5.fail("Handler '", groupedRequest, "' is already registered with a dispatcher");
        }
    }

    public final void dispatch(QueuedTask queuedTask) {
        if (this.dispatched.add(queuedTask)) {
            // Plain dispatch always registers with priority -1.
            this.queue.register(this, queuedTask, -1);
        }
    }

    public final void dispatchWithPriority(OnBackPressedCallbackImpl onBackPressedCallbackImpl, int n) {
        // Only priorities 0 and 1 are accepted; any other value is reported and nothing is
        // registered.
        if (n != 1 && n != 0) {
            ErrorReporter2.fail(TextUtils2.appendIntToString(n, "Unsupported priority value: "));
            return;
        }
        if (this.dispatched.add(onBackPressedCallbackImpl)) {
            this.queue.register(this, onBackPressedCallbackImpl, n);
        }
    }

    public final void beginDispatch(QueuedTask queuedTask, RequestGroup requestGroup) {
        HandlerQueue handlerQueue = this.queue;
        // Does nothing unless the queue sits at priority 0. Setting it to -1 below means a second
        // call returns here until something resets it.
        if (handlerQueue.activePriority != 0) return;
        GroupedRequest groupedRequest = handlerQueue.findHandler(-1);
        handlerQueue.current = groupedRequest;
        handlerQueue.activePriority = -1;
        handlerQueue.activeTask = queuedTask;
        // Without a request group the state is still recorded, but no handler is told and no event
        // is emitted.
        if (requestGroup == null) return;
        if (groupedRequest != null) {
            groupedRequest.onRemove(requestGroup);
        }
        EventFlow eventFlow = handlerQueue.events;
        RequestGroupEvent requestGroupEvent = new RequestGroupEvent(requestGroup);
        eventFlow.updateState(null, requestGroupEvent);
    }
}

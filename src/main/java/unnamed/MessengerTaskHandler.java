/*
 * A task continuation that passes the incoming task through unchanged unless its result Bundle has
 * the "google.messenger" key. In that case it sends the stored request Bundle through the stored
 * holder and returns a new ResultTask. That task is fed by a listener on the send task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

public final class MessengerTaskHandler
implements LayoutMeasurer {
    public final Object holder;
    public final Object request;

    public MessengerTaskHandler(Object object, Object object2) {
        this.holder = object;
        this.request = object2;
    }

    @Override
    public Object then(Task task) {
        // Both fields are stored as Object and cast here, so a holder that is not a UserInfoHolder
        // fails with ClassCastException on the first then.
        UserInfoHolder userInfoHolder = (UserInfoHolder)this.holder;
        Bundle bundle = (Bundle)this.request;
        // When task.j() is false the original task is returned as is, and the result is never
        // read.
        if (!task.j()) {
            return task;
        }
        Bundle result = (Bundle)task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            ResultTask sent = userInfoHolder.send(bundle);
            TaskExecutors executor = TaskExecutors.IMMEDIATE;
            DispatchHelper dispatchHelper = DispatchHelper.KIND_FIFTEEN;
            ResultTask continuation = new ResultTask();
            ContinuationListener listener = new ContinuationListener(executor, dispatchHelper, continuation);
            // The listener is queued before flushIfComplete runs on the sent task. The returned
            // continuation is the task that the listener was built with.
            sent.listenerQueue.add(listener);
            sent.flushIfComplete();
            return continuation;
        }
        return task;
    }
}

package unnamed;

import android.os.Looper;
import androidx.lifecycle.LiveData;

public class MutableLiveData extends LiveData {
    public MutableLiveData(Object value) {
        super(value);
    }

    public MutableLiveData() {

    }

    /**
     * Sets the value and dispatches it.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @Override
    public void setValue(Object value) {
        assertMainThread("setValue");
        // The version grows on every set, even when the new value equals the old one.
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }

    /**
     * Posts a task to a main thread to set the given value. So if you have a following code
     * executed in the main thread:
     * <pre class="prettyprint">
     * liveData.postValue("a");
     * liveData.setValue("b");
     * </pre>
     * The value "b" would be set at first and later the main thread would override
     * it with
     * the value "a".
     * <p>
     * If you called this method multiple times before a main thread executed
     * a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     */
    public final void postValue(Object value) {
        boolean postTask;
        synchronized (mDataLock) {
            // Only the first post after a dispatch schedules a task. Later posts just replace
            // mPendingData, so the task delivers the newest value.
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }

        if (!postTask) {
            return;
        }
        HandlerTaskExecutor executor = AppSingleton.getInstance().mDelegate;
        // Lazily create the main thread handler
        if (executor.mMainHandler == null) {
            // Double-checked under mLock, so concurrent first posts create only one main-thread
            // handler.
            synchronized (executor.mLock) {
                if (executor.mMainHandler == null) {
                    executor.mMainHandler = HandlerTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        // The runnable runs later on the main looper, after any setValue calls already in progress
        // there.
        executor.mMainHandler.post(mPostRunnable);
    }
}

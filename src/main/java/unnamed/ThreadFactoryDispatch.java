/*
 * A thread factory whose kind, fixed at construction, picks between a named thread that lowers its
 * own priority and a FontThread wrapping the runnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryDispatch implements ThreadFactory {
    public final int kind;

    public ThreadFactoryDispatch(int i) {
        this.kind = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // Glide's active-resources thread: the runnable runs at background priority.
                return new Thread(() -> {
                    // The priority is set inside the new thread, because the one-argument
                    // setThreadPriority applies to the calling thread.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    runnable.run();
                }, "glide-active-resources");
            default:
                return new FontThread(runnable);
        }
    }
}

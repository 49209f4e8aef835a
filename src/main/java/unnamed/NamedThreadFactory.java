/*
 * Wraps another ThreadFactory and adjusts each thread it creates. A thread can get a name built
 * from a format and a shared counter, a daemon setting and a priority. A null format, daemon or
 * priority leaves the backing factory's choice in place.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory backingThreadFactory;
    public final AtomicLong count;
    public final Boolean daemon;
    public final String nameFormat;
    public final Integer priority;

    public NamedThreadFactory(ThreadFactory backingThreadFactory, String nameFormat, AtomicLong count, Boolean daemon, Integer priority) {
        this.backingThreadFactory = backingThreadFactory;
        this.nameFormat = nameFormat;
        this.count = count;
        this.daemon = daemon;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.backingThreadFactory.newThread(runnable);
        // A backing factory that returns null fails here with NullPointerException.
        Objects.requireNonNull(newThread);
        Thread thread = newThread;
        String format = this.nameFormat;
        if (format != null) {
            AtomicLong counter = this.count;
            Objects.requireNonNull(counter);
            // The counter advances only when a format is set. With format worker-%d and count at
            // 0, the first thread is worker-0 and the next worker-1; factories that share the
            // AtomicLong share the sequence.
            Object[] args = {Long.valueOf(counter.getAndIncrement())};
            newThread.setName(String.format(Locale.ROOT, format, args));
        }
        Boolean isDaemon = this.daemon;
        if (isDaemon != null) {
            newThread.setDaemon(isDaemon.booleanValue());
        }
        Integer threadPriority = this.priority;
        if (threadPriority != null) {
            newThread.setPriority(threadPriority.intValue());
        }
        return thread;
    }
}

/*
 * Keeps a boolean in a volatile int, with 0 meaning false, so it can be read and written directly
 * or updated atomically through the shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag
{
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicFlag.class, "_value");

    private volatile int _value = 0;

    public final boolean get()
    {
        return _value != 0;
    }

    public final void set(final boolean z)
    {
        _value = z ? 1 : 0;
    }

    @Override
    public final String toString()
    {
        return String.valueOf(get());
    }
}

/*
 * Performs field updates on i2 futures and g2 nodes through field offsets that sun.misc.Unsafe
 * resolves once at class load. Methods b, c and a pass the Unsafe, the future and one stored
 * offset to d2.a, b2.a and c2.a. Methods f and g write a node's fields directly. Methods e and d
 * swap a sentinel into waiters or listeners and return the previous value.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

// Compare-and-swap via sun.misc.Unsafe field offsets.
public final class f2 extends l1 {
    /**
     * Offset of i2.waiters, used by c and through it by e.
     */
    public static final long c;
    /**
     * Offset of i2.listeners, used by a and through it by d.
     */
    public static final long b;
    /**
     * Offset of i2.value, used by b.
     */
    public static final long d;
    /**
     * Offset of g2 field a, which g sets to a thread.
     */
    public static final long e;
    /**
     * Offset of g2 field b, which f sets to the next node.
     */
    public static final long f;
    public static final Unsafe a;

    public f2() {
    }

    @Override
    public final boolean b(i2 future, Object expect, Object update) {
        return d2.a(a, future, d, expect, update);
    }

    @Override
    public final boolean c(i2 future, g2 expect, g2 update) {
        return b2.a(a, future, c, expect, update);
    }

    @Override
    public final boolean a(i2 future, r1 expect, r1 update) {
        return c2.a(a, future, b, expect, update);
    }

    @Override
    public final void f(g2 waiter, g2 next) {
        a.putObject(waiter, f, next);
    }

    @Override
    public final void g(g2 waiter, Thread thread) {
        a.putObject(waiter, e, thread);
    }

    @Override
    public final g2 e(i2 future) {
        g2 oldValue;
        do {
            // Re-reads each pass. The loop stops without writing when the field already holds
            // g2.c; otherwise it retries until c succeeds with the value just read.
            oldValue = future.waiters;
        } while (g2.c != oldValue && !c(future, oldValue, g2.c));
        return oldValue;
    }

    @Override
    public final r1 d(i2 future) {
        r1 oldValue;
        do {
            oldValue = future.listeners;
        } while (r1.d != oldValue && !a(future, oldValue, r1.d));
        return oldValue;
    }

    static {
        // The work is done in locals copied to the finals once at the end, so every path,
        // including the break below, assigns each static exactly once.
        long waitersOffset = 0L;
        long listenersOffset = 0L;
        long valueOffset = 0L;
        long waiterThreadOffset = 0L;
        long waiterNextOffset = 0L;
        Unsafe loaded = null;
        init:
        {
            Unsafe unsafe;
            try {
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    // If getUnsafe throws SecurityException, the fallback runs an e2 action in
                    // doPrivileged and casts its result to Unsafe.
                    unsafe = (Unsafe) AccessController.doPrivileged(new e2());
                } catch (PrivilegedActionException privilegedFailure) {
                    zz0.p("Could not initialize intrinsics", privilegedFailure.getCause());
                    // After zz0.p, the code leaves the block with every offset 0 and a null.
                    break init;
                }
            }

            try {
                waitersOffset = unsafe.objectFieldOffset(i2.class.getDeclaredField("waiters"));
                listenersOffset = unsafe.objectFieldOffset(i2.class.getDeclaredField("listeners"));
                valueOffset = unsafe.objectFieldOffset(i2.class.getDeclaredField("value"));
                waiterThreadOffset = unsafe.objectFieldOffset(g2.class.getDeclaredField("a"));
                waiterNextOffset = unsafe.objectFieldOffset(g2.class.getDeclaredField("b"));
                // a is set only after all five lookups succeed. A missing field skips this line,
                // so a stays null while earlier offsets keep their values.
                loaded = unsafe;
            } catch (NoSuchFieldException e3) {
                zz0.r(e3);
            }
        }
        c = waitersOffset;
        b = listenersOffset;
        d = valueOffset;
        e = waiterThreadOffset;
        f = waiterNextOffset;
        a = loaded;
    }
}

/*
 * Every instance equals every other SingletonKey2, and all share one hash built from the class
 * object, so any instance works as the same key.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey2 implements Defaults2 {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey2;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey2.class});
    }
}

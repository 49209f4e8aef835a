/*
 * A stateless key: every instance equals every other, and all share one hash code computed from
 * the class object on each call.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements Defaults2 {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}

/*
 * Supplies default scroll and fling hooks that consume nothing. Every method returns zero or a
 * PackedVelocity of zero, so an implementer overrides only the phases it needs.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollFlingHandler {
    default long onPostScroll_DzOQY0M(long first, long second, int kind) {
        return 0L;
    }

    default Object onPostFling_RZ2iAVY(long first, long second, Continuation continuation) {
        return new PackedVelocity(0L);
    }

    default long onPreScroll_OzD1aCk(long value, int kind) {
        return 0L;
    }

    default Object onPreFling_QWom1Mo(long value, Continuation continuation) {
        return new PackedVelocity(0L);
    }
}

/*
 * Future completed by a single value write, where the first setter wins.
 */
package unnamed;

public final class SettableFuture
extends AbstractFutureBase {
    @Override
    public final boolean setException(Throwable throwable) {
        throw null;
    }

    public final boolean trySetValue(Object value) {
        // A null result is stored as a sentinel so it stays distinct from the unset state.
        Object stored = value == null ? AbstractFutureBase.NULL_VALUE : value;
        // The compare-and-set succeeds only from the unset state, so a second call returns false
        // and leaves the first value in place.
        if (!AbstractFutureBase.ATOMIC_HELPER.casValue(this, null, stored)) return false;
        AbstractFutureBase.complete(this);
        return true;
    }
}

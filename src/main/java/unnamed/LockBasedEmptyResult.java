/*
 * Lazy result whose fetch ignores its flag and returns a new wrapper of an empty list with false
 * each time. The storage manager and function are only handed to the base class.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class LockBasedEmptyResult extends LazyResultBase {
    public LockBasedEmptyResult(LockBasedStorageManager lockBasedStorageManager, Function0 function0) {
        super(lockBasedStorageManager, function0);
    }

    @Override
    public final TypedWrapper fetch(boolean z) {
        return new TypedWrapper(EmptyList.INSTANCE, false, 2);
    }
}

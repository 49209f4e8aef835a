/*
 * Singleton Kotlin built-ins whose module is created once, in the static initializer, on a
 * lock-based storage manager. Its platform filter accepts every declaration.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class FallbackBuiltIns extends KotlinBuiltIns {
    public static final FallbackBuiltIns fallback;

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
        // The module is created before the instance is published in fallback, so readers of
        // fallback never see it without a module.
        builtIns.createBuiltInsModule(true);
        fallback = builtIns;
    }

    @Override
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public FallbackBuiltIns(LockBasedStorageManager manager) {
        super(manager);
    }
}

/*
 * Property delegate that builds one ForwardingDataSource on the first read and returns that same
 * object on every later read. It uses double-checked locking on lock with the volatile
 * cachedStore. On the first read it takes the receiver's application context and asks
 * produceMigrations for a migration list. It then combines a CacheStore-backed FileStorage, one
 * DbSuspendTask wrapping those migrations, a LazySharingStrategy and the scope into a
 * DataTransform, which it wraps twice in ForwardingDataSource.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class DataStoreDelegate implements ReadOnlyProperty {

    public final String fileName;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;
    /**
     * Stays null until the first getValue. It is volatile so that a thread on the unlocked fast
     * path sees a fully built store.
     */
    public volatile ForwardingDataSource cachedStore;

    public DataStoreDelegate(String fileName, Function1 produceMigrations, CoroutineScope scope) {
        this.fileName = fileName;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        Context context = (Context) thisRef;
        // Both getClass calls fail fast with NullPointerException on a null receiver or property.
        context.getClass();
        property.getClass();

        ForwardingDataSource cached = cachedStore;
        if (cached != null) return cached;

        ForwardingDataSource result;
        synchronized (lock) {
            // Checked again under the lock, because another thread may have built the store
            // between the fast-path read and taking the lock.
            if (cachedStore == null) {
                Context applicationContext = context.getApplicationContext();
                List migrations = (List) produceMigrations.invoke(applicationContext);
                CoroutineScope scope = this.scope;

                // The corruption handler gets the application context and this delegate, and
                // reaches the file layer through FileProducer.
                MultiActionLambda corruptionHandler = new MultiActionLambda(3, applicationContext, this);
                migrations.getClass();

                CacheStore serializer = CacheStore.INSTANCE;
                FileProducer uriMover = new FileProducer(corruptionHandler, 16);
                FileStorage migrationHandler = new FileStorage(serializer, uriMover);

                LazySharingStrategy sharingStrategy = new LazySharingStrategy(5);

                DbSuspendTask migration = new DbSuspendTask(migrations, null, 1);
                List migrationsList = ArrayUtils.singletonListOf(migration);

                DataTransform delegate = new DataTransform(migrationHandler, migrationsList, sharingStrategy, scope);
                ForwardingDataSource store = new ForwardingDataSource(delegate);

                // Assigned only inside the lock and only once, so every caller gets the same
                // instance.
                cachedStore = new ForwardingDataSource(store);
            }
            result = cachedStore;
        }
        return result;
    }
}

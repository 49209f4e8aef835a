package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

/**
 * The main dispatcher is built once, when this class first loads.
 */
public abstract class MainDispatcherHolder2 {
    public static final IoContext mainDispatcher;

    static {
        int i = SystemProps.value;
        Object factory = null;
        String property = null;
        // If reading the property throws SecurityException, the property stays null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        // A failure while building the factory list is rethrown as ServiceConfigurationError.
        try {
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator it = ((Iterable) SequencesKt.b0(IteratorSequences.asSequence(iterator))).iterator();
        // The first factory found is the one used.
        if (it.hasNext()) {
            factory = it.next();
            if (it.hasNext()) {
                ((AndroidDispatcherFactory) factory).getClass();
                do {
                    ((AndroidDispatcherFactory) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        // With no factory, initialization fails with the missing-module message.
        if ((AndroidDispatcherFactory) factory == null) {
            Preconditions.illegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
        // The dispatcher posts to the main looper. Without a looper, class initialization fails.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null) {
            mainDispatcher = new IoContext(LooperHandlers.createAsync(mainLooper));
        } else {
            Preconditions.illegalState("The main looper is not available");
            throw null;
        }
    }
}

package unnamed;

/**
 * The main dispatcher is built once, when this class first loads.
 */
public abstract class MainDispatcherHolder2 {
    public static final kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher;

    static {
        // kotlinx-coroutines' own loader finds the Android main dispatcher (posting to the main looper).
        mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    }
}

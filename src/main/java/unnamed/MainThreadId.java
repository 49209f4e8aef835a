package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
    // -1 when the main looper's thread could not be read
    public static final long mainThreadId;

    static {
        long id = -1L;
        // If the main thread cannot be read, the value stays at -1 and class loading does not
        // fail.
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception ignored) {
        }
        mainThreadId = id;
    }
}

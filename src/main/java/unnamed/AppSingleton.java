/*
 * Lazily creates one shared AppSingleton, which owns a ThreadDispatcher, using double-checked
 * locking on the volatile instance field.
 */
package unnamed;

public final class AppSingleton extends StringResourcesKt {
    public static volatile AppSingleton instance;
    public static final AppOptions DEFAULT_OPTIONS = new AppOptions(0);
    public final ThreadDispatcher cache;

    public static AppSingleton getInstance() {
        if ((AppSingleton.instance) != null) {
            return AppSingleton.instance;
        }
        
        synchronized (AppSingleton.class) {
            // Checked again under the lock so that two threads that both saw null create only one
            // instance.
            if (AppSingleton.instance == null) {
                AppSingleton.instance = new AppSingleton();
            }
        }
        
        return AppSingleton.instance;
    }

    public AppSingleton() {
        this.cache = new ThreadDispatcher();
    }
}

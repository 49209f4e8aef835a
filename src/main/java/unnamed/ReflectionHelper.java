/*
 * Static holders: an initialized flag starting false, a cached Method starting null, and an API
 * level 27 check made at class load.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionHelper {
    public static boolean initialized = false;
    public static Method cachedMethod = null;
    
    public static final boolean SDK_AT_LEAST_27 = Build.VERSION.SDK_INT >= 27;
}

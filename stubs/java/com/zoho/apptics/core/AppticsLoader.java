/*
 * Stand-in for the Apptics SDK's module loader (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. Modules are optional parts of the SDK named by class: a module
 * whose class is in the build is loaded (its Kotlin object, or a new instance) into AppticsModule.modules; one
 * that the build lacks is skipped with a log line.
 */
package com.zoho.apptics.core;

import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class AppticsLoader {
    private static final String TAG = "AppticsLoader";

    /**
     * When true, the app starts the modules at once only while the stored data center is the current one.
     */
    public static volatile boolean verifyDataCenter;

    private AppticsLoader() {
    }

    /**
     * Loads the module of the given class name; returns whether it is now among AppticsModule.modules.
     */
    public static boolean loadModule(String className) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "Module " + className + " is not in this build; skipped.");
            return false;
        }
        if (!AppticsModule.class.isAssignableFrom(type)) {
            Log.w(TAG, className + " is no Apptics module; skipped.");
            return false;
        }
        AppticsModule module;
        try {
            module = (AppticsModule) instanceOf(type);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "Module " + className + " could not be created: " + e);
            return false;
        }
        AppticsModule.register(module);
        return true;
    }

    private static Object instanceOf(Class<?> type) throws ReflectiveOperationException {
        try {
            Field field = type.getDeclaredField("INSTANCE");
            if (Modifier.isStatic(field.getModifiers())) {
                return field.get(null);
            }
        } catch (NoSuchFieldException ignored) {
            // Not a Kotlin object: a new instance is made below.
        }
        return type.getDeclaredConstructor().newInstance();
    }
}

/*
 * Stand-in for the Apptics SDK's module base class (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. A module is one part of the SDK (analytics, crash tracker,
 * feedback ...); AppticsLoader fills the list of modules, and the app initializes each one.
 */
package com.zoho.apptics.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ModuleType;

public abstract class AppticsModule {
    /**
     * Whether the SDK may run at all; while false, initialize() leaves every module untouched.
     */
    public static volatile boolean enabled;

    /**
     * The modules loaded so far, in the order they were loaded.
     */
    public static final List<AppticsModule> modules = new CopyOnWriteArrayList<>();

    /**
     * When the app's session with the SDK began (epoch millis): the moment the first module started; 0 before.
     */
    public static volatile long sessionStartTime;

    private boolean initialized;

    /**
     * The module's own start-up work; runs once, from initialize().
     */
    protected abstract void onInitialize();

    /**
     * Which part of the SDK this module is (analytics, crash tracker, in-app feedback, in-app update ...).
     */
    public abstract ModuleType getModuleType();

    /**
     * The module's own preferences (one file per module class); the application must be set first.
     */
    protected final android.content.SharedPreferences getModulePreferences() {
        AppticsCore.preferences();
        return AppticsCore.application.getSharedPreferences("apptics_" + getClass().getName(),
                android.content.Context.MODE_PRIVATE);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * Starts the module once the SDK is enabled; later calls do nothing. After the first module starts, the
     * data center it started under is stored as the base one (see AppticsCore.rememberDataCenter()).
     */
    public final synchronized void initialize() {
        if (!enabled || initialized) {
            return;
        }
        synchronized (AppticsModule.class) {
            if (sessionStartTime == 0) {
                sessionStartTime = System.currentTimeMillis();
            }
        }
        onInitialize();
        initialized = true;
        AppticsCore.rememberDataCenter();
    }

    /**
     * Adds a module to the list unless a module of the same class is there already.
     */
    static synchronized void register(AppticsModule module) {
        for (AppticsModule loaded : modules) {
            if (loaded.getClass() == module.getClass()) {
                return;
            }
        }
        modules.add(module);
    }
}

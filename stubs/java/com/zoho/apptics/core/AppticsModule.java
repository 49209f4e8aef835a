/*
 * Stand-in for the Apptics SDK's module base class (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. A module is one part of the SDK (analytics, crash tracker,
 * feedback ...); AppticsLoader fills the list of modules, and the app initializes each one.
 */
package com.zoho.apptics.core;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.LinkedHashSet;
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

    /**
     * The device's battery level in percent, as crash and ANR reports record it: kept current by a receiver of the
     * system's battery broadcasts from the moment the first module starts; -1 before that or when unknown.
     */
    public static volatile int batteryStatus = -1;

    /**
     * The value that names the app's current session with the SDK, as the stats worker stores it when it runs
     * before the SDK has started; null until then.
     */
    public static volatile String sessionValue;

    /**
     * The loaded modules again, as a set (filled by register with the list); the shake dialog code only reads it.
     */
    public static final LinkedHashSet<AppticsModule> moduleSet = new LinkedHashSet<>();

    /**
     * The theme the SDK builds its dialogs with (the shake-to-feedback alert): 0, so the dialog takes the
     * activity theme's own alert-dialog theme.
     */
    public static volatile int dialogTheme = 0;

    private static BroadcastReceiver batteryReceiver;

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
     * Starts the module once the SDK is enabled; later calls do nothing. The SDK's modules share the application
     * as their context (AppServices.appContext). After the first module starts, the data center it started under is
     * stored as the base one (see AppticsCore.rememberDataCenter()).
     */
    public final synchronized void initialize() {
        if (!enabled || initialized) {
            return;
        }
        synchronized (AppticsModule.class) {
            if (sessionStartTime == 0) {
                sessionStartTime = System.currentTimeMillis();
            }
            watchBattery();
            if (AppticsCore.application != null) {
                unnamed.ActivityTracker.instance.register(AppticsCore.application);
                unnamed.AppServices.setAppContext(AppticsCore.application);
            }
        }
        onInitialize();
        initialized = true;
        AppticsCore.rememberDataCenter();
    }

    /**
     * Registers, once, the receiver that keeps batteryStatus current (the battery broadcast is sticky, so the
     * current level is known at once); nothing happens before the application is set.
     */
    private static void watchBattery() {
        Application app = AppticsCore.application;
        if (app == null || batteryReceiver != null) {
            return;
        }
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                batteryStatus = batteryLevel(intent);
            }
        };
        Intent current = app.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (current != null) {
            batteryStatus = batteryLevel(current);
        }
    }

    private static int batteryLevel(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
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
        moduleSet.add(module);
    }
}

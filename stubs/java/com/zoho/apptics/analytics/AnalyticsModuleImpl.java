/*
 * Stand-in for the Apptics SDK's analytics module (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: the module the app loads by name (AppticsLoader.loadModule), one shared instance (INSTANCE,
 * as a Kotlin object's). Its events are those AppticsEvents keeps.
 */
package com.zoho.apptics.analytics;

import android.util.Log;

import com.zoho.apptics.core.AppticsModule;

import unnamed.ModuleType;
import unnamed.ScreenEvent;

public final class AnalyticsModuleImpl extends AppticsModule {
    public static final AnalyticsModuleImpl INSTANCE = new AnalyticsModuleImpl();

    private AnalyticsModuleImpl() {
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.ANALYTICS;
    }

    /**
     * The session the events belong to starts with the first module (AppticsModule.sessionStartTime).
     */
    @Override
    protected void onInitialize() {
        Log.d("Apptics", "analytics started; session since " + sessionStartTime);
    }

    /**
     * One closed screen visit from the tree's ScreenTracker (called by its R8 name h); the stand-in uploads
     * nothing and logs the visit.
     */
    public void h(ScreenEvent screenEvent) {
        Log.d("Apptics", "screen " + screenEvent.screenName + " shown " + (screenEvent.endTime - screenEvent.startTime) + " ms");
    }
}

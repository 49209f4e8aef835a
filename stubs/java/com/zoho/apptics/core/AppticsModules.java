/*
 * Stand-in for the Apptics SDK's AppticsModules (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: the entry point the app's Apptics controller sets the tracking choice through, the
 * application context the SDK works with, and the SDK's shared objects. The tracking choice is stored as its
 * code through AppticsSettings, so both read the same state. The shared objects are the ones the tree's
 * holder unnamed.AppServices keeps (one holder); the one the holder lacks (the feedback
 * request helper) is kept here, made by its DependencyFactory maker; the SDK's URL config, which no maker builds,
 * is a plain stand-in made by its constructor.
 */
package com.zoho.apptics.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.apptics.common.AppticsSettings;
import com.zoho.apptics.common.AppticsTrackingState;

import unnamed.AppServices;
import unnamed.AppticsManager;
import unnamed.CacheLoader;
import unnamed.CrashConfig;
import unnamed.DependencyFactory;
import unnamed.FeedbackTask;
import unnamed.FlowHolder;
import unnamed.LazyHolder;
import unnamed.SdkRequestConfig;
import unnamed.UrlConfig;

public final class AppticsModules {
    private static final AppticsModules INSTANCE = new AppticsModules();

    /*
     * AppServices' holders under the names the SDK's makers read them by (maker code of DependencyFactory
     * in brackets).
     */
    public static final LazyHolder<Object> dataStore = AppServices.credentials; // [14]
    public static final LazyHolder<Object> configSource = AppServices.log; // [23]
    public static final LazyHolder<Object> errorReporter = AppServices.token; // [26]
    public static final LazyHolder<Object> waiterListener = AppServices.prefs; // [20]
    public static final LazyHolder<Object> contextCache = AppServices.cache; // [12]
    public static final LazyHolder<Object> updateChecker = AppServices.config; // [13]
    public static final LazyHolder<Object> syncOrchestrator = AppServices.scheduler; // [27]
    public static final LazyHolder<Object> sessionController = AppServices.updateInfo; // [21]
    public static final LazyHolder<Object> sessionManager = AppServices.widgets; // [11]
    public static final LazyHolder<Object> userManager = AppServices.user; // [28]
    public static final LazyHolder<Object> notificationRecord = AppServices.events; // [15]
    public static final LazyHolder<Object> timeProvider = AppServices.clock; // [22]
    public static final LazyHolder<Object> suspendingTask = AppServices.sync; // [8]
    public static final LazyHolder<Object> crashSyncContract = AppServices.notifications; // [9]
    public static final LazyHolder<Object> logUploader = AppServices.storage; // [25]
    public static final FlowHolder syncHelper = AppServices.helper;
    public static final Thread.UncaughtExceptionHandler exceptionHandler = AppServices.defaultExceptionHandler;

    /*
     * Not held by AppServices: made here, once (by its maker; the URL config by its stand-in's constructor).
     */
    public static final LazyHolder<Object> feedbackRequestHelper =
            new LazyHolder<Object>(DependencyFactory.feedbackRequestFactory); // [29]
    public static final LazyHolder<Object> urlConfig =
            new LazyHolder<Object>(UrlConfig::new); // the SDK's URL config (no maker; stand-in)

    private AppticsModules() {
    }

    public static AppticsModules instance() {
        return INSTANCE;
    }

    /**
     * The application AppticsCore holds, or null before the app sets it.
     */
    public static Context getAppContext() {
        return AppticsCore.application;
    }

    /**
     * The SDK's preferences, AppServices' holder of them.
     */
    public static SharedPreferences getSharedPreferences() {
        return AppServices.getSharedPreferences();
    }

    public static AppticsManager getAppticsManager() {
        return (AppticsManager) AppServices.networkClient.getValue(); // [5]
    }

    public static CrashConfig getCrashConfig() {
        return (CrashConfig) AppServices.settingsStore.getValue(); // [4]
    }

    public static SdkRequestConfig getRequestConfig() {
        return (SdkRequestConfig) AppServices.preferenceStore.getValue(); // [6]
    }

    public static FeedbackTask getFeedbackTask() {
        return (FeedbackTask) AppServices.sessionStore.getValue(); // [7]
    }

    public static CacheLoader getModuleRegistry() {
        return (CacheLoader) AppServices.analyticsStore.getValue(); // [17]
    }

    /**
     * Stores the tracking choice of the given code; a code no choice has is refused.
     */
    public void setTrackingStatus(int code) {
        AppticsTrackingState state = AppticsTrackingState.fromCode(code);
        if (state == AppticsTrackingState.UNKNOWN) {
            throw new IllegalArgumentException("Unknown tracking status code " + code);
        }
        AppticsSettings.setTrackingStatus(state);
    }

    /**
     * The code of the stored tracking choice.
     */
    public int getTrackingStatus() {
        return AppticsSettings.getTrackingStatus().getCode();
    }
}

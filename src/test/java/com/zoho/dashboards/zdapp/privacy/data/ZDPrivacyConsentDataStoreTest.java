package com.zoho.dashboards.zdapp.privacy.data;

import static org.junit.Assert.assertEquals;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The observed consent state is the one stored for the user asked about, not for any user. */
public class ZDPrivacyConsentDataStoreTest {

    @Test
    public void consentShownToOneUserIsNotObservedForAnother() throws Exception {
        MutablePreferences prefs = PreferencesFactory.createMutable();
        prefs.set(ZDPrivacyConsentDataStore.Companion.consentKey("1"), true);
        DataStore<Preferences> store = new DataStore<Preferences>() {
            @Override
            public Flow<Preferences> getData() {
                return FlowKt.flowOf(prefs);
            }

            @Override
            public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ? extends Object> transform,
                                     Continuation<? super Preferences> continuation) {
                throw new UnsupportedOperationException();
            }
        };
        ZDPrivacyConsentDataStore consent = new ZDPrivacyConsentDataStore(store);
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(consent.observeConsentShown("2"), continuation)));
    }
}

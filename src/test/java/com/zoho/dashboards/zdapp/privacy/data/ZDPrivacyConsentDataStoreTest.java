/*
 * Calls the consent store's suspend functions from Java by running each one in runBlocking with a
 * lambda that takes the scope and the continuation. It stores consent as shown for user 1, then
 * reads the first value observed for user 2, which must be false.
 */
package com.zoho.dashboards.zdapp.privacy.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** The observed consent state is the one stored for the user asked about, not for any user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ZDPrivacyConsentDataStoreTest {

    @Test
    public void consentShownToOneUserIsNotObservedForAnother() throws Exception {
        ZDPrivacyConsentDataStore consent = new ZDPrivacyConsentDataStore(RuntimeEnvironment.getApplication());
        // The write is finished before the read starts because runBlocking waits for the suspend
        // call to return.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> consent.setConsentShown("1", true, continuation));
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(consent.observeConsentShown("2"), continuation)));
    }
}

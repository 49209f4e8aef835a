package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zoho.dashboards.zdapp.di.ZDAppHost;
import com.zoho.dashboards.zdapp.push.ZDPushMessagingService;
import com.zoho.dashboards.zdapp.push.ZDPushTokenStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Push device registration (F3): once signed in, a new push token delivered to the app's push service registers the
 * device with the local server (GET /notification/device for the installation id, then the POST), which records the
 * device with that token; the app stores the registered flag and the user key the server gave.
 */
public class ZDPushRegistrationJobTest extends StartedAppTest {
    @Test
    public void aNewTokenRegistersTheDeviceAndStoresTheFlag() throws Exception {
        ZDStartTest.signInToHome();
        ZDPushTokenStore store = ((ZDAppHost) RuntimeEnvironment.getApplication()).getPushRuntime().getStore();
        Robolectric.setupService(ZDPushMessagingService.class).onNewToken("token-of-this-device");
        // A first start takes the registered flag from the older app's preferences (none: registered, with no token).
        for (int i = 0; i < 40 && read(store, "userKey").equals(""); i++) ZDStartTest.run(1);
        assertTrue((Boolean) read(store, "isRegistered"));
        List<JsonObject> devices = serverDevices();
        assertEquals(1, devices.size());
        assertEquals("token-of-this-device", devices.get(0).get("registrationKey").getAsString());
        assertEquals(devices.get(0).get("userKey").getAsString(), read(store, "userKey"));
    }

    /** The store's suspending reader NAME, run to its value. */
    private static Object read(ZDPushTokenStore store, String name) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                name.equals("isRegistered") ? store.isRegistered(c) : store.userKey(c));
    }

    /** The devices the local server has recorded (its state, held by the stand-in's package). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverDevices() throws Exception {
        Object server = field(StartedAppTest.class, "server").get(null);
        Object state = field(server.getClass(), "store").get(server);
        return (List<JsonObject>) field(state.getClass(), "devices").get(state);
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}

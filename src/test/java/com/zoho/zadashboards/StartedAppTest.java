package com.zoho.zadashboards;

import localserver.LocalDataServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;

/**
 * What the tests of the started app share: the host (Robolectric), and before each class the stand-ins the start
 * needs: the local server of stubs/ with the app pointed at it through the zd.local.server setting, and the device
 * keystore.
 */
@RunWith(RobolectricTestRunner.class)
// The host's part: in the app's start class and in MapLibre (a renderer whose native library the JVM lacks),
// System.loadLibrary is a no-op and native methods answer nothing, as Robolectric does for the framework; MapLibre's
// renderer is a stand-in that calls the map back as a device's does (ShadowMapRenderer); a file's raw descriptor is
// handed on as the device does (ShadowLibcoreIoUtils).
@Config(sdk = 35, instrumentedPackages = {"com.zoho.zadashboards", "org.maplibre"},
        shadows = {ShadowMapRenderer.Surface.class, ShadowMapRenderer.NativeMap.class, ShadowLibcoreIoUtils.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StartedAppTest {
    private static LocalDataServer server;

    @BeforeClass
    public static void startStandIns() throws Exception {
        java.security.Security.addProvider(new device.AndroidKeyStoreProvider());
        server = new LocalDataServer(Paths.get("..", "stubs", "data"), 0);
        System.setProperty("zd.local.server", server.url());
    }

    @AfterClass
    public static void stopLocalServer() {
        server.stop();
        System.clearProperty("zd.local.server");
    }
}

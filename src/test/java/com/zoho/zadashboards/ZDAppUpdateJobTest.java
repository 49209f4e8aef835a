package com.zoho.zadashboards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.apptics.appupdates.AppUpdateModuleImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * App update prompt (A12): each screen asks the update module on resume; the update service (the local server) offers
 * no update, so the home shows no prompt; once the service offers one (set here, as a store's console would), the
 * next screen opened (settings) shows the update popup with the update's texts.
 */
public class ZDAppUpdateJobTest extends StartedAppTest {
    @Test
    public void anUpdateTheServiceOffersIsPrompted() throws Exception {
        // The host's part: the device is online (its active network has internet access).
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        Activity home = ZDStartTest.signInToHome();
        // The home's check has its answer once the update checker has published one (up to 20 seconds).
        for (int i = 0; i < 80 && !AppUpdateModuleImpl.INSTANCE.getUpdateConfig().getFetching().get(); i++) ZDStartTest.run(1);
        ZDStartTest.run(1);
        assertNull(prompt(home));
        offerUpdate("{\"updateid\":\"u-7\",\"latestversion\":\"9.0.0\",\"option\":\"1\",\"hasupdate\":true,"
                + "\"popupinfo\":{\"title\":\"Version 9 is out\",\"description\":\"Faster charts\",\"remindmelater\":\"Later\","
                + "\"updatenow\":\"Update now\",\"ignore\":\"Skip\"},\"updatedetails\":{\"popuptype\":1,\"reminder\":\"2\",\"toforce\":0}}");
        Activity settings = ZDSettingsPagesJobTest.openSettings(home);
        // The check runs in the background: up to 20 seconds for the settings' prompt to show its texts.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 80 && !texts.contains("Update now"); i++) {
            ZDStartTest.run(1);
            DialogFragment prompt = prompt(settings);
            texts = prompt == null || prompt.getDialog() == null ? new ArrayList<>() : ZDStartTest.screenTexts(prompt.getDialog().getWindow().getDecorView());
        }
        assertNotNull(prompt(settings));
        System.out.println("START update prompt texts: " + texts);
        assertTrue(texts.contains("Version 9 is out") && texts.contains("Faster charts") && texts.contains("Update now"));
    }

    /** The update prompt that the activity shows, or null. */
    private static DialogFragment prompt(Activity activity) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("appupdatealert");
    }

    /** Sets the in-app update that the local server's update service offers. */
    private static void offerUpdate(String update) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("zd.local.server") + "/zd/apptics/updates/appupdate").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(update.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
    }
}

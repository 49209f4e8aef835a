package com.zoho.zadashboards;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zoho.dashboards.app.ZDAppSetup;
import com.zoho.dashboards.common.ZDShareErrorDialog;
import com.zoho.dashboards.explorer.views.FolderOptionFragment;
import com.zoho.dashboards.shareview.AlertViewData;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import unnamed.FolderDataManager;

/**
 * What a screen shows over itself when the activity is recreated (a rotation or a process restore) and the fragment
 * manager rebuilds it from the saved state, without what it was handed in memory.
 */
public class ScreenRecreationTest extends StartedAppTest {
    @Before
    public void frames() {
        // A display's frames come every 16 ms of the clock, as in the start.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** The activity torn down as the system does on a rotation, and a new one built from its saved state. */
    private static ActivityController<FragmentActivity> recreated(ActivityController<FragmentActivity> screen) {
        Bundle state = new Bundle();
        screen.pause().stop().saveInstanceState(state).destroy();
        return Robolectric.buildActivity(FragmentActivity.class).setup(state);
    }

    @Test
    public void aShareAlertRebuiltWithoutItsTextIsDismissed() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        AlertViewData alert = new AlertViewData(null, "The view cannot be shared.", "OK", "Cancel", false,
                () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        ZDShareErrorDialog.Companion.getShareAlertDialogFragment(alert).show(screen.get().getSupportFragmentManager(), ZDShareErrorDialog.TAG);
        ZDStartTest.run(4);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(ZDShareErrorDialog.TAG));
        screen = recreated(screen);
        ZDStartTest.run(4);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(ZDShareErrorDialog.TAG));
    }

    @Test
    public void aFolderScreenRebuiltWithoutItsFoldersCloses() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FolderDataManager folders = ZDAppSetup.Companion.getKMPService().getFolderDataManager(new WorkspaceViewMeta(0L, 0L, false));
        screen.get().getSupportFragmentManager().beginTransaction().addToBackStack(FolderOptionFragment.TAG)
                .add(new FolderOptionFragment(folders), FolderOptionFragment.TAG).commit();
        ZDStartTest.run(2);
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag(FolderOptionFragment.TAG));
        screen = recreated(screen);
        ZDStartTest.run(2);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(FolderOptionFragment.TAG));
    }
}

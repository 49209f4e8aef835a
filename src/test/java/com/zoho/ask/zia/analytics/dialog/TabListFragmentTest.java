/*
 * Shows a tab sheet inside a parent fragment and gives the sheet only the selected object id as
 * its argument, which is the state a process restore leaves it in. Once the main looper runs, the
 * sheet must have removed itself: it is not added, it has no dialog, and no fragment is left under
 * its tag. The parent implements TabSelectionListener and owns the child fragment manager the
 * sheet is shown in.
 */
package com.zoho.ask.zia.analytics.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.ask.zia.analytics.model.DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tab sheet rebuilt by the system after the process was killed, with its arguments but no dashboard, closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TabListFragmentTest {
    /** The screen that shows the sheet and hears its choice. */
    public static class Parent extends Fragment implements TabListFragment.TabSelectionListener {
        /**
         * Both callbacks are empty because the test checks only whether the sheet stays, not what
         * reaches the listener.
         */
        @Override public void onSelection(DashBoard dashBoard) {}
        @Override public void onCancel() {}
    }

    @Test
    public void aSheetRebuiltWithoutItsDashboardCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Parent parent = new Parent();
        // commitNow attaches the parent at once, so its child fragment manager can host the sheet.
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        TabListFragment sheet = new TabListFragment();
        Bundle arguments = new Bundle();
        // Only the selected id is set, and no dashboard is handed to the sheet.
        arguments.putString("selectedobjid", "1");
        sheet.setArguments(arguments);
        sheet.showNow(parent.getChildFragmentManager(), "tabs");
        // Idling the main looper runs anything queued on the main thread while the sheet was
        // shown, such as a dismissal, so the checks below see its final state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        assertNull(sheet.getDialog());
        // The child manager is checked as well, because a dialog can be gone while its fragment
        // record stays.
        assertNull(parent.getChildFragmentManager().findFragmentByTag("tabs"));
    }
}

/*
 * Inflates the settings toolbar through its generated binding under the app theme, then checks
 * that the bound back icon's id matches a fixed number and the R constant, and maps back to the
 * entry name "backIcon".
 */
package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.zoho.dashboards.databinding.SettingtoolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A layout inflates through its ViewBinding class, and the view it binds carries the id the tree's R class gives. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ViewBindingResourcesTest {

    /** com.zoho.dashboards.R.id.backIcon as the tree gives it. */
    private static final int GIVEN_BACK_ICON = 2131427540;

    @Test
    public void bindingInflatesItsLayoutWithTheGivenIds() {
        Application app = RuntimeEnvironment.getApplication();
        // The layout is inflated from a context wrapped in AppTheme, so its theme attributes
        // resolve even though the test runs with a plain Application.
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        SettingtoolbarBinding binding = SettingtoolbarBinding.inflate(LayoutInflater.from(themed));
        assertNotNull(binding);
        // Pinning the literal id means any renumbering of the resources fails here, not only a
        // mismatch with R.
        assertEquals(GIVEN_BACK_ICON, binding.backIcon.getId());
        assertEquals(com.zoho.dashboards.R.id.backIcon, binding.backIcon.getId());
        // The runtime resource table must resolve the id back to the same entry name, not merely
        // hold some view with that id.
        assertEquals("backIcon", app.getResources().getResourceEntryName(binding.backIcon.getId()));
    }
}

/*
 * Checks the resource table the test app is given. Names looked up through Resources must resolve
 * to the two fixed ids, and the generated R field must agree with them. A layout inflated by id
 * must have the expected root type and child, and strings from appcompat and from the app must
 * resolve. The ids are compared as literals, so a table that renumbers its entries fails here.
 */
package com.zoho.zadashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The resource package that aapt writes (tools/aapt_res.py) loads in Robolectric, a layout inflates from it, and the
 * ids that the tree's own R classes give (com.zoho.dashboards.R) are the ids of the table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ResourceTableTest {

    /** com.zoho.dashboards.R.id.actionbar_text_view and R.layout.action_bar_layout, as the tree gives them. */
    private static final int GIVEN_ACTIONBAR_TEXT_VIEW = 2131427438;
    private static final int GIVEN_ACTION_BAR_LAYOUT = 2131623969;

    @Test
    public void givenIdsAreTheIdsOfTheTable() {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier looks up by name, type and package and returns 0 when no entry matches,
        // which would fail the equality.
        String pkg = app.getPackageName();
        assertEquals(GIVEN_ACTIONBAR_TEXT_VIEW, app.getResources().getIdentifier("actionbar_text_view", "id", pkg));
        assertEquals(GIVEN_ACTION_BAR_LAYOUT, app.getResources().getIdentifier("action_bar_layout", "layout", pkg));
        assertEquals(GIVEN_ACTIONBAR_TEXT_VIEW, R.id.actionbar_text_view);
    }

    @Test
    public void layoutInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflating with a null root and attachToRoot false returns the layout's own root view.
        View root = LayoutInflater.from(app).inflate(GIVEN_ACTION_BAR_LAYOUT, null, false);
        assertTrue(root instanceof LinearLayout);
        TextView text = root.findViewById(GIVEN_ACTIONBAR_TEXT_VIEW);
        assertNotNull(text);
        // Mapping the found view's id back to its entry name shows that name and id agree in both
        // directions.
        assertEquals("actionbar_text_view", app.getResources().getResourceEntryName(text.getId()));
    }

    @Test
    public void libraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // A library string must resolve from the same resources as the app's own string below.
        assertNotNull(app.getString(androidx.appcompat.R.string.abc_action_bar_home_description));
        assertNotNull(app.getString(R.string.app_name));
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The grid settings take a server URL only when its host is one of the local domains or a subdomain of one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DisplayUtilsTest {

    @Test
    public void onlyHostsOfTheLocalDomainsAreLocalUrls() {
        assertTrue(DisplayUtils.isValidLocalUrl("https://dashboards.localapp.example"));
        assertTrue(DisplayUtils.isValidLocalUrl("https://analytics.localsuite.example"));
        assertFalse(DisplayUtils.isValidLocalUrl("https://other.example/dashboards.localapp.example"));
        assertFalse(DisplayUtils.isValidLocalUrl("https://other.example/?next=analytics.localsuite.example"));
        assertFalse(DisplayUtils.isValidLocalUrl("https://otherlocalapp.example"));
    }
}

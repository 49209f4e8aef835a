package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The range points hold the domain's smaller end first, also for a descending domain. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SliderRangeStateTest {

    @Test
    public void descendingDomainGivesPointsFromMinToMax() {
        SliderRangeState state = new SliderRangeState();
        state.setDomain(Arrays.asList(5.0, 1.0));

        assertEquals(Arrays.asList(1.0, 5.0), state.points);
    }
}

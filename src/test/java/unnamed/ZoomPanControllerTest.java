package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A point is inside the plot by x up to the content's right edge and by y up to its bottom edge. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ZoomPanControllerTest {

    @Test
    public void xIsBoundedByTheRightEdgeAndYByTheBottomEdge() {
        ZoomPanController zoomPan = new ZoomPanController();
        zoomPan.width = 400f;
        zoomPan.height = 300f;
        zoomPan.updateBounds(0, 0, 0, 0);

        // x 350 lies left of the right edge (400); y 350 lies below the bottom edge (300).
        assertTrue("x 350 is inside", zoomPan.isRightWithin(350f));
        assertFalse("y 350 is outside", zoomPan.isZoomAtLeast(350f));
    }
}

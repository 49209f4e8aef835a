package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The window size pairs of two breakpoint lists come back, sorted by width and then height. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShapeRendererTest {

    @Test
    public void everyWidthIsPairedWithEveryHeightInOrder() {
        assertEquals(
                Arrays.asList(new WindowSizeClass(0, 0), new WindowSizeClass(0, 480), new WindowSizeClass(600, 0), new WindowSizeClass(600, 480)),
                ShapeRenderer.addAllPairs(new ShapeRenderer(16), Arrays.asList(600, 0), Arrays.asList(480, 0)));
    }
}

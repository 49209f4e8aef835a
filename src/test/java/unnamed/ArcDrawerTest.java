package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A ring segment with a round cap at its start only still ends at its own end angle. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcDrawerTest {

    @Test
    public void aStartCapOnlyDoesNotCarryTheArcPastItsEnd() {
        CanvasHolder.canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ArcSlice arc = new ArcSlice();
        // A ring from 0 to 90 degrees (radius 60 to 100) around the origin, filled, with a cap at its start.
        arc.radius = 100f;
        arc.padding = 60f;
        arc.startAngle = 90f;
        arc.sweepAngle = 90f;
        arc.isFilled = true;
        arc.isVisible = true;
        arc.isEnabled = false;

        new ArcDrawer().onEvent(arc);

        // At 90 degrees the ring lies on the y axis, so nothing of it is left of x = 0.
        RectF bounds = new RectF();
        PathCache.firstPath.computeBounds(bounds, true);
        assertEquals(0f, bounds.left, 0.5f);
    }
}

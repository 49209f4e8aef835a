/*
 * Fills the same untyped fields with different objects depending on the constructor. The
 * no-argument constructor creates a Path, a clear paint with color 0, a shadow paint set to
 * primaryShadowColor, and a fill-style paint plus a copy of it. The AppticsDebug constructor
 * instead creates two fixed thread pools, a WorkDispatcher and two helper objects, and sets the
 * int fields to plain numbers rather than colors.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.concurrent.Executors;

public final class GraphicsConfig {
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0.0F, 0.5F, 1.0F};
    public static final int[] highlightColors = new int[4];
    public static final float[] highlightStops = {0.0F, 0.0F, 0.5F, 1.0F};
    public final Object path;
    public final Object clearPaint;
    public final Object shadowPaint;
    public final int primaryShadowColor;
    public final int secondaryShadowColor;
    public final int transparentColor;
    public final Object fillPaint;
    public final Object fillPaintCopy;

    public GraphicsConfig() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // All three colors come from the same base color int and differ only in the alpha
        // argument: 68, 20 and 0.
        this.primaryShadowColor = ColorMath.withAlpha(-16777216, 68);
        this.secondaryShadowColor = ColorMath.withAlpha(-16777216, 20);
        this.transparentColor = ColorMath.withAlpha(-16777216, 0);

        ((Paint)this.shadowPaint).setColor(this.primaryShadowColor);
        ((Paint)this.clearPaint).setColor(0);
        this.fillPaint = new Paint(4);
        Paint fill = (Paint)this.fillPaint;
        fill.setStyle(Paint.Style.FILL);
        this.fillPaintCopy = new Paint(fill);
    }

    public GraphicsConfig(AppticsDebug apptics) {
        // The pool size is processors minus one, clamped to the range 2 to 4. For example, 8
        // processors give 4 and 2 processors give 2. The two pools differ only in the flag passed
        // to PoolThreadFactory.
        int firstPoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.shadowPaint = Executors.newFixedThreadPool(firstPoolSize, new PoolThreadFactory(false));
        int secondPoolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.fillPaint = Executors.newFixedThreadPool(secondPoolSize, new PoolThreadFactory(true));
        this.fillPaintCopy = new WorkDispatcher();
        this.clearPaint = new LazySharingStrategy(1);
        this.path = new MultiTypeWrapper(12);

        // This constructor sets fixed values here, not results of ColorMath.
        this.primaryShadowColor = 4;
        this.secondaryShadowColor = Integer.MAX_VALUE;
        this.transparentColor = 20;
    }
}

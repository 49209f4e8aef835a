package com.zoho.vtouch.annotator;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes and bitmaps for the annotator screens: display sizes, dp conversion, view snapshots and
 * circular crops.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isMultiWindow(Context context) {
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }

    /**
     * The width the app has: its window's in multi-window mode (once laid out), else the display's.
     */
    public static int getDisplayWidth(Context context, boolean isMultiWindow) {
        if (isMultiWindow && context instanceof Activity) {
            int width = ((Activity) context).getWindow().getDecorView().getWidth();
            if (width > 0) {
                return width;
            }
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height left for the sketch: the display's height less the status bar.
     */
    public static int getSketchDisplayHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = statusBarId > 0 ? resources.getDimensionPixelSize(statusBarId) : 0;
        return metrics.heightPixels - statusBar;
    }

    /**
     * The height of the colour picker panel: the lower two fifths of the sketch area.
     */
    public static float getColorViewHeight(Context context) {
        return getSketchDisplayHeight(context) * 2f / 5f;
    }

    /**
     * The side of one square cell of the colour grid: the grid's width (the display's before it is
     * laid out) shared by its columns.
     */
    public static int getColorViewSingleGridWidth(Context context, boolean isDialogFragment, ViewGroup parent, boolean isMultiWindow) {
        int columns = Math.max(1, context.getResources().getInteger(R.integer.note_color_column_counts));
        int width = parent != null && parent.getWidth() > 0 ? parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()
                : getDisplayWidth(context, isMultiWindow);
        return width / columns;
    }

    /**
     * Draws the view, laid out at the given size, into a new bitmap.
     */
    public static Bitmap getSnapshot(View view, int width, int height, Bitmap.Config config) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the sketch as it stands (without laying it out again) into a new bitmap.
     */
    public static Bitmap getSketchSnapshot(View view, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A circle of the given diameter cut from the bitmap's centre, moved down by yOffset pixels.
     */
    public static Bitmap getCircleCroppedBitmap(Bitmap bitmap, int size, int yOffset) {
        int diameter = Math.max(1, size);
        Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate((diameter - bitmap.getWidth()) / 2f, (diameter - bitmap.getHeight()) / 2f - yOffset);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);
        return output;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * True for light colours, on which dark marks show better (perceived brightness above half).
     */
    public static boolean isBrightColor(int color) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness > 0.5;
    }
}

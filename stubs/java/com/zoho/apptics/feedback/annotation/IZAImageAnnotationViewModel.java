/*
 * Stand-in for the Apptics feedback SDK's annotation view model (IZAImageAnnotationViewModel; part of an outside
 * feedback SDK that no registry serves and no file of the tree holds). Plain stand-in: only the members the tree's
 * IZAImageAnnotation and TouchGestureListener call. It loads the screenshot at the view's uri, keeps the strokes the
 * finger draws with the scribble paint (a tap leaves a dot) and paints them over the image, fitted into the view;
 * the annotated bitmap is the view drawn into a bitmap and cut to the image's bounds.
 */
package com.zoho.apptics.feedback.annotation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.GestureHelper;
import unnamed.ImageAnnotationAction;

public class IZAImageAnnotationViewModel extends ViewModel {
    /** One drawn mark: its path and the paint it was drawn with. */
    private static final class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public final ImageAnnotationAction action;
    public GestureHelper gestureHelper;
    public final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rectanglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scribblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Stroke> strokes = new ArrayList<>();
    private Path currentPath;
    private TypedArray styledAttributes;
    private Uri loadedUri;
    private Bitmap image;
    private final RectF imageBounds = new RectF();
    private int viewWidth;
    private int viewHeight;

    public IZAImageAnnotationViewModel(ImageAnnotationAction action) {
        this.action = action;
    }

    /** Stroke widths in pixels of the given context's screen; red pens, round ends. */
    public void initialize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{arrowPaint, rectanglePaint, scribblePaint}) {
            paint.setColor(0xFFFF0000);
            paint.setStrokeWidth(4f * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        arrowPaint.setStyle(Paint.Style.FILL);
        rectanglePaint.setStyle(Paint.Style.STROKE);
        scribblePaint.setStyle(Paint.Style.STROKE);
    }

    /** Keeps the view's styled attributes; the view recycles them after layout. */
    public void applyAttributes(TypedArray typedArray) {
        this.styledAttributes = typedArray;
    }

    public TypedArray getStyledAttributes() {
        return styledAttributes;
    }

    /** Loads the image once per uri and fits it into the view; onError runs when it can't be read. */
    public void loadImage(View view, Uri uri, Function0<Unit> onError) {
        viewWidth = view.getWidth();
        viewHeight = view.getHeight();
        if (uri == null) {
            return;
        }
        if (!uri.equals(loadedUri) || image == null) {
            Bitmap bitmap = null;
            try (InputStream in = view.getContext().getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                bitmap = null;
            }
            loadedUri = uri;
            image = bitmap;
            if (bitmap == null) {
                onError.invoke();
                return;
            }
        }
        fitImage();
    }

    private void fitImage() {
        if (image == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float scale = Math.min(viewWidth / (float) image.getWidth(), viewHeight / (float) image.getHeight());
        float width = image.getWidth() * scale;
        float height = image.getHeight() * scale;
        float left = (viewWidth - width) / 2f;
        float top = (viewHeight - height) / 2f;
        imageBounds.set(left, top, left + width, top + height);
    }

    /** Paints the image and every stroke; a recycled image is reported through onError. */
    public void draw(Canvas canvas, Function0<Unit> onError) {
        if (image != null) {
            if (image.isRecycled()) {
                image = null;
                onError.invoke();
            } else if (!imageBounds.isEmpty()) {
                canvas.drawBitmap(image, null, imageBounds, null);
            }
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    /** Strokes follow the finger; taps go to the gesture helper. */
    public void handleTouchEvent(MotionEvent event) {
        if (gestureHelper != null) {
            gestureHelper.gestureDetector.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                strokes.add(new Stroke(currentPath, new Paint(scribblePaint)));
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentPath = null;
                break;
            default:
                break;
        }
    }

    /** A tap leaves a dot of the scribble pen where it landed. */
    public void handleSingleTap(MotionEvent event) {
        Path dot = new Path();
        dot.moveTo(event.getX(), event.getY());
        dot.lineTo(event.getX() + 0.1f, event.getY());
        strokes.add(new Stroke(dot, new Paint(scribblePaint)));
    }

    /**
     * The view as drawn by drawView into a bitmap of the view's size (the display's when it has not been laid out),
     * cut to the image's bounds when an image is shown.
     */
    public Bitmap getAnnotatedBitmap(DisplayMetrics displayMetrics, Function1<? super Canvas, Unit> drawView) {
        int width = viewWidth > 0 ? viewWidth : displayMetrics.widthPixels;
        int height = viewHeight > 0 ? viewHeight : displayMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawView.invoke(new Canvas(bitmap));
        if (image == null || imageBounds.isEmpty()) {
            return bitmap;
        }
        Rect cut = new Rect();
        imageBounds.round(cut);
        if (!cut.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height());
    }
}

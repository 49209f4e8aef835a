/*
 * Implements a freehand drawing surface with three tools: textured pencil dabs (paint mode 33),
 * filled chisel-style marker segments (44) and plain smoothed path strokes (any other mode), each
 * optionally used as an eraser when xfermodeMode is 2. Touch points are first mapped through
 * transformMatrix into bitmap coordinates. Moves either extend currentPath or stamp directly onto
 * drawCanvas, which draws into currentBitmap. finishStroke then turns the stroke into a
 * StrokeRecord on undoStrokes, snapshots the bitmap every tenth stroke and bakes the oldest stroke
 * into cachedBitmap once more than 51 are held. undo and redo rebuild currentBitmap from the
 * nearest snapshot, the cache or a blank bitmap and replay the remaining records. currentBitmap
 * and drawCanvas must exist, through onSizeChanged or setBitmap, before strokes are committed,
 * cleared, undone or redone, and undoRedoListener is cast to HandDrawNoteFragment in each of those
 * paths.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BrushFragment;
import unnamed.ChartPadding;
import unnamed.ComposeUtils;
import unnamed.FlingDecay;
import unnamed.HandDrawNoteFragment;
import unnamed.HistoryMark;
import unnamed.PencilDab;
import unnamed.ReportUtils;
import unnamed.StringResourcesKt;
import unnamed.StrokeRecord;
import unnamed.SwipeDownListener;
import unnamed.TouchGestureListener;
import unnamed.UndoRedoListener2;

/**
 * All state is held in public fields shared between touch handling, rendering and undo/redo, so
 * any of these methods may change paint, pencilBitmaps or the bitmaps the others rely on.
 */
public class PaintView extends View {

    /**
     * Share of the Bézier parameter range stamped by drawBezierDabs
     * (0.5 for the first segment of a pencil stroke, 1.0 otherwise).
     */
    public static float spacingScale = 1.0F;

    // ── Mode ─────────────────────────────────────────────────
    // 1 = normal drawing, 2 = clearing (eraser)
    public int xfermodeMode = 1;

    // ── Active paint mode ────────────────────────────────────
    /**
     * The currently active tool chosen by the user:
     * 33 = textured pencil dabs, 44 = filled marker segments, other values = plain path stroke.
     */
    public int paintMode = 33;

    // ── Stroke properties ────────────────────────────────────
    public int   strokeSize  = 3;
    /**
     * Written into each StrokeRecord; setPaintMode and setpaintStyleAndColor set it to 100 for the
     * marker and to 255 otherwise, and onDraw copies it onto paint every frame.
     */
    public int   strokeAlpha = 255;
    /**
     * Recorded in each StrokeRecord and applied to paint by onDraw; getStrokeColor reads paint
     * instead, which onDraw sets to black while erasing.
     */
    public int   strokeColor = Color.BLACK;

    // ── Pencil texture ───────────────────────────────────────
    public int       pencilWidth = -1;
    /**
     * setPencilWidth leaves the last of the eight scaled textures here, and addPencilDab uses its
     * size to centre every dab, so setPencilWidth has to run before the first dab is stamped.
     */
    public Bitmap    pencilTipBitmap;          // last scaled texture
    /**
     * One scaled bitmap per entry of pencilDrawableIds, in the same order; a PencilDab stores an
     * index into this list, so replay has to rebuild it at the stroke's recorded width first.
     */
    public ArrayList pencilBitmaps;            // scaled textures for dabs

    // ── Live path (current unfinished stroke) ────────────────
    public Path currentPath;
    /** All texture bitmaps used by the pencil. */
    public final int[] pencilDrawableIds = {
            com.zoho.zadashboards.R.drawable.pencil_1, com.zoho.zadashboards.R.drawable.pencil_2,
            com.zoho.zadashboards.R.drawable.pencil_3, com.zoho.zadashboards.R.drawable.pencil_4,
            com.zoho.zadashboards.R.drawable.pencil_5, com.zoho.zadashboards.R.drawable.pencil_6,
            com.zoho.zadashboards.R.drawable.pencil_7, com.zoho.zadashboards.R.drawable.pencil_8
    };

    // ── Stroke tracking coordinates ──────────────────────────
    public float lastX = -1, lastY = -1;
    /**
     * Touch point before lastX/lastY; -1 means the stroke has had fewer than two accepted moves,
     * which the pencil and marker branches test for.
     */
    public float prevX = -1, prevY = -1;
    /**
     * End corner on one side of the previous marker segment; the next segment starts from here so
     * adjacent segments share an edge, and -1 marks the first segment of a stroke.
     */
    public float savedCtrlX = -1, savedCtrlY = -1;
    /**
     * End corner on the other side of the previous marker segment; the next segment's closing
     * curve ends here.
     */
    public float savedEndX  = -1, savedEndY  = -1;
    /**
     * Nib offsets of the marker, computed once per stroke from the first segment's direction; -1
     * means they have not been computed since the last ACTION_DOWN.
     */
    public float offsetX = -1,    offsetY   = -1;

    // ── Stroke properties (dab engine) ───────────────────────
    /**
     * Minimum pixel distance a touch has to move before the stroke is extended,
     * also the spacing between two consecutive pencil dabs.
     */
    public float distanceStep = 5f;
    /**
     * Direction in degrees, 0 up to but excluding 360, of the first marker segment of the stroke;
     * it chooses which corner layout every later segment of that stroke uses.
     */
    public double lastAngle = -1;

    // ── Stroke Records Holder ──────────────────────────────────
    // Pencil dabs of the stroke being drawn
    public ArrayList pencilDabs = new ArrayList<>();

    // Filled marker segments of the stroke being drawn
    public ArrayList markerPaths = new ArrayList<>();

    // Undo list positions of strokes whose action is not a plain stroke (66).
    public final ArrayList<HistoryMark> historyMarks = new ArrayList<>();

    // Stroke counter; every tenth stroke stores a bitmap snapshot.
    public int strokeCount = 0;

    // Strokes that can be undone and strokes that can be redone
    public final ArrayList<StrokeRecord> undoStrokes = new ArrayList<>(),
            redoStrokes = new ArrayList<>();

    // Undo strokes kept by the last saveUndoPaths, and whether undoStrokes changed since then
    public ArrayList<StrokeRecord> savedUndoStrokes = new ArrayList<>();
    /**
     * Set by every change to undoStrokes and cleared only by saveUndoPaths; isExecuteAutoSave
     * reports it.
     */
    public boolean undoPathsChanged;

    // ── Canvas layers ────────────────────────────────────────
    public Bitmap cachedBitmap;    // Older finalised strokes baked into one bitmap
    /**
     * Replaced wholesale by setBitmap, clearDrawing, undo and redo; drawCanvas is re-pointed at
     * the new bitmap each time so later drawing lands in it.
     */
    public Bitmap currentBitmap;   // Full drawing composite (cache + recent strokes)
    /**
     * Created together with cachedBitmap on the first overflow in finishStroke and used by
     * drawStroke, which needs it to exist.
     */
    public Canvas cacheCanvas;
    /**
     * Live strokes, committed strokes and replayed strokes are all drawn through this canvas, into
     * currentBitmap.
     */
    public Canvas drawCanvas;

    // ── Background ───────────────────────────────────────────
    public Bitmap backgroundBitmap;

    // ── Misc ─────────────────────────────────────────────────
    public ColorFilter colorFilter = null;
    /**
     * Clamped to 0…1 by setSmoothingRatio; initPaint sets it to 0.75.
     */
    public float       smoothingRatio;
    /**
     * Display density, read once in initPaint.
     */
    public float       density;
    /**
     * Shared paint for live drawing and undo/redo replay; its color, alpha, width, style, filter
     * and xfermode are rewritten before each use.
     */
    public Paint       paint;
    /**
     * Reused by onTouchEvent to hold currentPath's bounds for partial invalidation.
     */
    public RectF       dirtyRect;
    /**
     * Reset to 0 by clearDrawing and passed to updateScale.
     */
    public float       rotationAngle;
    /**
     * Drawing transform; onTouchEvent reads its scale and translation to map touches, setBitmap
     * draws through it and onSizeChanged applies it to the first drawCanvas.
     */
    public Matrix      transformMatrix = new Matrix();

    /**
     * Consulted only while mode is 1; if it consumes an event, the stroke logic is skipped.
     */
    public final GestureDetector gestureDetector = new GestureDetector(new TouchGestureListener(this, 2));

    /**
     * True once a move has extended the current stroke; finishStroke uses it to tell a tap from a
     * drag, and an unmoved marker stroke is not recorded.
     */
    public boolean drawing;
    /**
     * While true, onTouchEvent returns false for drawing events instead of consuming them.
     */
    public boolean paused;
    /**
     * When set, the next ACTION_UP in mode 1 only clears it and does not toggle fullscreen.
     */
    public boolean ignoreNextUp;
    /**
     * Only stored through setBitmapAttachedFlag.
     */
    public boolean bitmapAttached;

    // 1: touches go to the gesture detector and toggle fullscreen; 65536: touches are ignored
    public int mode;

    // ── Listeners ────────────────────────────────────────────
    public UndoRedoListener2 undoRedoListener;

    /**
     * Cast to HandDrawNoteFragment when a tap in mode 1 toggles fullscreen.
     */
    public SwipeDownListener viewModeListener;

    // ─────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────

    public PaintView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one and then
        // call initPaint again, so a one-argument construction runs initPaint three times, each
        // run replacing paint and currentPath.
        this(context, null);
        initPaint();
    }

    public PaintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    /**
     * The view's own initialisation runs after super, so getContext() and getResources() are
     * available inside initPaint.
     */
    public PaintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
        initPaint();
    }

    /**
     * Distance between two points.
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; for (0,0) and (3,4) it returns 5.
        return Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * Midpoint of two points.
     */
    public static FlingDecay midpoint(float x1, float y1, float x2, float y2) {
        // The returned FlingDecay carries x in deceleration and y in flingFriction; for (0,0) and
        // (10,4) that is deceleration 5 and flingFriction 2.
        FlingDecay midpoint = new FlingDecay(0);
        midpoint.deceleration = (x1 + x2) / 2.0F;
        midpoint.flingFriction = (y1 + y2) / 2.0F;
        return midpoint;
    }

    /**
     * Keeps the container size on the axis with the larger ratio and shrinks the other so the
     * aspect ratio is preserved; canvas 1000x500 into container 800x800 gives ratios 0.8 and 1.6,
     * height 0.8*500 = 400, and both scales 0.8.
     */
    public static ChartPadding computeFitScale(float canvasWidth, float canvasHeight, float containerWidth, float containerHeight) {
        ChartPadding fitScale = new ChartPadding(2, false);
        fitScale.width = containerWidth;
        fitScale.height = containerHeight;
        float widthRatio = containerWidth / canvasWidth;
        float heightRatio = containerHeight / canvasHeight;
        // Fit the canvas inside the container without distortion: choose the axis with smaller ratio
        if (heightRatio < widthRatio) {
            // The height ratio is smaller, so the container height is kept and the width is cut
            // down to match.
            fitScale.width = heightRatio * canvasWidth;
        } else if (widthRatio < heightRatio) {
            // The width ratio is smaller, so the width is kept; with equal ratios neither branch
            // runs and both container dimensions stay.
            fitScale.height = widthRatio * canvasHeight;
        }

        // Both scales come out equal to the smaller ratio, which the caller uses as a uniform view
        // scale.
        fitScale.scaleX = fitScale.width / canvasWidth;
        fitScale.scaleY = fitScale.height / canvasHeight;
        return fitScale;
    }

    // ─────────────────────────────────────────────────────────
    // Initialisation
    // ─────────────────────────────────────────────────────────

    public final void initPaint() {
        // Resets the eraser flag and the live path, then builds paint from the current
        // strokeColor, strokeAlpha and strokeSize fields.
        setSaveEnabled(true);
        xfermodeMode = 1;
        currentPath = new Path();

        paint = new Paint();
        paint.setColor(strokeColor);
        paint.setAlpha(strokeAlpha);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(strokeSize);
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps make plain strokes smooth at corners and turn the one-pixel tap
        // segment from finishStroke into a dot.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        dirtyRect = new RectF();

        // Goes through the setter, so the value is clamped like any later one.
        setSmoothingRatio(0.75f);

        density = getContext().getResources().getDisplayMetrics().density;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public int getPaintMode() {
        return paintMode;
    }

    public float getSmoothingRatio() {
        return smoothingRatio;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public int getStrokeColor() {
        // Returns paint's color, not strokeColor; after an eraser frame in onDraw this is black.
        return paint.getColor();
    }

    public int getStrokeSize() {
        return strokeSize;
    }

    public void setBgBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and keeps any earlier background.
        if (bitmap != null) {
            backgroundBitmap = bitmap;
            // Creates a canvas if none exists yet; onSizeChanged replaces drawCanvas only when
            // currentBitmap is still null.
            if (drawCanvas == null) {
                drawCanvas = new Canvas();
            }
            setBackgroundBitmap(drawCanvas);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // The new drawing bitmap takes the source's size, not the view's, and replaces any earlier
        // drawing.
        currentBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(currentBitmap);
        // Drawn through transformMatrix with the shared paint, so that paint's alpha, color filter
        // and xfermode apply to the copied pixels.
        drawCanvas.drawBitmap(bitmap, transformMatrix, paint);
    }

    public void setBitmapAttachedFlag(boolean attached) {
        this.bitmapAttached = attached;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Whether the undo strokes changed since the last saveUndoPaths. */
    public boolean isExecuteAutoSave() {
        return undoPathsChanged;
    }

    /** Keeps a copy of the current undo strokes as the saved ones. */
    public void saveUndoPaths() {
        // Shallow copy of the list: the StrokeRecord objects are shared, so later list changes
        // don't affect the saved list but changes to a record would.
        savedUndoStrokes = new ArrayList<>(undoStrokes);
        undoPathsChanged = false;
    }

    // ─────────────────────────────────────────────────────────
    // Public API  –  Brush attributes
    // ─────────────────────────────────────────────────────────

    /** Selects the drawing tool and sets its paint style, alpha and color filter. */
    public void setPaintMode(int paintToolMode) {
        // Only the field and paint are updated here; strokeAlpha reaches paint on the next onDraw.
        paintMode = paintToolMode;

        switch (paintToolMode) {
            // LightingColorFilter multiplies each RGB channel by strokeColor and adds strokeColor,
            // tinting the grey pencil textures toward the stroke color; the filter is captured
            // now, so a later setStrokeColor affects pencil dabs only after setPaintMode runs
            // again.
            case 33:
                setStrokeAlpha(255);
                int initialColor = strokeColor;
                LightingColorFilter filter = new LightingColorFilter(initialColor, initialColor);
                paint.setStyle(Paint.Style.FILL);
                paint.setColorFilter(filter);
                // Kept in colorFilter so finishStroke can store it in each pencil StrokeRecord and
                // replay can tint that stroke the same way.
                setColorFilter(filter);
                break;
            // The marker fills its closed segment outlines at alpha 100, so overlapping segments
            // and strokes build up darker areas.
            case 44:
                paint.setStyle(Paint.Style.FILL);
                setStrokeAlpha(100);
                paint.setColorFilter(null);
                setColorFilter(null);
                break;
            // Plain strokes are drawn as outlines of currentPath at full opacity with no tint.
            default:
                setStrokeAlpha(255);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColorFilter(null);
                setColorFilter(null);
        }
    }

    public void setPausePaint(boolean paused) {
        this.paused = paused;
    }


    /**
     * Changes pencil width and rebuilds all scaled texture bitmaps.
     */
    public void setPencilWidth(int width) {
        // Unchanged widths return at once, so repeated calls during replay only decode and scale
        // the textures when the width really changes.
        if (pencilWidth != width) {
            pencilWidth = width;
            // A new list is built instead of clearing the old one, so PencilDab indexes always
            // refer to the list of the width last set.
            pencilBitmaps = new ArrayList();

            for (int i = 0; i < pencilDrawableIds.length; i++) {
                // Load bitmap
                Bitmap decoded = BitmapFactory.decodeResource(getResources(), pencilDrawableIds[i]);

                // Calculate size
                int finalWidth, finalHeight;
                // Width divided by height, so for any texture with positive dimensions the first
                // branch runs and the width is pinned to the requested value; a 40x20 texture at
                // width 10 becomes 10x5.
                float aspectRatio = (float) decoded.getWidth() / decoded.getHeight();
                if (aspectRatio > 0) {
                    finalWidth = width;
                    finalHeight = (int) (width / aspectRatio);
                } else {
                    finalHeight = width;
                    finalWidth = (int) (width * aspectRatio);
                }

                // Scaled with filtering; the width, and the height derived from it, have to be at
                // least 1 for the scaled bitmap to be created.
                pencilTipBitmap = Bitmap.createScaledBitmap(decoded, finalWidth, finalHeight, true);

                pencilBitmaps.add(pencilTipBitmap);
            }
        }
    }

    public void setRotateCanvas(int rotation) {
        // setRotate replaces the whole matrix, including any scale or translation onTouchEvent
        // would read; the pivot uses integer halves, so a 1081-pixel-wide canvas pivots at 540.
        transformMatrix.setRotate(rotation, (float) (drawCanvas.getWidth() / 2), (float) (drawCanvas.getHeight() / 2));
        drawCanvas.drawBitmap(currentBitmap, transformMatrix, null);
    }

    /** Smoothing ratio, clamped to 0…1 */
    public void setSmoothingRatio(float ratio) {
        // Clamped to 0…1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.smoothingRatio = Math.max(Math.min(ratio, 1.0f), 0.0f);
    }

    public void setStrokeAlpha(int alpha) {
        strokeAlpha = alpha;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public void setStrokeSize(int size) {
        Context context = getContext();
        int width;
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; landscape scales by the x sizes,
        // any other orientation by the y sizes, truncating the result to an int.
        if (context.getResources().getConfiguration().orientation == 2) {
            width = ComposeUtils.getScreenSize(context).x;
            strokeSize = (int) ((float) size
                    / (width / ComposeUtils.getDisplaySize(context).x));
            // Integer division: a size of 10 gives a step of 3, and any size below 3 gives 0,
            // which lets every move pass the distance test in onTouchEvent.
            distanceStep = strokeSize / 3;
        } else {
            width = ComposeUtils.getScreenSize(context).y;
            strokeSize = (int) ((float) size
                    / (width / ComposeUtils.getDisplaySize(context).y));
            distanceStep = strokeSize / 3;
        }
    }

    public void setUndoRedoListener(UndoRedoListener2 undoRedoListener) {
        this.undoRedoListener = undoRedoListener;
    }

    public void setViewModeListener(SwipeDownListener listener) {
        this.viewModeListener = listener;
    }

    public void setViewRotation(boolean enabled) {
    }

    public void setXfermode(int xfermode) {
        xfermodeMode = xfermode;
        // CLEAR makes every pixel the shape covers transparent; any other value removes the
        // xfermode, and each call allocates a new PorterDuffXfermode.
        if (xfermode == 2) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setXfermode(null);
        }
    }

    private float getDensity() {
        return density;
    }

    private void setBackgroundBitmap(Canvas canvas) {
        if (backgroundBitmap != null) {
            // Centres the background with integer halves; a 1000x1800 bitmap in a 1080x1920 view
            // lands at (40,60), and a larger bitmap gets negative offsets and is cropped evenly.
            canvas.drawBitmap(backgroundBitmap,
                    (float) ((getWidth() - backgroundBitmap.getWidth()) / 2),
                    (float) ((getHeight() - backgroundBitmap.getHeight()) / 2),
                    null);
        }
    }

    private void setpaintStyleAndColor(StrokeRecord strokeRecord) {
        // Restores paint for the current tool after a replay; unlike setPaintMode, the pencil
        // branch takes its color filter from the record passed in rather than from colorFilter.
        int brushPaintMode = this.paintMode;
        if (brushPaintMode != 33) {
            if (brushPaintMode != 44) {
                paint.setStyle(Paint.Style.STROKE);
                setStrokeAlpha(255);
                paint.setColorFilter(null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                setStrokeAlpha(100);
                paint.setColorFilter(null);
            }
        } else {
            paint.setColorFilter(strokeRecord.colorFilter);
            paint.setStyle(Paint.Style.FILL);
            setStrokeAlpha(255);
            // Rebuilds the pencil textures at the current stroke size, since replay may have left
            // them at a replayed stroke's width.
            setPencilWidth(strokeSize);
        }

    }

    /**
     * Removes all strokes, resets rotation and scale and starts a new empty drawing bitmap.
     */
    public final void clearDrawing() {
        // The redo list is left as it is, while the redo button is disabled below.
        this.undoStrokes.clear();
        this.undoPathsChanged = true;
        this.historyMarks.clear();
        this.strokeCount = 0;
        // undoRedoListener has to be a HandDrawNoteFragment here; its drawingFragment may be null,
        // in which case only the controls are hidden.
        BrushFragment drawingFragment = ((HandDrawNoteFragment) this.undoRedoListener).drawingFragment;
        if (drawingFragment != null) {
            StringResourcesKt.setEnabledState(drawingFragment.redoButton, false);
        }
        ((HandDrawNoteFragment) this.undoRedoListener).setControlsVisible(false);
        this.rotationAngle = 0.0F;
        // Resets the view's rotation, then rescales for rotation 0 so the drawing fits the display
        // unrotated.
        setRotation(0.0F);
        updateScale(this.rotationAngle);
        this.currentPath.reset();
        this.paused = false;
        // Dropping the cache means the next overflow in finishStroke builds a fresh one starting
        // with the background.
        this.cachedBitmap = null;
        // The new empty bitmap keeps the old one's size, so currentBitmap and drawCanvas must
        // already exist.
        this.currentBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        this.drawCanvas.setBitmap(this.currentBitmap);
        invalidate();
    }

    // ─────────────────────────────────────────────────────────
    // Rendering
    // ─────────────────────────────────────────────────────────

    /**
     * Stamps a single pencil dab at the given canvas coordinates.
     * Picks a random texture each time for a natural stamp effect.
     * <p>
     * Centres the bitmap on (x, y) so the pencil tip lands exactly where touched.
     */
    public final void addPencilDab(float x, float y) {

        // Dabs are stored with their position and texture index so replay and cache baking can
        // redraw exactly the same stamps.
        PencilDab finalDab = new PencilDab();

        // Centre the stamp bitmap on the touch point
        finalDab.x = x - pencilTipBitmap.getWidth() / 2;
        finalDab.y = y - pencilTipBitmap.getHeight() / 2;
        // A random texture per dab breaks up the repeated stamp; the chosen index is kept so
        // redraws use the same texture.
        finalDab.index = new Random().nextInt(pencilBitmaps.size());
        pencilDabs.add(finalDab);

        // The dab is recorded even without a canvas, so it still appears when the stroke is
        // replayed.
        if (drawCanvas != null) {
            Bitmap bitmap = (Bitmap) pencilBitmaps.get(finalDab.index);
            drawCanvas.drawBitmap(bitmap, finalDab.x, finalDab.y, paint);
        }
    }

    /**
     * Stamps pencil dabs along a quadratic Bézier curve, spaced by distanceStep.
     * With fastDraw set only half of the curve parameter range is stamped.
     */
    public final void drawBezierDabs(float x0, float y0,
                                     float cp1x, float cp1y,
                                     float cp2x, float cp2y,
                                     boolean fastDraw) {

        // Static, so the value is shared by every PaintView instance.
        spacingScale = fastDraw ? 0.5f : 1.0f;

        // Chord from start to end; when it is not longer than distanceStep, the length stays 0 and
        // no dabs are stamped for this segment.
        double directDistance = distance(x0, y0, cp2x, cp2y);
        double approximateLength = 0.0;
        // Estimates the curve length as the sum of ten chords sampled at t = 0.1 … 1.0, with t
        // clamped to 1 against float drift.
        if (directDistance > distanceStep) {
            float t = 0.1f;
            float prevX = x0, prevY = y0;
            for (int i = 0; i < 10; i++) {
                if (t > 1.0f) t = 1.0f;
                float mt = (1 - t);
                float curveX = mt * mt * x0 + 2 * mt * t * cp1x + t * t * cp2x;
                float curveY = mt * mt * y0 + 2 * mt * t * cp1y + t * t * cp2y;
                approximateLength += distance(prevX, prevY, curveX, curveY);
                prevX = curveX;
                prevY = curveY;
                t += 0.1;
            }
        }
        // The length is divided by the step, floored at 1 so a zero step can't divide by zero; a
        // 20-pixel curve with step 5 gives 4 dabs.
        float dabCount = (float) (approximateLength / Math.max(distanceStep, 1f));
        if (dabCount > 0) {
            // Spreads the dabs evenly over the stamped parameter range; 4 dabs over 1.0 gives t =
            // 0, 0.25, 0.5 and 0.75.
            float stepSize = spacingScale / dabCount;
            // t stops before spacingScale, so the segment's far end is left for the next segment's
            // first dab and isn't stamped twice.
            for (float t = 0f; t < spacingScale; t += stepSize) {
                float mt = 1 - t;
                // Evaluated with the endpoints swapped: t = 0 is at (cp2x, cp2y) and t = 1 at (x0,
                // y0), so dabs run from the older midpoint toward the newer one.
                float x = mt * mt * cp2x + 2 * mt * t * cp1x + t * t * x0;
                float y = mt * mt * cp2y + 2 * mt * t * cp1y + t * t * y0;

                addPencilDab(x, y);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until a drawing bitmap exists.
        Bitmap bitmap = currentBitmap;
        if (bitmap == null) return;

        // Draw fully committed strokes
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        // Eraser strokes are applied to the drawing bitmap directly; other strokes are previewed on screen
        if (xfermodeMode == 2) {
            // The eraser path is drawn straight into currentBitmap on every frame, so erasing
            // shows while the finger moves; the bitmap drawn above is the previous frame's state.
            setXfermode(2);
            paint.setColor(Color.BLACK);
            paint.setAlpha(255);
            paint.setStrokeWidth((float) strokeSize);
            // Color black at alpha 255 is irrelevant to the result under CLEAR; only the path's
            // coverage matters.
            drawCanvas.drawPath(currentPath, paint);
        } else {
            // Non-erasing strokes are previewed on the screen canvas only; finishStroke draws the
            // path into the bitmap on release.
            setXfermode(1);
            paint.setColor(strokeColor);
            paint.setAlpha(strokeAlpha);
            paint.setStrokeWidth((float) strokeSize);

            // Pencil and marker strokes are already stamped into the bitmap as they are drawn, and
            // their currentPath holds no visible segment, so this preview matters only for plain
            // strokes.
            if (paintMode == 33) {
                paint.setColorFilter(colorFilter);
            } else {
                paint.setColorFilter(null);
            }

            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);

        // Only the first usable size creates the drawing bitmap; later size changes keep the
        // existing bitmap and its size.
        if (getWidth() > 0 && getHeight() > 0 && currentBitmap == null) {
            currentBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(currentBitmap);
            // The transform in place at this moment becomes the first canvas's matrix; later
            // matrix changes aren't applied to this canvas.
            drawCanvas.setMatrix(transformMatrix);
            setBackgroundBitmap(drawCanvas);
        }
    }

    // ─────────────────────────────────────────────────────────
    // Touch handling
    // ─────────────────────────────────────────────────────────

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // In mode 1 the gesture detector gets first refusal; mode 65536 swallows every event, and
        // a paused view returns false so the rest of the gesture is not delivered.
        if (this.mode == 1 && this.gestureDetector.onTouchEvent(event)) {
            return true;
        } else if (this.mode == 65536) {
            return true;
        } else if (this.paused) {
            return false;
        } else {
            // Values 2 and 5 of the matrix are the x and y translation, 0 and 4 the x and y scale.
            float[] matrixValues = new float[9];
            this.transformMatrix.getValues(matrixValues);
            float translateX = matrixValues[2] * (-1);
            float translateY = matrixValues[5] * (-1);
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];
            float screenWidth = (float) ((ComposeUtils.getDisplayWidth(this.getContext(), ComposeUtils.isInMultiWindowMode2(this.getContext()))));
            float screenHeight = (float) ((ComposeUtils.getScreenSize(this.getContext()).y));
            // A view turned 180 degrees flips the sign of the offset added to the touch point.
            int rotationFactor = this.getRotation() == 180.0f ? -1 : 1;
            // Removes the translation and the margin that scaling about the centre adds, in
            // unscaled units; with scale 2, no translation and width 1000 the offset is (0 - 500)
            // / 2 = -250, and an identity matrix leaves the touch unchanged.
            int updatedX = (int) (event.getX() + (translateX - (screenWidth * scaleX - screenWidth) / 2) / scaleX * rotationFactor);
            int updatedY = (int) (event.getY() + (translateY - (screenHeight * scaleY - screenHeight) / 2) / scaleY * rotationFactor);
            float x = updatedX;
            float y = updatedY;
            switch (this.mode) {
                case 1:
                    // In mode 1 a lift that the detector did not consume toggles fullscreen,
                    // unless ignoreNextUp swallows this one; other actions fall through and are
                    // consumed.
                    if (event.getAction() == 1 && this.viewModeListener != null) {
                        if (this.ignoreNextUp) {
                            this.ignoreNextUp = false;
                            return true;
                        }

                        if (((HandDrawNoteFragment) this.viewModeListener).isFullscreen) {
                            ((HandDrawNoteFragment) this.viewModeListener).exitFullscreen();
                        } else {
                            ((HandDrawNoteFragment) this.viewModeListener).enterFullscreen();
                        }

                        return true;
                    }
                    break;
                default:
                    // With paint mode 55, touches on an empty drawing without a background are
                    // consumed without drawing.
                    if ((this.backgroundBitmap != null ||
                            !this.undoStrokes.isEmpty() ||
                            this.paintMode != 55)) {
                        switch (event.getAction()) {
                            case 0:
                                // New lists rather than clear(): the previous stroke's
                                // StrokeRecord still holds the old lists.
                                this.pencilDabs = new ArrayList();
                                this.markerPaths = new ArrayList();
                                this.currentPath.reset();
                                this.currentPath.moveTo(x, y);
                                this.lastX = x;
                                this.lastY = y;
                                // -1 sentinels make the first moves of a pencil or marker stroke
                                // take their start-of-stroke branches.
                                this.prevX = -1.0F;
                                this.prevY = -1.0F;
                                this.savedCtrlX = -1.0F;
                                this.savedCtrlY = -1.0F;
                                this.savedEndX = -1.0F;
                                this.savedEndY = -1.0F;
                                this.offsetX = -1.0F;
                                this.offsetY = -1.0F;
                                this.drawing = false;
                                break;
                            case 1: {
                                // Commits the stroke, then drops the redo history because a new
                                // stroke was added.
                                this.finishStroke(x, y);
                                this.redoStrokes.clear();
                                // A marker stroke that never drew a segment was not recorded, so
                                // the controls and redo button are left as they were.
                                if (this.paintMode == 44 && !this.drawing) {
                                    return true;
                                }
                                this.drawing = false;
                                ((HandDrawNoteFragment) this.undoRedoListener).setControlsVisible(true);
                                BrushFragment drawingFragment = ((HandDrawNoteFragment) this.undoRedoListener).drawingFragment;
                                if (drawingFragment != null) {
                                    StringResourcesKt.setEnabledState(drawingFragment.redoButton, false);
                                }
                                break;
                            }
                            case 2:
                                event.getEventTime();
                                // A move counts only when it has travelled at least distanceStep
                                // on either axis; with step 3 and last point (10,10), (12,12) is
                                // ignored but (13,11) is accepted.
                                if (Math.abs(x - this.lastX) >= this.distanceStep || Math.abs(y - this.lastY) >= this.distanceStep) {
                                    float midX;
                                    float midY;
                                    switch (this.paintMode) {
                                        default:
                                            this.drawing = true;
                                            // Midpoint smoothing: the last point becomes the
                                            // control and the midpoint the end, so the path trails
                                            // the finger by half a segment until finishStroke adds
                                            // the final line.
                                            midX = (x + this.lastX) / 2.0F;
                                            midY = (y + this.lastY) / 2.0F;
                                            this.currentPath.quadTo(this.lastX, this.lastY, midX, midY);
                                            break;
                                        case 33:
                                            // From the third point on, dabs follow a curve from
                                            // the midpoint of (prev, last) to the midpoint of
                                            // (last, current) with last as control, so consecutive
                                            // segments meet at shared midpoints.
                                            if (this.prevY != -1.0F && this.prevX != -1.0F) {
                                                FlingDecay midP2 = midpoint(this.prevX, this.prevY, this.lastX, this.lastY);
                                                FlingDecay midP3 = midpoint(this.lastX, this.lastY, x, y);
                                                this.drawBezierDabs(midP3.deceleration, midP3.flingFriction, this.lastX, this.lastY, midP2.deceleration, midP2.flingFriction, false);
                                            } else {
                                                // First accepted move: control is the midpoint of a
                                                // straight line, so the curve is the line itself and
                                                // half the range stamps from the last point to the
                                                // midpoint, where the next segment starts.
                                                midX = (x + this.lastX) / 2.0F;
                                                midY = (y + this.lastY) / 2.0F;
                                                this.drawBezierDabs(x, y, midX, midY, this.lastX, this.lastY, true);
                                            }

                                            // Set even when the segment was too short for any dab,
                                            // so the release does not add a tap dab.
                                            this.drawing = true;
                                            break;
                                        case 44:
                                            // Each move adds a closed, slanted segment between the two midpoints
                                            if (this.prevY != -1.0F) {
                                                // A marker segment needs three points; the first
                                                // accepted move only records its point, so the
                                                // stroke has to have two accepted moves before
                                                // anything is drawn.
                                                this.drawing = true;
                                                FlingDecay midP2 = midpoint(this.prevX, this.prevY, this.lastX, this.lastY);
                                                FlingDecay midP3 = midpoint(this.lastX, this.lastY, x, y);
                                                // Coordinates of the segment: slope0/slope1 the
                                                // start midpoint, slope2/slope3 the end midpoint and
                                                // slope4/slope5 the last touch point used to place
                                                // the cubic controls.
                                                float slope0 = midP2.deceleration;
                                                float slope1 = midP2.flingFriction;
                                                float slope2 = midP3.deceleration;
                                                float slope3 = midP3.flingFriction;
                                                float slope4 = this.lastX;
                                                float slope5 = this.lastY;
                                                // Offsets and angle are fixed by the stroke's first
                                                // segment and kept until the next ACTION_DOWN, so
                                                // the nib keeps one orientation for the whole
                                                // stroke.
                                                if (this.offsetX == -1.0F) {
                                                    // The y difference is taken as start minus end
                                                    // because screen y grows downward; moving right
                                                    // gives 0 degrees and moving up the screen gives 90.
                                                    double angle = Math.toDegrees(Math.atan2(slope1 - slope3, slope2 - slope0));
                                                    if (angle < 0.0D) {
                                                        angle += 360.0D;
                                                    }

                                                    this.lastAngle = angle;
                                                    // Folds the direction into 0…90; 135 degrees gives
                                                    // 45, 200 gives 20.
                                                    int newSize = (int) angle % 180;
                                                    if (newSize > 90) {
                                                        newSize = 180 - newSize;
                                                    }

                                                    // Grow the stroke until the slanted tip is at least as wide as the stroke size
                                                    while (true) {
                                                        // Integer arithmetic splits the stroke size between
                                                        // the two offsets; size 9 at 45 degrees gives
                                                        // offsetX 4 and offsetY 5, so the nib corners lie
                                                        // about perpendicular to the first direction of
                                                        // travel.
                                                        this.offsetX = this.getStrokeSize() * newSize / 90;
                                                        this.offsetY = (float) this.getStrokeSize() - this.offsetX;
                                                        // The two nib corners are 2·√(offsetX² + offsetY²)
                                                        // apart; for size 9 at 45 degrees that is about
                                                        // 12.8, which passes the check against 9.
                                                        if (distance(slope0 + this.offsetX, slope1 + this.offsetY, slope0 - this.offsetX, slope1 - this.offsetY) >= this.getStrokeSize()) {
                                                            break;
                                                        }
                                                        // A larger size goes through setStrokeSize, which
                                                        // also recomputes distanceStep.
                                                        this.setStrokeSize(this.getStrokeSize() + 1);
                                                        this.offsetX = this.getStrokeSize() * newSize / 90;
                                                        this.offsetY = this.getStrokeSize() - this.offsetX;
                                                    }
                                                }

                                                double angle;
                                                // Each quadrant of the first direction uses its own
                                                // sign pattern for the offsets, so the nib's
                                                // diagonal is laid out consistently for that
                                                // direction.
                                                if ((angle = this.lastAngle) >= 0.0D && angle <= 90.0D) {
                                                    // The first segment starts with a straight nib edge
                                                    // across the start midpoint, then runs a cubic along
                                                    // one side, crosses the end and returns along the
                                                    // other side.
                                                    if (this.savedCtrlX == -1.0F) {
                                                        this.currentPath.moveTo(slope0 + this.offsetX, slope1 + this.offsetY);
                                                        this.currentPath.lineTo(slope0 - this.offsetX, slope1 - this.offsetY);
                                                        this.currentPath.cubicTo(slope0 - this.offsetX, slope1 - this.offsetY, slope4 - this.offsetX, slope5 - this.offsetY, slope2 - this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.lineTo(slope2 + this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.cubicTo(slope2 + this.offsetX, slope3 + this.offsetY, slope4 + this.offsetX, slope5 + this.offsetY, slope0 + this.offsetX, slope1 + this.offsetY);
                                                    } else {
                                                        // Later segments start from the previous segment's
                                                        // end corners, so the filled pieces join without
                                                        // gaps.
                                                        this.currentPath.moveTo(this.savedCtrlX, this.savedCtrlY);
                                                        this.currentPath.cubicTo(this.savedCtrlX, this.savedCtrlY, slope4 - this.offsetX, slope5 - this.offsetY, slope2 - this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.lineTo(slope2 + this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.cubicTo(slope2 + this.offsetX, slope3 + this.offsetY, slope4 + this.offsetX, slope5 + this.offsetY, this.savedEndX, this.savedEndY);
                                                    }

                                                    // The end corners of this segment become the start
                                                    // of the next one.
                                                    this.savedCtrlX = slope2 - this.offsetX;
                                                    this.savedCtrlY = slope3 - this.offsetY;
                                                    this.savedEndX = slope2 + this.offsetX;
                                                    this.savedEndY = slope3 + this.offsetY;
                                                } else if (angle > 90.0D && angle < 180.0D) {
                                                    // Same outline with the y offsets mirrored, for
                                                    // directions between 90 and 180 degrees.
                                                    if (this.savedCtrlX == -1.0F) {
                                                        this.currentPath.moveTo(slope0 + this.offsetX, slope1 - this.offsetY);
                                                        this.currentPath.lineTo(slope0 - this.offsetX, slope1 + this.offsetY);
                                                        this.currentPath.cubicTo(slope0 - this.offsetX, slope1 + this.offsetY, slope4 - this.offsetX, slope5 + this.offsetY, slope2 - this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.lineTo(slope2 + this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.cubicTo(slope2 + this.offsetX, slope3 - this.offsetY, slope4 + this.offsetX, slope5 - this.offsetY, slope0 + this.offsetX, slope1 - this.offsetY);
                                                    } else {
                                                        this.currentPath.moveTo(this.savedCtrlX, this.savedCtrlY);
                                                        this.currentPath.cubicTo(this.savedCtrlX, this.savedCtrlY, slope4 - this.offsetX, slope5 + this.offsetY, slope2 - this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.lineTo(slope2 + this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.cubicTo(slope2 + this.offsetX, slope3 - this.offsetY, slope4 + this.offsetX, slope5 - this.offsetY, this.savedEndX, this.savedEndY);
                                                    }

                                                    // End corners use the mirrored y offsets to match
                                                    // this quadrant's layout.
                                                    this.savedCtrlX = slope2 - this.offsetX;
                                                    this.savedCtrlY = slope3 + this.offsetY;
                                                    this.savedEndX = slope2 + this.offsetX;
                                                    this.savedEndY = slope3 - this.offsetY;
                                                } else if (angle >= 180.0D && angle <= 270.0D) {
                                                    // Same outline with both offsets negated, for
                                                    // directions from 180 through 270 degrees.
                                                    if (this.savedCtrlX == -1.0F) {
                                                        this.currentPath.moveTo(slope0 - this.offsetX, slope1 - this.offsetY);
                                                        this.currentPath.lineTo(slope0 + this.offsetX, slope1 + this.offsetY);
                                                        this.currentPath.cubicTo(slope0 + this.offsetX, slope1 + this.offsetY, slope4 + this.offsetX, slope5 + this.offsetY, slope2 + this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.lineTo(slope2 - this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.cubicTo(slope2 - this.offsetX, slope3 - this.offsetY, slope4 - this.offsetX, slope5 - this.offsetY, slope0 - this.offsetX, slope1 - this.offsetY);
                                                    } else {
                                                        this.currentPath.moveTo(this.savedCtrlX, this.savedCtrlY);
                                                        this.currentPath.cubicTo(this.savedCtrlX, this.savedCtrlY, slope4 + this.offsetX, slope5 + this.offsetY, slope2 + this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.lineTo(slope2 - this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.cubicTo(slope2 - this.offsetX, slope3 - this.offsetY, slope4 - this.offsetX, slope5 - this.offsetY, this.savedEndX, this.savedEndY);
                                                    }

                                                    // End corners for the 180–270 degree layout.
                                                    this.savedCtrlX = slope2 + this.offsetX;
                                                    this.savedCtrlY = slope3 + this.offsetY;
                                                    this.savedEndX = slope2 - this.offsetX;
                                                    this.savedEndY = slope3 - this.offsetY;
                                                } else if (angle > 270.0D && angle < 360.0D) {
                                                    // Same outline with the x offsets negated, for
                                                    // directions between 270 and 360 degrees.
                                                    if (this.savedCtrlX == -1.0F) {
                                                        this.currentPath.moveTo(slope0 - this.offsetX, slope1 + this.offsetY);
                                                        this.currentPath.lineTo(slope0 + this.offsetX, slope1 - this.offsetY);
                                                        this.currentPath.cubicTo(slope0 + this.offsetX, slope1 - this.offsetY, slope4 + this.offsetX, slope5 - this.offsetY, slope2 + this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.lineTo(slope2 - this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.cubicTo(slope2 - this.offsetX, slope3 + this.offsetY, slope4 - this.offsetX, slope5 + this.offsetY, slope0 - this.offsetX, slope1 + this.offsetY);
                                                    } else {
                                                        this.currentPath.moveTo(this.savedCtrlX, this.savedCtrlY);
                                                        this.currentPath.cubicTo(this.savedCtrlX, this.savedCtrlY, slope4 + this.offsetX, slope5 - this.offsetY, slope2 + this.offsetX, slope3 - this.offsetY);
                                                        this.currentPath.lineTo(slope2 - this.offsetX, slope3 + this.offsetY);
                                                        this.currentPath.cubicTo(slope2 - this.offsetX, slope3 + this.offsetY, slope4 - this.offsetX, slope5 + this.offsetY, this.savedEndX, this.savedEndY);
                                                    }

                                                    // End corners for the 270–360 degree layout.
                                                    this.savedCtrlX = slope2 + this.offsetX;
                                                    this.savedCtrlY = slope3 - this.offsetY;
                                                    this.savedEndX = slope2 - this.offsetX;
                                                    this.savedEndY = slope3 + this.offsetY;
                                                }

                                                // Each segment is a closed shape so the FILL paint
                                                // set by setPaintMode fills it.
                                                this.currentPath.close();
                                                // A copy is stored because currentPath is reset
                                                // next; the list becomes the stroke's fillPaths for
                                                // replay.
                                                this.markerPaths.add(new Path(this.currentPath));
                                                if (this.drawCanvas != null) {
                                                    // The segment goes straight into the drawing bitmap
                                                    // at the marker's alpha, not into the on-screen
                                                    // preview.
                                                    this.drawCanvas.drawPath(this.currentPath, this.paint);
                                                }

                                                // Leaving currentPath empty keeps onDraw and
                                                // finishStroke from drawing the segment a second
                                                // time.
                                                this.currentPath.reset();
                                                this.invalidate();
                                            }
                                            break;
                                    }

                                    // Shifts the point history only for accepted moves, so ignored
                                    // small moves don't disturb the curve.
                                    this.prevX = this.lastX;
                                    this.prevY = this.lastY;
                                    this.lastX = x;
                                    this.lastY = y;
                                }
                                break;
                            case 3:
                                // A cancelled gesture is committed only if it already drew
                                // something; a cancelled tap is dropped.
                                if (this.drawing) {
                                    this.finishStroke(x, y);
                                    this.redoStrokes.clear();
                                    if (this.paintMode == 44 && !this.drawing) {
                                        return true;
                                    }
                                    this.drawing = false;
                                    ((HandDrawNoteFragment) this.undoRedoListener).setControlsVisible(true);
                                    BrushFragment drawingFragment = ((HandDrawNoteFragment) this.undoRedoListener).drawingFragment;
                                    if (drawingFragment != null) {
                                        StringResourcesKt.setEnabledState(drawingFragment.redoButton, false);
                                    }
                                }
                                break;
                        }

                        // Only the area around the live path is redrawn, grown by the stroke width
                        // plus one on every side.
                        this.currentPath.computeBounds(this.dirtyRect, false);
                        int halfStroke = (int) this.paint.getStrokeWidth() + 1;
                        // Bounds (100,100,200,150) with stroke width 8 invalidate (91,91,209,159).
                        this.invalidate((int) this.dirtyRect.left - halfStroke, (int) this.dirtyRect.top - halfStroke, (int) this.dirtyRect.right + halfStroke, (int) this.dirtyRect.bottom + halfStroke);
                        return true;
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * Commits the current stroke to the undo list and drawing bitmap.
     * Beyond 50 strokes the oldest one is baked into the cached bitmap.
     */
    public final void finishStroke(float lastTouchX, float lastTouchY) {
        if (this.undoStrokes != null) {
            StrokeRecord createdStroke = null;
            int pendingAction;
            // With at least one stroke already stored and the stroke count at a multiple of ten,
            // the new stroke gets mark action 77 and a bitmap snapshot; a marker stroke that drew
            // nothing never gets one.
            if (this.undoStrokes.size() > 0 && this.strokeCount % 10 == 0
                    && (this.paintMode != 44 || this.drawing)) {
                HistoryMark createdMark = new HistoryMark();
                // The mark points at the index the new stroke is about to take; after ten strokes
                // the eleventh, at index 10, is marked.
                createdMark.index = this.undoStrokes.size();
                pendingAction = 77;
                createdMark.action = pendingAction;
                this.historyMarks.add(createdMark);
            } else {
                // 66 is the plain action: no mark and no snapshot.
                pendingAction = 66;
            }

            if (this.paintMode != 33) {
                if (this.paintMode != 44) {
                    // A tap has no path segments, so a one-pixel line is added and the round cap
                    // draws a dot; for a drag this closes the path to the last accepted move
                    // point.
                    this.currentPath.lineTo(this.lastX + (float) (this.drawing ? 0 : 1), this.lastY);
                    // A copy of the path is stored because currentPath is reset below.
                    createdStroke = new StrokeRecord(this, this.strokeColor, this.strokeAlpha, this.strokeSize, this.xfermodeMode, this.paintMode, new Path(this.currentPath), null, null, null, pendingAction);
                    this.undoStrokes.add(createdStroke);
                    this.undoPathsChanged = true;
                    ++this.strokeCount;
                } else if (this.drawing) {
                    // Only marker strokes that drew segments are recorded; the segment list is
                    // passed as it is, which is why ACTION_DOWN creates new lists.
                    createdStroke = new StrokeRecord(this, this.strokeColor, this.strokeAlpha, this.strokeSize, this.xfermodeMode, this.paintMode, new Path(this.currentPath), null, null, this.markerPaths, pendingAction);
                    this.undoStrokes.add(createdStroke);
                    this.undoPathsChanged = true;
                    ++this.strokeCount;
                }
            } else {
                // A pencil tap stamps one dab at the release point, using the raw coordinates
                // passed in rather than the last accepted move point.
                if (!this.drawing) {
                    this.addPencilDab(lastTouchX, lastTouchY);
                }

                // The pencil stroke records the tint filter and its own dab list, which replay and
                // cache baking redraw.
                this.paint.setAlpha(255);
                createdStroke = new StrokeRecord(this, this.strokeColor, this.strokeAlpha, this.strokeSize, this.xfermodeMode, this.paintMode, new Path(this.currentPath), this.colorFilter, this.pencilDabs, null, pendingAction);
                this.undoStrokes.add(createdStroke);
                this.undoPathsChanged = true;
                ++this.strokeCount;
            }

            // Black at full alpha while erasing; the path only reaches the bitmap here for plain
            // strokes, since pencil and marker strokes have already drawn themselves and leave
            // currentPath empty.
            this.paint.setColor(this.xfermodeMode == 1 ? this.strokeColor : Color.BLACK);
            this.paint.setAlpha(this.xfermodeMode == 1 ? this.strokeAlpha : 255);
            if (this.drawCanvas != null) {
                this.drawCanvas.drawPath(this.currentPath, this.paint);
            }

            // The snapshot is taken after the stroke was drawn, so it already contains the marked
            // stroke; undo and redo start replay after it.
            if (createdStroke != null && createdStroke.action == 77
                    && this.currentBitmap != null) {
                createdStroke.bitmap = Bitmap.createBitmap(this.currentBitmap);
            }

            // lastX and lastY return to their sentinel; the next ACTION_DOWN sets them again.
            this.currentPath.reset();
            this.lastX = -1.0F;
            this.lastY = -1.0F;

            // Bakes the oldest stroke once more than 51 are held, so the list returns to 51 after
            // each stroke past that point.
            if (this.undoStrokes.size() - 1 > 50) {
                // The first bake creates a view-sized cache, paints the background into it, then
                // draws the oldest stroke on top.
                if (this.cachedBitmap == null) {
                    this.cacheCanvas = new Canvas();
                    this.cachedBitmap = Bitmap.createBitmap(
                            this.getWidth(),
                            this.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    this.cacheCanvas = new Canvas(this.cachedBitmap);
                    this.setBackgroundBitmap(this.cacheCanvas);
                    // A fresh Paint keeps the baking from changing the shared paint.
                    this.drawStroke(undoStrokes.get(0), new Paint());

                } else if (undoStrokes.get(0).action == 88) {
                    // An oldest stroke with action 88 replaces the cache with a blank bitmap
                    // instead of being drawn into it.
                    this.cachedBitmap.recycle();
                    this.cachedBitmap = Bitmap.createBitmap(
                            this.getWidth(),
                            this.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    this.cacheCanvas.setBitmap(this.cachedBitmap);
                } else {
                    this.drawStroke(undoStrokes.get(0), new Paint());
                }

                // The baked stroke can't be undone any more; undo and redo fall back to
                // cachedBitmap when no marks remain.
                this.undoStrokes.remove(0);
                // A mark on the removed stroke is dropped, then every remaining mark is shifted
                // down one so its index still points at the same stroke.
                if (this.historyMarks.size() > 0 && historyMarks.get(0).index == 0) {
                    this.historyMarks.remove(0);
                }

                for (int i = 0; i < this.historyMarks.size(); i++) {
                    historyMarks.get(i).index -=
                            1;
                }
            }

            this.invalidate();
        }
    }

    /**
     * Moves the last undone stroke back to the undo list and redraws the drawing
     * from the nearest snapshot.
     */
    public final void redo() {
        // Does nothing but invalidate when there is nothing to redo.
        if (!this.redoStrokes.isEmpty()) {
            // Disables the redo button when this is the last entry to redo.
            if (this.redoStrokes.size() == 1) {
                BrushFragment drawingFragment = ((HandDrawNoteFragment) this.undoRedoListener).drawingFragment;
                if (drawingFragment != null) {
                    StringResourcesKt.setEnabledState(drawingFragment.redoButton, false);
                }
            }

            ((HandDrawNoteFragment) this.undoRedoListener).setControlsVisible(true);


            // The newest undone stroke moves back to the top of the undo list.
            StrokeRecord strokeRecord = this.redoStrokes.remove(this.redoStrokes.size() - 1);
            this.undoStrokes.add(strokeRecord);
            this.undoPathsChanged = true;
            ++this.strokeCount;
            // Any stroke whose action is not 66 gets its mark again at its new index, carrying its
            // action.
            if (strokeRecord.action != 66 && this.undoStrokes.size() > 0) {
                HistoryMark markRecord = new HistoryMark();
                markRecord.index = this.undoStrokes.size() - 1;
                markRecord.action = strokeRecord.action;
                this.historyMarks.add(markRecord);
            }

            // Replay changes the xfermode and stroke size, so both are saved to be put back
            // afterwards.
            int savedXfermode = this.xfermodeMode;
            int savedStrokeSize = this.strokeSize;
            int startIndex = 0;
            if (this.historyMarks.size() > 0) {
                // Replay starts from the mark ReportUtils.getFromEnd returns; with no marks it
                // starts at 0.
                HistoryMark markRecord = (HistoryMark) ReportUtils.getFromEnd(this.historyMarks, 1);
                startIndex = markRecord.index;
                // Unlike undo, replay here begins at the mark's own index, except after a 77
                // snapshot, which already includes its own stroke.
                if (markRecord.action == 77 && startIndex < this.undoStrokes.size()) {
                    // A 77 mark restores that stroke's snapshot, which already includes it, so
                    // replay starts one past the mark.
                    startIndex = markRecord.index + 1;
                    // The drawing bitmap is rebuilt from the stored snapshot, and drawCanvas is
                    // pointed at it.
                    this.currentBitmap = Bitmap.createBitmap(this.undoStrokes.get(markRecord.index).bitmap);
                    this.drawCanvas.setBitmap(this.currentBitmap);
                } else {
                    // Any other mark starts from a blank bitmap of the same size, replaying from
                    // the mark's own index.
                    this.currentBitmap.recycle();
                    this.currentBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    this.drawCanvas.setBitmap(this.currentBitmap);
                }
            } else if (this.cachedBitmap != null) {
                // Without marks the cache of baked strokes is the base, with every stored stroke
                // replayed on top.
                this.currentBitmap = Bitmap.createBitmap(this.cachedBitmap);
                this.drawCanvas.setBitmap(this.currentBitmap);
            } else {
                // With neither marks nor cache the drawing starts blank with the background, and
                // every stored stroke is replayed.
                this.currentBitmap.recycle();
                this.currentBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.drawCanvas.setBitmap(this.currentBitmap);
                this.setBackgroundBitmap(this.drawCanvas);
            }

            // Replays every stroke from the start index onto drawCanvas with its recorded
            // xfermode, color, alpha and width.
            for (int i = startIndex; i < this.undoStrokes.size(); ++i) {
                strokeRecord = this.undoStrokes.get(i);
                int xfermode = strokeRecord.xfermode;
                ArrayList pencilDabs = strokeRecord.pencilDabs;
                ArrayList markPaths = strokeRecord.fillPaths;
                int alpha = strokeRecord.alpha;
                int color = strokeRecord.color;
                int strokeWidth = strokeRecord.strokeWidth;
                // Goes through setXfermode so xfermodeMode reflects this record for the color and
                // alpha choice below.
                this.setXfermode(xfermode);

                this.paint.setColor(this.xfermodeMode == 1 ? color : Color.BLACK);
                this.paint.setAlpha(this.xfermodeMode == 1 ? alpha : 255);

                this.paint.setStrokeWidth(strokeWidth);
                int recordPaintMode = strokeRecord.paintMode;
                // Plain strokes draw their path as an outline, marker strokes fill each stored
                // segment, pencil strokes redraw their dabs.
                if (recordPaintMode != 33) {
                    if (recordPaintMode != 44) {

                        this.paint.setColorFilter(null);
                        this.paint.setStyle(Paint.Style.STROKE);
                        this.drawCanvas.drawPath(strokeRecord.path, this.paint);
                    } else if (markPaths != null && markPaths.size() > 0) {

                        for (int j = 0; j < markPaths.size(); ++j) {
                            this.paint.setColor(this.xfermodeMode == 1 ? color : Color.BLACK);
                            this.paint.setAlpha(this.xfermodeMode == 1 ? alpha : 255);

                            this.paint.setStrokeWidth(strokeWidth);
                            this.paint.setColorFilter(null);
                            this.paint.setStyle(Paint.Style.FILL);
                            this.drawCanvas.drawPath((Path) markPaths.get(j), this.paint);
                        }
                    }
                } else if (pencilDabs != null && pencilDabs.size() > 0) {
                    // The textures are rebuilt at the recorded width so each dab's index selects a
                    // bitmap of the size it was stamped with.
                    this.setPencilWidth(strokeWidth);

                    for (int j = 0; j < pencilDabs.size(); ++j) {
                        PencilDab pencilDab = (PencilDab) pencilDabs.get(j);

                        this.paint.setColorFilter(strokeRecord.colorFilter);
                        this.paint.setStyle(Paint.Style.FILL);
                        this.drawCanvas.drawBitmap((Bitmap) this.pencilBitmaps.get(pencilDab.index), pencilDab.x, pencilDab.y, this.paint);
                    }
                }
            }

            // Puts back the tool state; the saved size goes through setStrokeSize again, and
            // strokeRecord is now the last replayed record, or the redone one when nothing was
            // replayed.
            this.setStrokeSize(savedStrokeSize);
            this.setXfermode(savedXfermode);
            this.setpaintStyleAndColor(strokeRecord);
        }

        this.invalidate();
    }

    /**
     * Scales the view so the drawing fits the display for the given rotation.
     */
    public final void updateScale(float rotationAngle) {
        // At 90 or 270 degrees the view's width and height are swapped before fitting it into the
        // display width and content height.
        ChartPadding scale = (rotationAngle == 90.0F || rotationAngle == 270.0F)
                ? computeFitScale((float) this.getHeight(),
                (float) this.getWidth(), (float) ((ComposeUtils.getDisplayWidth(this.getContext(), ComposeUtils.isInMultiWindowMode2(this.getContext())))),
                (float) ((ComposeUtils.getContentHeight(this.getContext()))))
                : computeFitScale((float) this.getWidth(),
                (float) this.getHeight(), (float) ((ComposeUtils.getDisplayWidth(this.getContext(), ComposeUtils.isInMultiWindowMode2(this.getContext())))),
                (float) ((ComposeUtils.getContentHeight(this.getContext()))));
        // Both scales are equal, as computeFitScale returns them, so the drawing is not distorted.
        this.setScaleX(scale.scaleX);
        this.setScaleY(scale.scaleY);
    }

    /**
     * Draws one stroke record onto the cache canvas.
     */
    public final void drawStroke(StrokeRecord strokeRecord, Paint paint) {
        // Bakes one record into cachedBitmap through cacheCanvas, which must already exist; the
        // caller's paint gets the same smoothing settings as the shared one.
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        int paintMode = strokeRecord.paintMode;
        ArrayList xfermode1 = strokeRecord.pencilDabs;
        ArrayList txPath = strokeRecord.fillPaths;
        int pen = strokeRecord.alpha;
        int bezierPath = strokeRecord.color;
        int lastX = strokeRecord.strokeWidth;
        // Plain strokes keep their eraser setting; marker and pencil records are always drawn
        // without an xfermode here.
        if (paintMode != 33) {
            if (paintMode != 44) {
                // An erasing record clears pixels in the cache with CLEAR, as it did in the live
                // drawing.
                if (strokeRecord.xfermode != 2) {
                    paint.setXfermode(null);
                } else {
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                }

                paint.setColor(bezierPath);
                paint.setAlpha(pen);

                paint.setStrokeWidth(lastX);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColorFilter(null);
                this.cacheCanvas.drawPath(strokeRecord.path, paint);
            } else if (txPath != null && txPath.size() > 0) {

                // Marker strokes fill every stored segment with the recorded color and alpha.
                paint.setColor(bezierPath);
                paint.setAlpha(pen);
                paint.setXfermode(null);

                paint.setStrokeWidth(lastX);
                paint.setColorFilter(null);
                paint.setStyle(Paint.Style.FILL);

                for (Object path : txPath
                     ) {
                    this.cacheCanvas.drawPath((Path) path, paint);
                    this.invalidate();
                }
            }
        } else if (xfermode1 != null && xfermode1.size() > 0) {
            // Pencil strokes draw each dab's texture tinted by the record's filter.
            paint.setColor(bezierPath);
            paint.setAlpha(pen);
            paint.setXfermode(null);

            paint.setStrokeWidth(lastX);
            paint.setColorFilter(strokeRecord.colorFilter);
            paint.setStyle(Paint.Style.FILL);
            // The textures are rebuilt at the stroke's width for the dabs, then set back to the
            // width in use before, unless none had been set yet.
            int savedPencilWidth = this.pencilWidth;
            this.setPencilWidth(lastX);

            for (int i = 0; i < xfermode1.size(); ++i) {
                PencilDab pencilDab = (PencilDab) xfermode1.get(i);
                this.cacheCanvas.drawBitmap((Bitmap) this.pencilBitmaps.get(pencilDab.index), pencilDab.x, pencilDab.y, paint);
            }
            if (savedPencilWidth != -1) {
                this.setPencilWidth(savedPencilWidth);
            }
        }
    }

    /**
     * Moves the last stroke to the redo list and redraws the drawing
     * from the nearest snapshot.
     */
    public final void undo() {
        // Does nothing but invalidate when there is nothing to undo.
        if (!this.undoStrokes.isEmpty()) {
            // Hides the controls when the last stroke is about to be undone.
            if (this.undoStrokes.size() == 1) {
                ((HandDrawNoteFragment) this.undoRedoListener).setControlsVisible(false);
            }

            // Undoing always leaves something to redo, so the redo button is enabled.
            BrushFragment drawingFragment = ((HandDrawNoteFragment) this.undoRedoListener).drawingFragment;
            if (drawingFragment != null) {
                StringResourcesKt.setEnabledState(drawingFragment.redoButton, true);
            }


            // Removes the newest stroke; a stroke with a non-66 action also takes the newest mark
            // with it.
            StrokeRecord strokeRecord = this.undoStrokes.remove(this.undoStrokes.size() - 1);
            this.undoPathsChanged = true;
            --this.strokeCount;
            if (strokeRecord.action != 66 && historyMarks.size() > 0) {
                historyMarks.remove(this.historyMarks.size() - 1);
            }

            // Saved for redo, which puts it back at the top of the undo list.
            this.redoStrokes.add(strokeRecord);
            int savedXfermode = this.xfermodeMode;
            int savedStrokeSize = this.strokeSize;
            int startIndex = 0;
            if (this.historyMarks.size() > 0) {
                HistoryMark markRecord = (HistoryMark) ReportUtils.getFromEnd(this.historyMarks, 1);
                int markIndex = markRecord.index;
                // Replay starts just past the mark: a 77 snapshot already contains its own stroke,
                // and a blank rebuild skips the marked stroke too.
                startIndex = markIndex + 1;
                // With strokes 0 to 14 and a 77 mark at 10, undoing stroke 14 restores stroke 10's
                // snapshot and replays 11 to 13.
                if (markRecord.action == 77 && markIndex < this.undoStrokes.size()) {
                    this.currentBitmap = Bitmap.createBitmap(this.undoStrokes.get(markRecord.index).bitmap);
                    this.drawCanvas.setBitmap(this.currentBitmap);
                } else {
                    this.currentBitmap.recycle();
                    this.currentBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    this.drawCanvas.setBitmap(this.currentBitmap);
                }
            } else if (this.cachedBitmap != null) {
                // With no marks left the cache of baked strokes is the base, and replay runs from
                // index 0.
                this.currentBitmap = Bitmap.createBitmap(this.cachedBitmap);
                this.drawCanvas.setBitmap(this.currentBitmap);
            } else {
                // With neither marks nor cache the drawing starts blank with the background, and
                // every remaining stroke is replayed.
                this.currentBitmap.recycle();
                this.currentBitmap = Bitmap.createBitmap(this.currentBitmap.getWidth(), this.currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                this.drawCanvas.setBitmap(this.currentBitmap);
                this.setBackgroundBitmap(this.drawCanvas);
            }

            // Same replay as redo, but each branch sets its own xfermode, color and alpha, so a
            // record with nothing to draw leaves paint untouched.
            for (int i = startIndex; i < this.undoStrokes.size(); ++i) {
                strokeRecord = this.undoStrokes.get(i);
                int recordPaintMode = strokeRecord.paintMode;
                ArrayList pencilDabs = strokeRecord.pencilDabs;
                ArrayList markPaths = strokeRecord.fillPaths;
                int alpha = strokeRecord.alpha;
                int color = strokeRecord.color;
                int xfermode = strokeRecord.xfermode;
                int strokeWidth = strokeRecord.strokeWidth;
                if (recordPaintMode != 33) {
                    if (recordPaintMode != 44) {
                        this.setXfermode(xfermode);
                        this.paint.setColor(this.xfermodeMode == 1 ? color : Color.BLACK);
                        this.paint.setAlpha(this.xfermodeMode == 1 ? alpha : 255);
                        this.paint.setStrokeWidth(strokeWidth);
                        this.paint.setStyle(Paint.Style.STROKE);
                        this.paint.setColorFilter(null);
                        this.drawCanvas.drawPath(strokeRecord.path, this.paint);
                    } else if (markPaths != null && markPaths.size() > 0) {
                        this.setXfermode(xfermode);
                        this.paint.setColor(this.xfermodeMode == 1 ? color : Color.BLACK);
                        this.paint.setAlpha(this.xfermodeMode == 1 ? alpha : 255);
                        this.paint.setStrokeWidth(strokeWidth);
                        this.paint.setColorFilter(null);
                        this.paint.setStyle(Paint.Style.FILL);

                        for (int j = 0; j < markPaths.size(); ++j) {
                            this.drawCanvas.drawPath((Path) markPaths.get(j), this.paint);
                            this.invalidate();
                        }
                    }
                } else if (pencilDabs != null && pencilDabs.size() > 0) {
                    // Pencil replay tints each dab with the record's stored filter.
                    this.setXfermode(xfermode);
                    this.paint.setColor(this.xfermodeMode == 1 ? color : Color.BLACK);
                    this.paint.setAlpha(this.xfermodeMode == 1 ? alpha : 255);

                    this.paint.setStrokeWidth(strokeWidth);
                    this.paint.setColorFilter(strokeRecord.colorFilter);
                    this.paint.setStyle(Paint.Style.FILL);
                    // The textures are rebuilt at the recorded width so the stored dab indexes map
                    // to the right scaled bitmaps.
                    this.setPencilWidth(strokeWidth);

                    for (int j = 0; j < pencilDabs.size(); ++j) {
                        PencilDab pencilDab = (PencilDab) pencilDabs.get(j);
                        this.drawCanvas.drawBitmap((Bitmap) this.pencilBitmaps.get(pencilDab.index), pencilDab.x, pencilDab.y, this.paint);
                    }
                }
            }

            // Restores tool state; strokeRecord is now the last replayed record, or the undone one
            // when nothing was replayed, and its filter is what the pencil branch of
            // setpaintStyleAndColor puts back.
            this.setStrokeSize(savedStrokeSize);
            this.setXfermode(savedXfermode);
            this.setpaintStyleAndColor(strokeRecord);
        }

        this.invalidate();
    }
}

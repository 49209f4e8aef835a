/*
 * Runs a hand-drawing screen: a PaintView canvas, a BrushFragment child that holds the tools, a
 * slide-up color and stroke-width picker, a fullscreen mode, and a background image taken from the
 * fileUri argument, the camera or a document picker. onCreateView and onViewCreated read the
 * fragment arguments, build the views and restore the last brush, width and color from the shared
 * AnnotatorSettings; changed widths and colors are written back to that object and to its
 * preferences. selectBrush and showBrushPicker act on a tool view by its id. The picker holds its
 * state in pendingColor, selectedColor and brushProgress until finishColorPicker or the Reset
 * button settles it. hasChanges decides whether the done item is enabled, and each change to it
 * after construction is followed by invalidateOptionsMenu so that onPrepareOptionsMenu redraws the
 * menu.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zoho.vtouch.annotator.AnnotatorActivity;
import com.zoho.vtouch.annotator.adapter.SketchColorPickerAdapter;
import com.zoho.vtouch.annotator.listener.CirclePageIndicator;
import com.zoho.vtouch.annotator.views.AnnotatorCustomViewPager;
import com.zoho.vtouch.annotator.views.PaintView;
import com.zoho.vtouch.annotator.views.PreviewPaintView;
import com.zoho.vtouch.annotator.views.SketchColorView;
import com.zoho.vtouch.annotator.views.SketchCustomLayout;
import com.zoho.vtouch.annotator.views.SketchStrokeCircleView;
import com.zoho.vtouch.annotator.views.ZoomView;
import com.zoho.zadashboards.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * One instance listens to several sources at once: the BrushFragment child through toolListener,
 * the ZoomView's scale changes, the view pager's swipe-down, and the PaintView's mode and
 * undo/redo callbacks. All of them therefore read and write the same fields below.
 */
public class HandDrawNoteFragment extends Fragment implements View.OnClickListener, ZoomView.onScaleListener, PaintViewModeListener, SwipeDownListener, UndoRedoListener2, UndoRedoListener {
    /**
     * Gate for the done menu item, which onPrepareOptionsMenu enables only while this is true. It
     * is set by an imported image, by a rotation and by setControlsVisible, and each of these
     * calls invalidateOptionsMenu afterwards.
     */
    public boolean hasChanges;
    public SketchCustomLayout backgroundLayout;
    public PaintView paintView;
    public ImageView currentBrushView;
    public RelativeLayout strokeWidthContainer;
    public SketchStrokeCircleView strokeCircleView;
    public BrushFragment drawingFragment;
    public RelativeLayout handDrawParentLayout;
    public FrameLayout fullscreenExitButton;
    public FrameLayout slideAnimLayout;
    public FrameLayout blackShadowLayout;
    public LinearLayout colorPickerContainer;
    public TextView resetText;
    public TextView eraserAllText;
    /**
     * Used as the action bar title and as the base of the saved name. It comes from the fileName
     * argument, and onViewCreated generates IMG- plus a yyyyMMdd_hhmmss stamp plus .jpeg when that
     * argument is absent.
     */
    public String fileName;
    public SketchColorView colorView;
    public LinearLayout dummyPaintLayout;
    public SeekBar strokeSeekBar;
    public PreviewPaintView previewPaintView;
    public Toolbar toolbar;
    public androidx.appcompat.app.ActionBar actionBar;
    /**
     * Stored slider value of the active tool, in the units strokeSeekBar works in, not pixels. The
     * calculate*Size methods turn it into a pixel width, and enterFullscreen passes it to the nib
     * snapshot.
     */
    public int currentStrokeSize;
    public ImageView selectedBrushView;
    /**
     * Runs AutoSaveTask at once and then every 5000 ms. It is created in onViewCreated or onStart
     * only when null, and onStop cancels and nulls it, so at most one timer runs at a time.
     */
    public Timer autoSaveTimer;
    /**
     * Image being edited, parsed from the fileUri argument, and null for a new drawing. Its
     * presence decides the flag passed to NoteColorPagerAdapter, whether the image is loaded as
     * background, and whether clear_scribble reloads it. It also stops an attached image from
     * counting as a change in setControlsVisible.
     */
    public Uri fileUri;
    public String attachmentCacheDirPath;
    public String fileProviderAuthority;
    public ObjectAnimator animator;
    /**
     * Output URI handed to the camera intent. For request 8002, onActivityResult decodes from this
     * URI instead of reading the returned intent.
     */
    public Uri pendingCameraUri;
    public AnnotatorSettings brushSettings;
    public String tempPath;
    public Toolbar animatedToolbar;
    public boolean isScribbleFile;
    public Bitmap previewBitmap;
    public FragmentActivity hostActivity;
    /**
     * Width slider value that the current tool had when the picker opened. Reset moves the slider
     * back to it.
     */
    public int brushProgress;
    /**
     * Circle image drawn once in onViewCreated: a 35 dp radius doubled, so 70 dp square. It
     * becomes the backdrop of selectedBrushView in fullscreen.
     */
    public Bitmap circlePreviewBitmap;
    /**
     * Color chosen in the picker but not yet committed; unsetColor means there is none.
     * finishColorPicker(true) commits it only when it is set, then resets it to unsetColor.
     */
    public int pendingColor;
    /**
     * Color the tool had when the picker opened. Reset puts pendingColor and the palette back to
     * it.
     */
    public int selectedColor;
    public String savedFileName;
    /**
     * Picks the removal branch when finishColorPicker updates the recent-color list.
     */
    public boolean isRemovingColor;
    /**
     * True from showBrushPicker until finishColorPicker runs.
     */
    public boolean isColorPickerShown;
    public View rootView;
    /**
     * Marker for "no pending color"; pendingColor is compared against it before a commit.
     */
    public final int unsetColor = -2;
    /**
     * Guards enterFullscreen and exitFullscreen so that a repeated call does nothing. It is
     * volatile so a write is seen across threads.
     */
    public volatile boolean isFullscreen = false;
    /**
     * Replaced in onCreateView by the statusColorResource argument and used as a color int for the
     * Reset, Erase all and Done text.
     */
    public int statusBarColor = -1;
    /**
     * Read from the arguments in onCreateView and used as a color int: toolbar title text, done
     * icon tint and export spinner tint.
     */
    public int accentColorResource = -1;
    /**
     * Drawable resource id for the up indicator, read from the cancelIcon argument.
     */
    public int cancelIconRes = -1;

    /**
     * The framework recreates fragments through a public no-argument constructor, so real setup
     * comes from the arguments and the lifecycle methods.
     */
    public HandDrawNoteFragment() {
        this.pendingColor = unsetColor;
        this.isFullscreen = false;
        this.statusBarColor = -1;
        this.accentColorResource = -1;
        this.cancelIconRes = -1;
        this.isExporting = false;
        this.hasChanges = false;
    }

    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BrushFragment) {
            drawingFragment = (BrushFragment) fragment;
            drawingFragment.toolListener = this;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance survives configuration changes, so fields such as fileName, pendingColor
        // and the bitmaps carry over while the views are rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Creates the shared AnnotatorSettings on first use; brushSettings keeps a reference to
        // that same object.
        if (AnnotatorSettings.instance == null) {
            AnnotatorSettings.instance = new AnnotatorSettings();
        }
        this.brushSettings = AnnotatorSettings.instance;
        rootView = inflater.inflate(R.layout.hand_draw_note, container, false);
        // These arguments must be present, because getArguments() is used here without a null
        // check. A missing int key reads as 0.
        statusBarColor = getArguments().getInt("statusColorResource");
        accentColorResource = getArguments().getInt("anccentColorResource");
        cancelIconRes = getArguments().getInt("cancelIcon");
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // Registered before the view is returned, so the listener sees the first layout pass.
        GlobalLayoutListener mOnGlobalLayoutListener = new GlobalLayoutListener(this, 8);
        viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        return rootView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri selectedImage;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && (requestCode == 8000 || requestCode == 8002)) {
            if (requestCode == 8000) {
                selectedImage = data.getData();
            } else {
                selectedImage = pendingCameraUri;
            }
            if (selectedImage != null) {
                // A failure to open or decode is swallowed, and the canvas stays as it was.
                try {
                    Bitmap bitmap = decodeImageUri(selectedImage);
                    setCanvasBitmap(false, false, bitmap);
                    // This is the same test that makes setCanvasBitmap return early. The attached
                    // flag and hasChanges are therefore set only when the image was actually
                    // applied.
                    if (bitmap != null && bitmap.getWidth() > 0) {
                        paintView.setBitmapAttachedFlag(true);
                        // The menu is rebuilt only on the change from false to true.
                        if (!hasChanges) {
                            hasChanges = true;
                            hostActivity.invalidateOptionsMenu();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private Bitmap decodeImageUri(Uri imageUri) throws FileNotFoundException {
        // Goes through the ContentResolver, so picker content URIs and FileProvider URIs both
        // open. An unreadable URI throws FileNotFoundException to the caller.
        InputStream imageStream = getContext().getContentResolver().openInputStream(imageUri);
        try {
            // decodeStream returns null when the data is not a decodable image. Every caller
            // checks for null or zero width before using the result.
            return BitmapFactory.decodeStream(imageStream);
        } finally {
            // Closed in finally, so the stream is released even when decoding throws; a failure to
            // close is ignored.
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null. In that case the title is set to empty, and a generated name is filled in
        // further down.
        fileName = getArguments().getString("fileName");
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // Requires an AppCompatActivity host, because this fragment's toolbar becomes the support
        // action bar.
        AppCompatActivity mActivity = (AppCompatActivity) getActivity();
        toolbar.setTitleTextColor(accentColorResource);
        mActivity.setSupportActionBar(toolbar);
        actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setElevation(0.0f);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(getActivity(), cancelIconRes));
            if (fileName == null) {
                actionBar.setTitle("");
            } else {
                actionBar.setTitle(fileName);
            }
        }
        hostActivity = getActivity();
        if (getArguments() != null) {
            fileProviderAuthority = getArguments().getString("fileProviderAuthority");
            attachmentCacheDirPath = getArguments().getString("attachmentCacheDirPath");
            tempPath = getArguments().getString("tempPath");
            isScribbleFile = getArguments().getBoolean("isScribbleFile");
            // With a fileUri argument, savedFileName becomes the stamp, an underscore and
            // fileName. If fileName was null, the block below replaces that value.
            if (getArguments().getString("fileUri") != null) {
                fileUri = Uri.parse(getArguments().getString("fileUri"));
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH);
                Date date = new Date();
                savedFileName = dateFormat.format(date) + "_" + fileName;
            }
        }
        // For a drawing without a name, the generated IMG-stamp.jpeg is used as both fileName and
        // savedFileName. The title was already set to empty above, so it does not show this name.
        if (fileName == null) {
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH);
            Date date2 = new Date();
            fileName = "IMG-" + dateFormat2.format(date2) + ".jpeg";
            savedFileName = fileName;
        }
        paintView = (PaintView) view.findViewById(R.id.paintView);
        backgroundLayout = (SketchCustomLayout) view.findViewById(R.id.paint_bg_view);
        fullscreenExitButton = (FrameLayout) view.findViewById(R.id.fullscreen_exit);
        selectedBrushView = (ImageView) view.findViewById(R.id.selected_brush);
        animatedToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        blackShadowLayout = (FrameLayout) view.findViewById(R.id.black_transparent_shadow);
        handDrawParentLayout = (RelativeLayout) view.findViewById(R.id.handdraw_parent_layout);
        ZoomView mZoomView = (ZoomView) view.findViewById(R.id.zoom_view);
        mZoomView.setScaleListener(this);
        AnnotatorCustomViewPager annotatorViewPager = (AnnotatorCustomViewPager) view.findViewById(R.id.pager);
        annotatorViewPager.setSwipeDownListener(this);
        // True only when no fileUri argument was given.
        boolean isEdit = fileUri == null;
        NoteColorPagerAdapter adapter = new NoteColorPagerAdapter(getChildFragmentManager(), isEdit);
        annotatorViewPager.setAdapter(adapter);
        // 35 dp converted to pixels. On a 2.0 density screen this is 70, which gives a 140 by 140
        // bitmap below.
        int bitmapCircleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35.0f, getContext().getResources().getDisplayMetrics());
        FragmentActivity mContext2 = getActivity();
        // This circle view is never added to a layout; it is configured and then drawn straight
        // onto circlePreviewBitmap.
        SketchStrokeCircleView previewCircleView = new SketchStrokeCircleView(mContext2);
        int fillColor2 = getResources().getColor(R.color.count_tile_bg);
        int strokeWidth2 = (int) getResources().getDimension(R.dimen.sketch_preview_circle_stroke);
        previewCircleView.backgroundColor = fillColor2;
        previewCircleView.strokeColor = 0xFF000000;
        previewCircleView.showCenterDot = false;
        previewCircleView.radius = bitmapCircleWidth;
        previewCircleView.StrokeWidth = strokeWidth2;
        previewCircleView.initPaints();
        previewCircleView.invalidate();
        circlePreviewBitmap = Bitmap.createBitmap(bitmapCircleWidth * 2, bitmapCircleWidth * 2, Bitmap.Config.ARGB_8888);
        previewCircleView.draw(new Canvas(circlePreviewBitmap));
        // Palette height is the editor height minus the picker title bar; it is applied to
        // colorView below.
        int height = (int) (ComposeUtils.getEditorHeight(getActivity()) - getResources().getDimension(R.dimen.sketch_color_view_title_bar_height));
        dummyPaintLayout = (LinearLayout) view.findViewById(R.id.dummy_paintview_mainlayout);
        colorPickerContainer = (LinearLayout) view.findViewById(R.id.sketch_note_color_picker_container);
        colorView = (SketchColorView) view.findViewById(R.id.sketchColorView);
        slideAnimLayout = (FrameLayout) view.findViewById(R.id.slide_anim_layout);
        previewPaintView = (PreviewPaintView) view.findViewById(R.id.dummyCanvas);
        currentBrushView = (ImageView) view.findViewById(R.id.current_brush_view);
        resetText = (TextView) view.findViewById(R.id.sketch_note_color_picker_reset);
        eraserAllText = (TextView) view.findViewById(R.id.eraser_all);
        eraserAllText.setTextColor(statusBarColor);
        resetText.setTextColor(statusBarColor);
        RelativeLayout titleBarLayout = (RelativeLayout) view.findViewById(R.id.color_picker_title_bar);
        TextView doneButton = (TextView) view.findViewById(R.id.sketch_note_color_picker_done_btn);
        doneButton.setTextColor(statusBarColor);
        // The title bar uses this fragment as its click listener, but onClick has no branch for
        // its id. Taps on it are consumed and do nothing.
        titleBarLayout.setOnClickListener(this);
        previewPaintView.setAnimDismissListener(new ProxyHolder(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        colorPickerContainer.setBackgroundColor(Color.parseColor("#f7f7f7"));
        colorView.setLayoutParams(params);
        // The listener set here is read back from colorChangeListener a few lines down and handed
        // to the palette adapter, so it has to be set first.
        colorView.setColorChangeListener(new MultiHandler(this, 27));
        SketchColorView mSketchColorView = colorView;
        FragmentActivity activity = getActivity();
        // The palette starts on the pencil color whatever brush is active; showBrushPicker later
        // sets the color of the actual tool.
        int pencilColor2 = brushSettings.getPencilColor(getContext());
        mSketchColorView.currentColor = pencilColor2;
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated with no parent. The pager and indicator inside are wired before the layout is
        // added to colorView below.
        View layout = layoutInflater.inflate(R.layout.default_note_color_view, null);
        if (layout != null) {
            mSketchColorView.colorPager = (AnnotatorCustomViewPager) layout.findViewById(R.id.pager);
            com.zoho.vtouch.annotator.ColorPicker.ColorChangeListener colorChangeListener = mSketchColorView.colorChangeListener;
            SketchColorPickerAdapter colorPagerAdapter = new SketchColorPickerAdapter(activity, colorChangeListener, false);
            mSketchColorView.colorController = colorPagerAdapter;
            // The adapter gets its color before it is attached to the pager.
            colorPagerAdapter.setColor(mSketchColorView.currentColor);
            mSketchColorView.colorPager.setAdapter(mSketchColorView.colorController);
            mSketchColorView.pageIndicator = (CirclePageIndicator) layout.findViewById(R.id.indicator);
            mSketchColorView.pageIndicator.setViewPager(mSketchColorView.colorPager);
            mSketchColorView.pageIndicator.setFillColor(-9211021);
            mSketchColorView.pageIndicator.setStrokeColor(-9211021);
            mSketchColorView.pageIndicator.setPageColor(7566195);
            // Indicator sizes are in dp: a 3 dp radius and a 1 dp stroke. At density 3.0 these are
            // 9 px and 3 px.
            float density = mSketchColorView.getResources().getDisplayMetrics().density;
            float pageRadius = 3.0f * density;
            mSketchColorView.pageIndicator.setRadius(pageRadius);
            mSketchColorView.pageIndicator.setStrokeWidth(density * 1.0f);
            mSketchColorView.pageIndicator.setSnap(true);
        }
        mSketchColorView.addView(layout);
        // Runs after addView, once the palette adapter is in place.
        colorView.colorController.setDefaultColorView();
        resetText.setOnClickListener(this);
        eraserAllText.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        strokeWidthContainer = (RelativeLayout) view.findViewById(R.id.stroke_width_container);
        strokeCircleView = (SketchStrokeCircleView) view.findViewById(R.id.stroke_circle_view);
        int fillColor = Color.parseColor("#f2f2f2");
        // Half of stroke_circle_diameter is used as the circle's radius.
        int circleDiameter = (int) getResources().getDimension(R.dimen.stroke_circle_diameter) / 2;
        int strokeWidth = (int) getResources().getDimension(R.dimen.sketch_preview_circle_stroke);
        strokeCircleView.backgroundColor = fillColor;
        strokeCircleView.strokeColor = 0xFFCCCCCC;
        strokeCircleView.showCenterDot = true;
        strokeCircleView.radius = circleDiameter;
        strokeCircleView.StrokeWidth = strokeWidth;
        strokeCircleView.initPaints();
        strokeCircleView.invalidate();
        strokeSeekBar = (SeekBar) view.findViewById(R.id.stroke_seekbar);
        strokeSeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.seekbar_line_bg_color), PorterDuff.Mode.SRC_ATOP);
        strokeSeekBar.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.seekbar_circle_color), PorterDuff.Mode.SRC_ATOP);
        // The slider works from 0 to 100. The calculate*Size methods map that range to 3–10 dp for
        // pen and pencil, 3–13 dp for the highlighter, and 10–30 dp for the eraser.
        strokeSeekBar.setMax(100);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        strokeSeekBar.setOnTouchListener(new CropTouchListener(this, 2));
        View view2 = handDrawParentLayout;
        FragmentActivity mContext = getActivity();
        view2.setOnTouchListener(new GestureTouchListener(this, mContext));
        fullscreenExitButton.setOnClickListener(this);
        // Tapping the dimmed backdrop closes the picker without saving. finishColorPicker(false)
        // skips the whole commit, so the colors, the recent list and pendingColor are left as they
        // were.
        blackShadowLayout.setOnClickListener(v -> { v.setVisibility(8); finishColorPicker(false); });
        paintView.setViewModeListener(this);
        paintView.setUndoRedoListener(this);
        // The pencil width is applied unconditionally, before the active brush is chosen below.
        int pencilSize = calculatePencilSize(brushSettings.getPencilWidth(getContext()));
        paintView.setPencilWidth(pencilSize);
        AnnotatorSettings mAnnotatorSettings = this.brushSettings;
        // A cachedCount of 0 means the brush id has not been read yet. The brushId preference
        // gives 22 when it was never written.
        if (mAnnotatorSettings.cachedCount == 0) {
            mAnnotatorSettings.cachedCount = AnnotatorSettings.readPreference(getContext(), "brushId", 22);
        }
        // Brush ids: 22 pen, 33 pencil, 44 highlighter, 55 eraser
        int brushType = mAnnotatorSettings.cachedCount;
        // An id outside the four known values matches no branch. The paint view then keeps its own
        // defaults, and currentStrokeSize keeps its earlier value, 0 on first creation.
        if (brushType != 22) {
            if (brushType != 33) {
                if (brushType != 44) {
                    // The eraser is the only brush here drawn with Xfermode 2 and a minimum circle
                    // size of 10, and it sets no stroke color.
                    if (brushType == 55) {
                        currentStrokeSize = brushSettings.getEraserWidth(getContext());
                        strokeCircleView.setMinStrokeWidth(10);
                        paintView.setStrokeSize(calculateEraserSize(currentStrokeSize));
                        paintView.setXfermode(2);
                        paintView.setPaintMode(55);
                    }
                } else {
                    currentStrokeSize = brushSettings.getMarkerWidth(getContext());
                    strokeCircleView.setMinStrokeWidth(3);
                    paintView.setXfermode(1);
                    paintView.setStrokeSize(calculateHighlighterSize(currentStrokeSize));
                    paintView.setStrokeColor(brushSettings.getMarkerColor(getContext()));
                    paintView.setPaintMode(44);
                }
            } else {
                currentStrokeSize = brushSettings.getPencilWidth(getContext());
                strokeCircleView.setMinStrokeWidth(3);
                paintView.setXfermode(1);
                paintView.setStrokeColor(brushSettings.getPencilColor(getContext()));
                paintView.setPaintMode(33);
                paintView.setStrokeSize(calculatePencilSize(currentStrokeSize));
            }
        } else {
            currentStrokeSize = brushSettings.getPenWidth(getContext());
            strokeCircleView.setMinStrokeWidth(3);
            paintView.setXfermode(1);
            paintView.setStrokeSize(calculatePenSize(currentStrokeSize));
            paintView.setStrokeColor(brushSettings.getPenColor(getContext()));
            paintView.setPaintMode(22);
        }
        // The null check stops a retained instance from adding a second timer when its view is
        // rebuilt. The task runs on the Timer's own background thread, not on the UI thread.
        if (autoSaveTimer == null) {
            autoSaveTimer = new Timer();
            autoSaveTimer.scheduleAtFixedRate(new AutoSaveTask(this), 0L, 5000L);
        }
        // An existing image is loaded as background with preserveCanvas true, so strokes are kept.
        // A failure to read it is ignored and the canvas stays blank.
        if (fileUri != null) {
            try {
                Bitmap bitmap = decodeImageUri(fileUri);
                setCanvasBitmap(false, true, bitmap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.fullscreen_exit) {
            exitFullscreen();
        } else {
            // Reset moves the slider back to the width it had when the picker opened. For drawing
            // tools the order matters: saveBrushWidth then persists that restored width, and
            // pendingColor returns to the opening color so a later Done commits that color.
            // resolveBrushProgress and applyBrushStroke then redraw the circle and the preview.
            // The eraser gets only the slider reset.
            if (view.getId() == R.id.sketch_note_color_picker_reset) {
                previewPaintView.resetBitmap();
                strokeSeekBar.setProgress(brushProgress);
                // Assumes the BrushFragment has a selected tool, because selectedToolView is read
                // without a null check.
                if (drawingFragment != null && drawingFragment.selectedToolView.getId() != R.id.eraser) {
                    saveBrushWidth();
                    pendingColor = selectedColor;
                    colorView.setColorPreview(pendingColor);
                    colorView.setColor(selectedColor);
                    updateBrushPreview(pendingColor, strokeSeekBar.getProgress());
                    previewPaintView.setStrokeColor(selectedColor);
                    resolveBrushProgress(drawingFragment.selectedToolView, pendingColor);
                    applyBrushStroke(drawingFragment.selectedToolView, brushProgress);
                }
            } else {
                if (view.getId() == R.id.eraser_all) {
                    // Erase all clears every stroke and then closes the picker with a commit.
                    paintView.clearDrawing();
                    finishColorPicker(true);
                } else if (view.getId() == R.id.sketch_note_color_picker_done_btn) {
                    // Done hides the backdrop and commits the pending color.
                    blackShadowLayout.setVisibility(View.GONE);
                    finishColorPicker(true);
                }
            }
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that repeated calls start from an empty menu and items are not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.annotator_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done_menu) {
            try {
                // Setting isExporting before invalidateOptionsMenu makes onPrepareOptionsMenu put
                // the progress bar in place of the done icon.
                isExporting = true;
                hostActivity.invalidateOptionsMenu();
                // The save runs on the UI thread, posted after the menu update, so the snapshot
                // does not race with drawing.
                TaskThread mTask = new TaskThread(this, 2);
                new Handler().post(mTask);
            } catch (Exception e) {
            }
            // Consumes the tap even when starting the save threw.
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            ((AnnotatorActivity) hostActivity).onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set when done is tapped. While it is true, onPrepareOptionsMenu replaces the done icon with
     * a tinted progress bar.
     */
    public boolean isExporting = false;

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each icon is mutated before tinting, so the color filter and alpha apply only to this
        // menu's drawable and not to other users of the same resource.
        if (hasChanges) {
            menu.findItem(R.id.done_menu).setEnabled(true);
            menu.findItem(R.id.done_menu).getIcon().mutate().setColorFilter(accentColorResource, PorterDuff.Mode.SRC_IN);
        } else {
            menu.findItem(R.id.done_menu).setEnabled(false);
            Drawable menuIcon = menu.findItem(R.id.done_menu).getIcon().mutate();
            menuIcon.setColorFilter(ContextCompat.getColor(hostActivity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            // Alpha 127 out of 255 draws the disabled icon at about half opacity.
            menuIcon.setAlpha(127);
        }
        if (isExporting) {
            // While exporting, the spinner layout is inflated afresh on each prepare and set as
            // the action view of the done item.
            LayoutInflater inflater2 = (LayoutInflater) hostActivity.getSystemService("layout_inflater");
            View view = inflater2.inflate(R.layout.menu_progress_small, null);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.getIndeterminateDrawable().setColorFilter(accentColorResource, PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.done_menu).setActionView(view);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop cancels the timer, so it is started again here once the view exists.
        if (paintView != null && autoSaveTimer == null) {
            autoSaveTimer = new Timer();
            autoSaveTimer.scheduleAtFixedRate(new AutoSaveTask(this), 0L, 5000L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (autoSaveTimer != null) {
            // A cancelled Timer cannot accept new tasks. It is nulled so onStart builds a fresh
            // one.
            autoSaveTimer.cancel();
            autoSaveTimer = null;
        }
    }

    /**
     * ZoomView's pinch zoom: the paint view is handed the matrix it maps touches back through.
     */
    @Override
    public final void onScaleChanged(float scaleFactor, float focusx, float focusy, Matrix matrix) {
        paintView.transformMatrix = matrix;
    }

    /**
     * Maps a slider value to an eraser width of value / 5 + 10 dp, clamped to 10..30 dp, then
     * converts it to pixels. For example 50 gives 20 dp and 100 gives 30 dp. With integer
     * division, 4 still gives 10 dp. Values from 0 to 100 never reach the clamps.
     */
    public final int calculateEraserSize(int strokeSize) {
        int eraserWidth = strokeSize / 5 + 10;
        if (eraserWidth > 30) {
            eraserWidth = 30;
        } else if (eraserWidth < 10) {
            eraserWidth = 10;
        }
        return ComposeUtils.dpToPx(getContext(), eraserWidth);
    }

    /**
     * Highlighter width is value / 10 + 3 dp, clamped to 3..13 dp. For example 45 gives 4 + 3 = 7
     * dp, and 100 gives 13 dp.
     */
    public final int calculateHighlighterSize(int strokeSize) {
        int markerWidth = strokeSize / 10 + 3;
        if (markerWidth > 13) {
            markerWidth = 13;
        } else if (markerWidth < 3) {
            markerWidth = 3;
        }
        return ComposeUtils.dpToPx(getContext(), markerWidth);
    }

    /**
     * Pen width is value / 14 + 3 dp, clamped to 3..10 dp. 70 gives 8 dp, and 13 gives 3 dp
     * because of integer division.
     */
    public final int calculatePenSize(int strokeSize) {
        int penWidth = strokeSize / 14 + 3;
        if (penWidth > 10) {
            penWidth = 10;
        } else if (penWidth < 3) {
            penWidth = 3;
        }
        return ComposeUtils.dpToPx(getContext(), penWidth);
    }

    /**
     * Returns the same value as calculatePenSize for any input.
     */
    public final int calculatePencilSize(int strokeSize) {
        int pencilWidth = strokeSize / 14 + 3;
        if (pencilWidth > 10) {
            pencilWidth = 10;
        } else if (pencilWidth < 3) {
            pencilWidth = 3;
        }
        return ComposeUtils.dpToPx(getContext(), pencilWidth);
    }

    /**
     * Updates the picker's preview paint view and the stroke circle for a tool and slider value.
     * The circle's center dot gets half the pixel width for pencil, pen and eraser but the full
     * width for the highlighter, raised to the circle's minStrokeWidth when smaller. For example
     * the pen at 70 is 8 dp; at density 2.0 that is 16 px, a center radius of 8. A null view or an
     * unknown id changes nothing.
     */
    public final void applyBrushStroke(View brushView, int progress) {
        if (brushView == null) {
            return;
        }
        int strokeWidth;
        int centerRadius;
        if (brushView.getId() == R.id.pencil) {
            strokeWidth = calculatePencilSize(progress);
            previewPaintView.setStrokeSize(strokeWidth);
            // Only the pencil also sets the preview's pencil width.
            previewPaintView.setPencilWidth(strokeWidth);
            previewPaintView.setPaintMode(33);
            centerRadius = strokeWidth / 2;
            SketchStrokeCircleView mStrokeCircleView = strokeCircleView;
            if (centerRadius < mStrokeCircleView.minStrokeWidth) {
                centerRadius = mStrokeCircleView.minStrokeWidth;
            }
            mStrokeCircleView.centerRadius = centerRadius;
            mStrokeCircleView.invalidate();
        } else if (brushView.getId() == R.id.pen) {
            strokeWidth = calculatePenSize(progress);
            previewPaintView.setStrokeSize(strokeWidth);
            previewPaintView.setPaintMode(22);
            centerRadius = strokeWidth / 2;
            SketchStrokeCircleView mStrokeCircleView = strokeCircleView;
            if (centerRadius < mStrokeCircleView.minStrokeWidth) {
                centerRadius = mStrokeCircleView.minStrokeWidth;
            }
            mStrokeCircleView.centerRadius = centerRadius;
            mStrokeCircleView.invalidate();
        } else if (brushView.getId() == R.id.highlighter) {
            strokeWidth = calculateHighlighterSize(progress);
            previewPaintView.setStrokeSize(strokeWidth);
            previewPaintView.setPaintMode(44);
            centerRadius = strokeWidth;
            SketchStrokeCircleView mStrokeCircleView = strokeCircleView;
            if (centerRadius < mStrokeCircleView.minStrokeWidth) {
                centerRadius = mStrokeCircleView.minStrokeWidth;
            }
            mStrokeCircleView.centerRadius = centerRadius;
            mStrokeCircleView.invalidate();
        } else if (brushView.getId() == R.id.eraser) {
            strokeWidth = calculateEraserSize(progress);
            previewPaintView.setStrokeSize(strokeWidth);
            previewPaintView.setPaintMode(55);
            centerRadius = strokeWidth / 2;
            SketchStrokeCircleView mStrokeCircleView = strokeCircleView;
            if (centerRadius < mStrokeCircleView.minStrokeWidth) {
                centerRadius = mStrokeCircleView.minStrokeWidth;
            }
            mStrokeCircleView.centerRadius = centerRadius;
            mStrokeCircleView.invalidate();
        }
    }

    /**
     * Acts on a tool view by its id. The four brushes reload their stored width and color into the
     * paint view. The other ids run undo, redo, rotate, fullscreen, image import, background
     * removal or clearing. optionId is read only for add_canvas, where it picks camera or photos.
     */
    public final void selectBrush(View toolView, int optionId) {
        if (toolView.getId() == R.id.pencil) {
            currentStrokeSize = brushSettings.getPencilWidth(getContext());
            strokeCircleView.setMinStrokeWidth(3);
            paintView.setXfermode(1);
            paintView.setStrokeSize(calculatePencilSize(currentStrokeSize));
            paintView.setStrokeColor(brushSettings.getPencilColor(getContext()));
            paintView.setPaintMode(33);
        } else if (toolView.getId() == R.id.pen) {
            currentStrokeSize = brushSettings.getPenWidth(getContext());
            strokeCircleView.setMinStrokeWidth(3);
            paintView.setXfermode(1);
            paintView.setStrokeSize(calculatePenSize(currentStrokeSize));
            paintView.setStrokeColor(brushSettings.getPenColor(getContext()));
            paintView.setPaintMode(22);
        } else if (toolView.getId() == R.id.highlighter) {
            currentStrokeSize = brushSettings.getMarkerWidth(getContext());
            strokeCircleView.setMinStrokeWidth(3);
            paintView.setXfermode(1);
            paintView.setStrokeSize(calculateHighlighterSize(currentStrokeSize));
            paintView.setStrokeColor(brushSettings.getMarkerColor(getContext()));
            paintView.setPaintMode(44);
        } else if (toolView.getId() == R.id.eraser) {
            // The eraser is refused while drawingFragment.hasContent() is false. A toast is shown,
            // and the paint view keeps its previous brush.
            if (drawingFragment.hasContent()) {
                currentStrokeSize = brushSettings.getEraserWidth(getContext());
                strokeCircleView.setMinStrokeWidth(10);
                paintView.setStrokeSize(calculateEraserSize(currentStrokeSize));
                paintView.setXfermode(2);
                paintView.setPaintMode(55);
            } else {
                try {
                    Toast.makeText(drawingFragment.getContext(), R.string.content_empty_message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
        } else if (toolView.getId() == R.id.undo) {
            paintView.undo();
        } else if (toolView.getId() == R.id.redo) {
            paintView.redo();
        } else if (toolView.getId() == R.id.rotate) {
            // Rotate the canvas a quarter turn counter-clockwise, keeping the angle in [0, 360)
            PaintView rotatedView = paintView;
            float rotation = rotatedView.getRotation() - 90.0f;
            rotatedView.rotationAngle = rotation;
            // For example, from 0 the new angle is -90 and is stored as 270; the next turn gives
            // 180.
            if (rotation < 0.0f) {
                rotatedView.rotationAngle = rotation + 360.0f;
            }
            rotatedView.setRotation(rotatedView.rotationAngle);
            rotatedView.updateScale(rotatedView.rotationAngle);
            // A rotation counts as a change, and the clear button is shown as well.
            hasChanges = true;
            hostActivity.invalidateOptionsMenu();
            try {
                if (drawingFragment != null) {
                    StringResourcesKt.setViewShown(drawingFragment.clearScribbleButton, true);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (toolView.getId() == R.id.drop_down_arrow) {
            enterFullscreen();
        } else if (toolView.getId() == R.id.add_canvas) {
            if (optionId == R.id.camera) {
                try {
                    // The photo goes to a timestamped .jpg in the attachment cache directory and
                    // is exposed through FileProvider under fileProviderAuthority. The URI is kept
                    // in pendingCameraUri for onActivityResult.
                    File imageFile = new File(attachmentCacheDirPath, new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
                    pendingCameraUri = FileProvider.getUriForFile(getContext(), fileProviderAuthority, imageFile);
                    Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    cameraIntent.addFlags(3);
                    cameraIntent.putExtra("output", pendingCameraUri);
                    // Request 8002 is matched in onActivityResult. With no camera app, a toast is
                    // shown instead.
                    startActivityForResult(cameraIntent, 8002);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), R.string.no_supported_applications_found, Toast.LENGTH_SHORT).show();
                }
            } else if (optionId == R.id.photos) {
                try {
                    // OPEN_DOCUMENT with an image type and the OPENABLE category returns a URI
                    // that can be opened as a stream. Request 8000 is matched in onActivityResult.
                    Intent galleryIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    galleryIntent.setType("image/*");
                    galleryIntent.addCategory("android.intent.category.OPENABLE");
                    startActivityForResult(galleryIntent, 8000);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), R.string.no_supported_applications_found, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (toolView.getId() == R.id.delete_canvas) {
            // Removing the background clears the flag and passes a transparent bitmap the size of
            // backgroundLayout through setCanvasBitmap. whiteBackground true leaves the paint view
            // with a white background, and preserveCanvas false clears the strokes.
            paintView.setBitmapAttachedFlag(false);
            Bitmap transparentBitmap = Bitmap.createBitmap(backgroundLayout.getWidth(), backgroundLayout.getHeight(), Bitmap.Config.ARGB_8888);
            setCanvasBitmap(true, false, transparentBitmap);
            // These run after setCanvasBitmap, which shows the delete button and hides the add
            // button, so they reverse that.
            StringResourcesKt.setViewShown(drawingFragment.deleteCanvasButton, false);
            StringResourcesKt.setViewShown(drawingFragment.addCanvasButton, true);
        } else if (toolView.getId() == R.id.clear_scribble) {
            // If the eraser is active, a simulated tap on the pencil view switches the
            // BrushFragment away from it before clearing. Any failure there is ignored, and the
            // clear still happens.
            try {
                View selectedView = drawingFragment.selectedToolView;
                if (selectedView != null && selectedView.getId() == R.id.eraser) {
                    View pencilView = drawingFragment.getView().findViewById(R.id.pencil);
                    pencilView.performClick();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            paintView.clearDrawing();
            // When editing an existing image, clearing reloads it as the background bitmap, so
            // only the strokes are lost.
            if (fileUri != null) {
                try {
                    loadBackgroundImage(fileUri);
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
        }
    }

    public final void showBrushPicker(View brushView, int color) {
        // The eraser cannot open its picker while hasContent() is false. An exception in this
        // check, such as a null drawingFragment, is swallowed and the picker opens anyway.
        try {
            if (brushView.getId() == R.id.eraser && !drawingFragment.hasContent()) {
                try {
                    Toast.makeText(drawingFragment.getContext(), R.string.content_empty_message, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        // Called once here with the passed view, and again below with the fragment's selected
        // tool; the second call's return value becomes brushProgress.
        resolveBrushProgress(brushView, color);
        slideAnimLayout.setVisibility(View.VISIBLE);
        if (drawingFragment != null) {
            if (previewPaintView != null) {
                previewPaintView.resetBitmap();
            }
            colorView.setColor(color);
            selectedColor = color;
            View selectedView = drawingFragment.selectedToolView;
            updateBrushPreview(color, -1);
            brushProgress = resolveBrushProgress(selectedView, color);
            isColorPickerShown = true;
            // The eraser has no color, so the palette, the preview canvas and Reset are hidden for
            // it. Erase all is hidden in both cases.
            if (selectedView.getId() != R.id.eraser) {
                colorView.setVisibility(View.VISIBLE);
                dummyPaintLayout.setVisibility(View.VISIBLE);
                eraserAllText.setVisibility(View.GONE);
                resetText.setVisibility(View.VISIBLE);
                previewPaintView.setStrokeColor(color);
            } else {
                eraserAllText.setVisibility(View.GONE);
                resetText.setVisibility(View.GONE);
                colorView.setVisibility(View.GONE);
                dummyPaintLayout.setVisibility(View.GONE);
            }
            applyBrushStroke(selectedView, brushProgress);
            previewPaintView.drawPreviewStroke();
            colorView.setGridColor(color);
            // The dimmed backdrop catches taps outside the picker and closes it without saving.
            blackShadowLayout.setVisibility(View.VISIBLE);
        }
        View slideView = colorPickerContainer;
        AnimationEndListener2 mAnnotatorFragmentListener = new AnimationEndListener2(this, 1);
        Animation slideUpAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_slow_from_bottom);
        slideUpAnim.setAnimationListener(mAnnotatorFragmentListener);
        // The container is made visible before its slide-up animation starts.
        slideView.setVisibility(View.VISIBLE);
        slideView.startAnimation(slideUpAnim);
        colorView.refreshPalette();
    }

    /**
     * Pushes a color and the tool's stored width into the stroke circle and the slider, and
     * returns that width. Pencil, pen and highlighter use the given color; the eraser always shows
     * current_brush_color. An unknown id returns -1 and changes nothing.
     */
    public final int resolveBrushProgress(View brushView, int colorArg) {
        if (brushView.getId() == R.id.pencil) {
            applyColorAndProgress(colorArg, brushSettings.getPencilWidth(getContext()));
            return brushSettings.getPencilWidth(getContext());
        } else if (brushView.getId() == R.id.pen) {
            applyColorAndProgress(colorArg, brushSettings.getPenWidth(getContext()));
            return brushSettings.getPenWidth(getContext());
        } else if (brushView.getId() == R.id.highlighter) {
            applyColorAndProgress(colorArg, brushSettings.getMarkerWidth(getContext()));
            return brushSettings.getMarkerWidth(getContext());
        } else if (brushView.getId() == R.id.eraser) {
            applyColorAndProgress(getResources().getColor(R.color.current_brush_color), brushSettings.getEraserWidth(getContext()));
            return brushSettings.getEraserWidth(getContext());
        }
        return -1;
    }

    /**
     * Does nothing until onViewCreated has bound the stroke views. The fill color is set before
     * initPaints and invalidate so the redraw uses it. setProgress may in turn notify the slider's
     * change listener.
     */
    public final void applyColorAndProgress(int color, int progress) {
        if (strokeWidthContainer == null) {
            return;
        }
        SketchStrokeCircleView mStrokeCircleView = strokeCircleView;
        getActivity();
        mStrokeCircleView.fillColor = color;
        mStrokeCircleView.initPaints();
        mStrokeCircleView.invalidate();
        strokeSeekBar.setProgress(progress);
    }

    /**
     * Renders the BrushFragment's nib layout for this color and width into a bitmap the size of
     * the selected tool view, and shows it as the current brush icon. Without the BrushFragment,
     * nothing happens.
     */
    public final void updateBrushPreview(int color, int strokeSize) {
        if (drawingFragment == null) {
            return;
        }
        RelativeLayout layout = drawingFragment.setupToolNibView(color, strokeSize);
        View nibView = drawingFragment.selectedToolView;
        Bitmap bitmap = ComposeUtils.captureLayoutBitmap(layout, nibView.getWidth(), nibView.getHeight());
        currentBrushView.setImageBitmap(bitmap);
    }

    /**
     * Closes the picker, and with save true and a pending color also commits that color. For
     * pencil, pen or highlighter, a color that differs from the stored one tints the nib image and
     * becomes the BrushFragment's selectedColor. It is also written to the settings object and to
     * its preference; the eraser has no color branch. The paint view then draws in the new color,
     * which is placed at the front of the recent list. The slide-down runs whether or not anything
     * was saved.
     */
    public final void finishColorPicker(boolean save) {
        int newColor = pendingColor;
        if (save && pendingColor != unsetColor && drawingFragment != null) {
            View selectedView = drawingFragment.selectedToolView;
            if (selectedView != null) {
                if (selectedView.getId() == R.id.pencil) {
                    AnnotatorSettings mAnnotatorSettings = drawingFragment.brushSettings;
                    if (newColor != mAnnotatorSettings.getPencilColor(drawingFragment.getContext())) {
                        if (drawingFragment.pencilNibImage != null) {
                            drawingFragment.pencilNibImage.getDrawable().setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                            drawingFragment.pencilNibImage.requestLayout();
                        }
                        drawingFragment.selectedColor = newColor;
                        AnnotatorSettings mAnnotatorSettings2 = drawingFragment.brushSettings;
                        mAnnotatorSettings2.pencilColor = newColor;
                        AnnotatorSettings.writePreference(drawingFragment.getContext(), "pencilColor", newColor);
                    }
                } else if (selectedView.getId() == R.id.pen) {
                    AnnotatorSettings mAnnotatorSettings3 = drawingFragment.brushSettings;
                    if (newColor != mAnnotatorSettings3.getPenColor(drawingFragment.getContext())) {
                        if (drawingFragment.penNibImage != null) {
                            drawingFragment.penNibImage.getDrawable().setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                            drawingFragment.penNibImage.requestLayout();
                        }
                        drawingFragment.selectedColor = newColor;
                        AnnotatorSettings mAnnotatorSettings4 = drawingFragment.brushSettings;
                        mAnnotatorSettings4.penColor = newColor;
                        AnnotatorSettings.writePreference(drawingFragment.getContext(), "penColor", newColor);
                    }
                } else if (selectedView.getId() == R.id.highlighter) {
                    AnnotatorSettings mAnnotatorSettings5 = drawingFragment.brushSettings;
                    if (newColor != mAnnotatorSettings5.getMarkerColor(drawingFragment.getContext())) {
                        if (drawingFragment.markerNibImage != null) {
                            drawingFragment.markerNibImage.getDrawable().setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP);
                            drawingFragment.markerNibImage.requestLayout();
                        }
                        drawingFragment.selectedColor = newColor;
                        AnnotatorSettings mAnnotatorSettings6 = drawingFragment.brushSettings;
                        mAnnotatorSettings6.markerColor = newColor;
                        AnnotatorSettings.writePreference(drawingFragment.getContext(), "markerColor", newColor);
                    }
                }
            }
            paintView.setStrokeColor(pendingColor);
            // Only the pencil has its paint mode set again after the color change.
            if (drawingFragment.selectedToolView.getId() == R.id.pencil) {
                paintView.setPaintMode(33);
            }
            SketchColorView updatedColorView = colorView;
            int pendingColor2 = pendingColor;
            boolean removingColor = isRemovingColor;
            AnnotatorSettings mAnnotatorSettings7 = brushSettings;
            FragmentActivity mActivity = hostActivity;
            // In the recent list, a color already present moves to the front, and a new color
            // pushes out the last entry when the list is exactly full. If note_color_column_counts
            // were 6, picking C from [A, B, C, D, E, F] gives [C, A, B, D, E, F], and picking G
            // gives [G, A, B, C, D, E].
            List colorList = mAnnotatorSettings7.loadRecentColors(mActivity);
            if (removingColor) {
                // Integer.valueOf makes this remove(Object), which removes the color value; a
                // plain int would be taken as an index.
                colorList.remove(Integer.valueOf(pendingColor2));
            } else {
                int maxCount = mActivity.getResources().getInteger(R.integer.note_color_column_counts);
                if (colorList.contains(pendingColor2)) {
                    colorList.remove(Integer.valueOf(pendingColor2));
                } else if (colorList.size() == maxCount) {
                    // Here the int argument is an index, so the last entry is dropped.
                    colorList.remove(maxCount - 1);
                }
            }
            colorList.add(0, Integer.valueOf(pendingColor2));
            SharedPreferences preferences = mActivity.getSharedPreferences("annotator_preference", 0);
            // Stored under recentColors in List.toString form, a bracketed, comma-separated list
            // such as [1, 2].
            preferences.edit().putString("recentColors", colorList.toString()).apply();
            colorView.refreshPalette();
            // Cleared so that a later close does not commit the same color again.
            pendingColor = unsetColor;
        }
        Animation slideDownAnim = AnimationUtils.loadAnimation(hostActivity, R.anim.slide_to_bottom);
        slideDownAnim.setAnimationListener(new AnimationEndListener());
        colorPickerContainer.setVisibility(View.GONE);
        colorPickerContainer.startAnimation(slideDownAnim);
        isColorPickerShown = false;
    }

    /**
     * Installs a new canvas background; a null or zero-width bitmap is ignored. The
     * BrushFragment's delete button is shown and its add button hidden. The area is the display
     * width, adjusted for multi-window mode, by the content height. When strokes are kept and that
     * area is wider than tall, the work is posted to a Handler on the calling thread's looper and
     * runs later through DeferredCanvasBitmapTask. Otherwise it runs at once.
     */
    public final void setCanvasBitmap(boolean whiteBackground, boolean preserveCanvas, Bitmap bitmap) {

        if (bitmap == null || bitmap.getWidth() <= 0) {
            return;
        }

        BrushFragment brushFragment = drawingFragment;
        if (brushFragment != null) {
            StringResourcesKt.setViewShown(brushFragment.deleteCanvasButton, true);
            StringResourcesKt.setViewShown(brushFragment.addCanvasButton, false);
        }

        int fragmentWidth = ComposeUtils.getDisplayWidth(
                getActivity(), getActivity().isInMultiWindowMode());

        int fragmentHeight = ComposeUtils.getContentHeight(getActivity());

        if (preserveCanvas && fragmentHeight < fragmentWidth) {

            new Handler().post(new DeferredCanvasBitmapTask(this, whiteBackground, preserveCanvas, bitmap));

        } else {

            setBackgroundBitmap(
                    whiteBackground,
                    preserveCanvas,
                    bitmap,
                    fragmentWidth,
                    fragmentHeight);
        }
    }

    /**
     * Scales the bitmap to the size PaintView.computeFitScale returns for the given area, sizes
     * the paint view to exactly that, and centers it in its parent. With whiteBackground,
     * setBackgroundColor puts a plain white color background in place of the image drawable. With
     * preserveCanvas false, the strokes are cleared.
     */
    public final void setBackgroundBitmap(
            boolean whiteBackground,
            boolean preserveCanvas,
            Bitmap bitmap,
            int width,
            int height) {

        ChartPadding fitSize = PaintView.computeFitScale(
                (float) bitmap.getWidth(),
                (float) bitmap.getHeight(),
                width,
                height);

        Bitmap resizedBitmap =
                Bitmap.createScaledBitmap(bitmap, (int) fitSize.width, (int) fitSize.height, true);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        (int) fitSize.width,
                        (int) fitSize.height);

        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        paintView.setLayoutParams(params);

        BitmapDrawable drawable =
                new BitmapDrawable(getActivity().getResources(), resizedBitmap);

        paintView.setBackground(drawable);

        if (whiteBackground) {

            try {
                paintView.setBackgroundColor(
                        getResources().getColor(R.color.white_color));
            } catch (Exception e) {
            }
        }

        if (!preserveCanvas) {
            paintView.clearDrawing();
        }
    }

    /**
     * Used by clear_scribble. The image is decoded, fitted to the display width and content
     * height, and handed to setBgBitmap instead of becoming the view background. Strokes and the
     * add and delete buttons are not touched, and an undecodable image is ignored.
     */
    public final void loadBackgroundImage(Uri uri) throws FileNotFoundException {

        Bitmap bitmap = decodeImageUri(uri);

        if (bitmap == null || bitmap.getWidth() <= 0) {
            return;
        }

        int width = ComposeUtils.getDisplayWidth(
                getContext(),
                ComposeUtils.isInMultiWindowMode2(getContext())
        );

        int height = ComposeUtils.getContentHeight(getContext());

        ChartPadding fitSize =
                PaintView.computeFitScale(
                        (float) bitmap.getWidth(),
                        (float) bitmap.getHeight(),
                        width,
                        height
                );

        Bitmap resizedBitmap =
                Bitmap.createScaledBitmap(bitmap, (int) fitSize.width, (int) fitSize.height, true);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        (int) fitSize.width,
                        (int) fitSize.height
                );

        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        paintView.setLayoutParams(params);

        paintView.setBgBitmap(resizedBitmap);
    }

    /**
     * Brings back the tool layout from the bottom and the toolbar from the top; it does nothing
     * unless in fullscreen.
     */
    public final void exitFullscreen() {
        if (!isFullscreen) {
            return;
        }
        isFullscreen = false;
        View slideView = handDrawParentLayout;
        Animation slideUpAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_slow_from_bottom);
        slideUpAnim.setAnimationListener(null);
        slideView.setVisibility(View.VISIBLE);
        slideView.startAnimation(slideUpAnim);
        View slideDownView = animatedToolbar;
        Animation slideDownAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_slow_from_top);
        slideDownView.setVisibility(View.VISIBLE);
        slideDownView.startAnimation(slideDownAnim);
    }

    /**
     * Enters fullscreen once. It builds the round brush icon shown while the tools are hidden,
     * then slides the toolbar up and the tool layout down.
     */
    public final void enterFullscreen() {
        if (isFullscreen) {
            return;
        }
        isFullscreen = true;
        if (paintView != null) {
            // Relies on the BrushFragment and its selected tool being present. The nib is rendered
            // with the tool's color and currentStrokeSize.
            RelativeLayout layout = drawingFragment.setupToolNibView(drawingFragment.selectedColor, currentStrokeSize);
            View toolView = drawingFragment.selectedToolView;
            Bitmap bitmap = ComposeUtils.captureLayoutBitmap(layout, toolView.getWidth(), toolView.getHeight());
            int paintBitmapSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getContext().getResources().getDisplayMetrics());
            // The circle's diameter is twice the width of selectedBrushView, and the bitmap is 4
            // dp taller than that. With a 40 px view at density 2.0, an 80 px circle sits in a
            // bitmap 88 px tall and as wide as the nib snapshot.
            int width = selectedBrushView.getWidth() * 2;
            Bitmap toolIconBitmap = Bitmap.createBitmap(bitmap.getWidth(), width + (paintBitmapSize * 4), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(toolIconBitmap);
            Paint paint = new Paint();
            Rect srcDst = new Rect(0, 0, bitmap.getWidth(), width);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            // Crop the tool snapshot to a circle
            canvas.drawCircle((float) (bitmap.getWidth() / 2), (float) (width / 2), (float) (width / 2), paint);
            // SRC_IN keeps the snapshot only where the circle already has pixels. Only the top
            // band of the snapshot, as tall as the circle, is copied.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, srcDst, srcDst, paint);
            selectedBrushView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            selectedBrushView.setImageBitmap(toolIconBitmap);
            selectedBrushView.setBackground(new BitmapDrawable(getResources(), circlePreviewBitmap));
            selectedBrushView.setVisibility(View.VISIBLE);
        }
        View slideUpView = animatedToolbar;
        Animation slideUpAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_top);
        slideUpAnim.setAnimationListener(new AnimationEndListener2(this, 0));
        slideUpView.startAnimation(slideUpAnim);
        View slideDownView = handDrawParentLayout;
        if (slideDownView != null) {
            Animation slideDownAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_bottom);
            slideDownView.setVisibility(View.GONE);
            slideDownView.startAnimation(slideDownAnim);
        }
    }

    /**
     * Commits the slider value as the width of the selected tool. The value is written to the
     * settings object and its preference, converted to pixels for the paint view, and passed to
     * the BrushFragment through refreshToolSize. The pencil also updates the paint view's pencil
     * width. Without the BrushFragment, nothing happens.
     */
    public final void saveBrushWidth() {
        if (drawingFragment == null) {
            return;
        }
        if (drawingFragment.selectedToolView.getId() == R.id.pencil) {
            AnnotatorSettings mAnnotatorSettings = brushSettings;
            int progress = strokeSeekBar.getProgress();
            mAnnotatorSettings.pencilWidth = progress;
            AnnotatorSettings.writePreference(getContext(), "pencilWidth", progress);
            int pencilSize = calculatePencilSize(strokeSeekBar.getProgress());
            paintView.setStrokeSize(pencilSize);
            paintView.setPencilWidth(pencilSize);
            drawingFragment.refreshToolSize(R.id.pencil);
        } else if (drawingFragment.selectedToolView.getId() == R.id.pen) {
            AnnotatorSettings mAnnotatorSettings2 = brushSettings;
            int progress2 = strokeSeekBar.getProgress();
            mAnnotatorSettings2.penWidth = progress2;
            AnnotatorSettings.writePreference(getContext(), "penWidth", progress2);
            int penSize = calculatePenSize(strokeSeekBar.getProgress());
            paintView.setStrokeSize(penSize);
            drawingFragment.refreshToolSize(R.id.pen);
        } else if (drawingFragment.selectedToolView.getId() == R.id.highlighter) {
            AnnotatorSettings mAnnotatorSettings3 = brushSettings;
            int progress3 = strokeSeekBar.getProgress();
            mAnnotatorSettings3.markerWidth = progress3;
            AnnotatorSettings.writePreference(getContext(), "markerWidth", progress3);
            int highlighterSize = calculateHighlighterSize(strokeSeekBar.getProgress());
            paintView.setStrokeSize(highlighterSize);
            drawingFragment.refreshToolSize(R.id.highlighter);
        } else if (drawingFragment.selectedToolView.getId() == R.id.eraser) {
            AnnotatorSettings mAnnotatorSettings4 = brushSettings;
            int progress4 = strokeSeekBar.getProgress();
            mAnnotatorSettings4.eraserWidth = progress4;
            AnnotatorSettings.writePreference(getContext(), "eraserWidth", progress4);
            int eraserSize = calculateEraserSize(strokeSeekBar.getProgress());
            paintView.setStrokeSize(eraserSize);
            drawingFragment.refreshToolSize(R.id.eraser);
        }
    }

    /**
     * Shows or hides undo and clear together. hasChanges follows the same flag, or an attached
     * image or a rotation, and the menu is rebuilt only when hasChanges actually changes.
     */
    public final void setControlsVisible(boolean visible) {
        if (drawingFragment == null) {
            return;
        }
        StringResourcesKt.setViewShown(drawingFragment.undoButton, visible);
        StringResourcesKt.setViewShown(drawingFragment.clearScribbleButton, visible);
        // A change is counted when the controls are shown, the canvas is rotated at all (the angle
        // stays in 0 to 360), or a new drawing has an attached image. For example, visible false
        // with rotation 90 keeps hasChanges true. Visible false, rotation 0 and no image turns it
        // off.
        boolean changed = visible || paintView.getRotation() > 0 || (fileUri == null && paintView.bitmapAttached);
        if (changed == hasChanges) {
            return;
        }
        hasChanges = changed;
        hostActivity.invalidateOptionsMenu();
    }
}

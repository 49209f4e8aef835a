/*
 * Runs a sketch screen in which the user draws on a PaintView inside a ZoomView over an optional
 * background image, and saves the result as an image file. The image can come from the "fileUri"
 * argument, the camera or a document picker. Brush tools live in a BrushesFragment, which the
 * one-page pager creates as a child fragment. onAttachFragment captures it, so brushesFragment
 * stays null until then and many paths check for that. Tool clicks, undo/redo state, zoom and
 * swipe-down events come back through the implemented listener interfaces. A colour and stroke
 * popup works from shared state: changedColor (kept at invalidColor until a colour is picked),
 * savedBrushColor and savedBrushStrokeSize. Done writes a snapshot to tempPath/newFileName,
 * returns its URI through setResult and finishes the activity.
 */
package com.zoho.vtouch.annotator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zoho.scribble.ScribblePreferencesUtil;
import com.zoho.scribble.UtilsKt;
import com.zoho.vtouch.annotator.listener.AnnotatorUtil;
import com.zoho.vtouch.annotator.listener.SketchToolsOnClickListener;
import com.zoho.vtouch.annotator.listener.SwipeTouchListener;
import com.zoho.vtouch.annotator.views.AnnotatorCustomViewPager;
import com.zoho.vtouch.annotator.views.PaintView;
import com.zoho.vtouch.annotator.views.PreviewPaintView;
import com.zoho.vtouch.annotator.views.SketchColorView;
import com.zoho.vtouch.annotator.views.SketchCustomLayout;
import com.zoho.vtouch.annotator.views.SketchStrokeCircleView;
import com.zoho.vtouch.annotator.views.ZoomView;

import unnamed.SwipeDownListener;
import unnamed.UndoRedoListener;
import unnamed.UndoRedoListener2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The implemented interfaces are how the other views reach this fragment: ZoomView sends scale
 * changes, the pager sends swipe-downs, PaintView reports undo/redo availability and edit-mode
 * requests, and BrushesFragment reports tool clicks and long clicks.
 */
public class ScribbleFragment extends Fragment implements View.OnClickListener, ZoomView.onScaleListener,SwipeDownListener, UndoRedoListener2, UndoRedoListener, SketchToolsOnClickListener {
    public static final String TAG = "scribbleFrag";
    /**
     * Request codes for startActivityForResult; onActivityResult accepts only these two and reads
     * the image location differently for each.
     */
    public static final int FILE_CHOOSER_REQUEST_CODE = 8000;
    public static final int TAKE_PICTURE_REQUEST_CODE = 8002;
    /**
     * Stroke widths in dp. Seekbar progress from 0 to MAX_SEEKBAR_SIZE is mapped onto each tool's
     * range by the get*StrokeWidth methods and then converted to pixels.
     */
    public static final int MIN_PEN_STROKE_WIDTH = 3, MIN_PENCIL_STROKE_WIDTH = 3 ,MIN_MARKER_STROKE_WIDTH = 3, MIN_ERASER_STROKE_WIDTH = 10;
    public static final int MAX_PEN_STROKE_WIDTH = 10, MAX_PENCIL_STROKE_WIDTH = 10 ,MAX_MARKER_STROKE_WIDTH = 13, MAX_ERASER_STROKE_WIDTH = 30;
    /**
     * Seekbar maximum. It is also the numerator of each tool's step size, so changing it changes
     * how many progress units make one dp.
     */
    public static final int MAX_SEEKBAR_SIZE = 100;
    private View sketchView;
    private ImageView selectedBrushView;
    private TextView tvReset,tvEraseAll;
    private Toolbar toolBar;
    private SeekBar stroke_SeekBar;
    private ActionBar actionBar;
    private SketchColorView sketchColorView;
    private LinearLayout sketchNoteMainContainer, dummy_paintview_mainlayout;
    private SketchStrokeCircleView strokeCircleView;
    private FrameLayout fl_anim_slider,fullscreen_exit;
    private PreviewPaintView previewPaintView;
    private FrameLayout popupShadowLayout;
    private PaintView paintView;
    private SketchCustomLayout paint_bg_view;
    private RelativeLayout handDrawControlsLayout, stroke_width_container;
    private Bitmap savedBitmap,preview_bg_circle_bitmap;
    private ScribblePreferencesUtil scribblePreferencesUtil;
    private ObjectAnimator preview_anim_slider;
    private ImageView imgCurrentBrush;
    /**
     * invalidColor (-2) is a sentinel, and changedColor equals it while no colour has been picked
     * in the popup. savedBrushColor and savedBrushStrokeSize hold the values the popup opened
     * with, which Reset restores.
     */
    private int savedBrushColor, invalidColor = -2, changedColor = -2, savedBrushStrokeSize, currentStrokeSize;
    private BrushesFragment brushesFragment;
    private boolean  isColorChooserEnabled, mIsRecent;
    /**
     * Created by initAutoSave and set back to null by cancelAutoSaveTimer, because a cancelled
     * Timer cannot take new tasks and must be replaced.
     */
    private Timer autoSaveTimer;
    private boolean saveImageForMultiWindow = false;
    /**
     * Guards enterFullScreen and exitFullScreen so each runs its animations once per change of
     * mode.
     */
    private volatile boolean inFullScreenMode = false;
    private Toolbar tool_bar_layout;
    /**
     * Read from the fragment arguments in onCreateView. statusColorResource and
     * ancentColorResource are passed straight to setTextColor and setColorFilter, so they hold
     * colour values rather than resource ids.
     */
    private int statusColorResource  = -1, ancentColorResource = -1, cancelIcon= -1;
    private FragmentActivity activity;
    /**
     * isNeedToShowProgress makes onPrepareOptionsMenu replace the Done item with a spinner.
     * isDoneMenuEnabled decides whether Done is enabled and tinted.
     */
    private boolean isNeedToShowProgress = false, isDoneMenuEnabled = false;
    /**
     * tempPath plus newFileName is where Done writes the image. originalFileName starts as the
     * "fileName" argument and gets a generated name when that is absent.
     */
    private String fileProviderAuthority,attachmentCacheDirPath,tempPath,newFileName,originalFileName;
    private boolean isScribbleFile;
    /**
     * backgroundImageUri comes from the "fileUri" argument and is reloaded when the scribble is
     * cleared. cameraUri is set just before the camera is launched and read back in
     * onActivityResult.
     */
    private Uri backgroundImageUri,cameraUri;

    /**
     * Null-guarded wrapper, so a call made before initializeControls has found paintView does
     * nothing.
     */
    private void performRotate() {
        if(paintView != null) {
            paintView.rotateCurrentView();
        }
    }

    private void performUndo() {
        if(paintView != null) {
            paintView.undo();
        }
    }

    private void performRedo() {
        if(paintView != null) {
            paintView.redo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any unrelated request code leaves the canvas untouched.
        if (resultCode != Activity.RESULT_OK || !(requestCode == FILE_CHOOSER_REQUEST_CODE || requestCode == TAKE_PICTURE_REQUEST_CODE)) {
            return;
        }
        Uri sketchImageUri = null;
        // The document picker returns the chosen URI in the intent data. The camera writes to the
        // EXTRA_OUTPUT location, so that result uses the stored cameraUri instead of reading data.
        if(requestCode == FILE_CHOOSER_REQUEST_CODE) {
            sketchImageUri = data.getData();
        }else {
            sketchImageUri = cameraUri;
        }
        if(sketchImageUri != null) {
            try {
                Bitmap sketchBitmap = decodeImageUri(sketchImageUri);
                // Passing false for the colour flag, through the two-argument overload, means the
                // canvas strokes are cleared when the new image goes in.
                setBackgroundImageToSketch(false, sketchBitmap);
                // The bitmap-attached flag and the Done item change only when decoding produced an
                // image. The menu is invalidated only when Done moves from disabled to enabled.
                if(sketchBitmap != null && sketchBitmap.getWidth() > 0) {
                    paintView.setBitmapAttachedFlag(true);
                    if(!isDoneMenuEnabled) {
                        isDoneMenuEnabled = true;
                        activity.invalidateOptionsMenu();
                    }
                }
            } catch (Exception e) {
                UtilsKt.printException(e);
            }
        }
    }

    /**
     * Opens the URI through the content resolver and decodes it whole. BitmapFactory returns null
     * for data it cannot decode, and callers check for that. The stream is closed in finally even
     * if decoding throws; a failed close is logged and not rethrown.
     */
    private Bitmap decodeImageUri(Uri imageUri) throws FileNotFoundException {
        InputStream imageStream = getContext().getContentResolver().openInputStream(imageUri);
        try {
            return BitmapFactory.decodeStream(imageStream);
        } finally {
            if(imageStream != null) {
                try {
                    imageStream.close();
                } catch (IOException e) {
                    UtilsKt.printException(e);
                }
            }
        }
    }

    /**
     * Reloads the background when a scribble is cleared. The image is scaled to fit the display
     * area, and paintView is resized to the scaled size and centred, so strokes and image share
     * one coordinate space. An undecodable image changes nothing.
     */
    public void setSketchBackgroundImage(Uri imageUri) throws FileNotFoundException {
        Bitmap bitmapImg = decodeImageUri(imageUri);
        if(bitmapImg != null && bitmapImg.getWidth() > 0) {
            ScalingSketchSize size = paintView.getScalingSize(bitmapImg.getWidth(), bitmapImg.getHeight(), DisplayUtils.getDisplayWidth(getContext(), DisplayUtils.isMultiWindow(getContext())), DisplayUtils.getSketchDisplayHeight(getContext()));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapImg,(int) size.requiredWidth, (int) size.requiredHeight, true);
            RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams((int) size.requiredWidth, (int) size.requiredHeight);
            // -1 is RelativeLayout.TRUE, which switches the centring rule on.
            zoomParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            paintView.setLayoutParams(zoomParams);
            paintView.setBgBitmap(scaledBitmap);
        }
    }

    /**
     * Same scaling and centring as setSketchBackgroundImage, but it decodes from a file path and
     * hands the result to setBitmap rather than setBgBitmap. A path that does not decode is
     * ignored.
     */
    public void setImageToSketch(String attachmentUri) {
        Bitmap bitmapImg = BitmapFactory.decodeFile(attachmentUri);
        if(bitmapImg != null && bitmapImg.getWidth() > 0) {
            ScalingSketchSize size = paintView.getScalingSize(bitmapImg.getWidth(), bitmapImg.getHeight(), DisplayUtils.getDisplayWidth(getActivity(), UtilsKt.isInMultiWindowModeActive(activity)), DisplayUtils.getSketchDisplayHeight(getActivity()));
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapImg,(int) size.requiredWidth, (int) size.requiredHeight, true);
            RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams((int) size.requiredWidth, (int) size.requiredHeight);
            zoomParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            paintView.setLayoutParams(zoomParams);
            paintView.setBitmap(scaledBitmap);
        }
    }

    /**
     * Looks up the saved brush id and converts that tool's saved progress to pixels. The ids
     * follow the same pairing as setDefaultPaintView: 22 pen, 33 pencil, 44 marker, 55 eraser. Any
     * other id returns 5 as it stands, without the dp conversion.
     */
    private int getCurrentBrushStrokeWidth(){
        int strokeSize = 5;
        switch(scribblePreferencesUtil.getSavedBrushId(getContext())) {
            case 22:
                strokeSize = getPenStrokeWidth(scribblePreferencesUtil.getSavedPenStrokeWidth(getContext()));
                break;
            case 33:
                strokeSize =  getPencilStrokeWidth(scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext()));
                break;
            case 44:
                strokeSize =  getMarkerStrokeWidth(scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext()));
                break;
            case 55:
                strokeSize = getEraserStrokeWidth(scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext()));
                break;
        }
        return strokeSize;
    }

    /**
     * Scales the bitmap to the display area, sizes paintView to match and installs the image as
     * its background drawable. With isNeedToSetbgColor, setBackgroundColor replaces that drawable
     * with plain white, so only the size is taken from the bitmap. Strokes are cleared unless the
     * image is the initial one.
     */
    private void addBitmapIntoSketch(boolean isNeedToSetbgColor,boolean isImageAddedFromInitial,Bitmap myBitmap,int displayWidth,int displayHeight){
        ScalingSketchSize size = paintView.getScalingSize(myBitmap.getWidth(), myBitmap.getHeight(), displayWidth,  displayHeight);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(myBitmap, (int) size.requiredWidth, (int) size.requiredHeight, true);

        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams((int) size.requiredWidth, (int) size.requiredHeight);
        zoomParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        paintView.setLayoutParams(zoomParams);
        Drawable d = new BitmapDrawable(getActivity().getResources(), scaledBitmap);
        paintView.setBackground(d);
        if (isNeedToSetbgColor) {
            try {
                // A missing colour resource is swallowed, and the bitmap background then stays in
                // place.
                paintView.setBackgroundColor(getResources().getColor(R.color.white_color));
            } catch (Exception e) {
                //No need to handle this exception;
            }
        }
        if (!isImageAddedFromInitial) {
            paintView.clearAll();
        }
    }
    /**
     * Accepts only a decoded bitmap with a positive width. The delete-canvas button is enabled
     * first, so deleteCanvas has to disable it afterwards.
     */
    public void setBackgroundImageToSketch(final boolean isNeedToSetbgColor, final boolean isImageAddedFromInitial, final Bitmap myBitmap) {
        if (myBitmap != null && myBitmap.getWidth() > 0) {
            if(brushesFragment != null) {
                brushesFragment.activeDeleteCanvas(true);
            }

            // For an initial image in landscape, the sizes are measured again after pending layout passes
            final int displayWidth = DisplayUtils.getDisplayWidth(getActivity(), UtilsKt.isInMultiWindowModeActive(getActivity()));
            final int displayHeight = DisplayUtils.getSketchDisplayHeight(getActivity());
            // In the deferred branch the runnable reads the width and height again, and the values
            // captured above are not used. Example: a first load in landscape, 1200 wide and 700
            // high, is posted. A portrait load, 700 wide and 1200 high, runs at once.
            if(isImageAddedFromInitial && displayHeight < displayWidth) {
                // A Handler created without a Looper uses the current thread's Looper, here the
                // main thread, so the runnable runs after the layout work already queued.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        addBitmapIntoSketch(isNeedToSetbgColor,isImageAddedFromInitial,myBitmap,DisplayUtils.getDisplayWidth(getActivity(), UtilsKt.isInMultiWindowModeActive(getActivity())), DisplayUtils.getSketchDisplayHeight(getActivity()));
                    }
                });

            } else {
                addBitmapIntoSketch(isNeedToSetbgColor,isImageAddedFromInitial,myBitmap,displayWidth,displayHeight);
            }

        }
    }

    /**
     * Shortcut for an image that is not the initial one, so the existing strokes are cleared.
     */
    public void setBackgroundImageToSketch(final boolean isNeedToSetbgColor, final Bitmap myBitmap){
        setBackgroundImageToSketch(isNeedToSetbgColor, false, myBitmap);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if(childFragment instanceof BrushesFragment){
            brushesFragment = (BrushesFragment)childFragment;
            brushesFragment.setSketchToolsOnClickListener(this);
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The retained instance keeps fields such as cameraUri, the timer and brushesFragment
        // across configuration changes while the view is rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        scribblePreferencesUtil = ScribblePreferencesUtil.getInstance();
        sketchView = inflater.inflate(R.layout.hand_draw_note, container, false);
       // Arguments must be set before the view is created, because they are read here without a
       // null check. The key strings are used exactly as the caller puts them.
       statusColorResource =  getArguments().getInt("statusColorResource");
       ancentColorResource=  getArguments().getInt("anccentColorResource");
       cancelIcon=  getArguments().getInt("cancelIcon");
        sketchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so it runs once.
                sketchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return sketchView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setActionBar runs first because it loads originalFileName from the "fileName" argument,
        // and the name built below depends on it.
        setActionBar(view);
        activity =  getActivity();
        if(getArguments() != null) {
            fileProviderAuthority = getArguments().getString("fileProviderAuthority");
            attachmentCacheDirPath = getArguments().getString("attachmentCacheDirPath");
            tempPath = getArguments().getString("tempPath");
            isScribbleFile = getArguments().getBoolean("isScribbleFile");
            if(getArguments().getString("fileUri") != null){
                backgroundImageUri = Uri.parse(getArguments().getString("fileUri"));
                // The output name is a 12-hour "yyyyMMdd_hhmmss" timestamp, an underscore, then
                // the original name; for example photo.png becomes that timestamp followed by
                // _photo.png. If there is no "fileName" argument, this gives a name ending in
                // _null, which the next block then replaces.
                newFileName = new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH).format(new Date())+"_"+originalFileName;
            }
         }
        if(originalFileName == null){
            // Without a "fileName" argument, both names become the same generated "IMG-" timestamp
            // ".jpeg" name.
            newFileName = originalFileName = "IMG-"+new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH).format(new Date())+".jpeg";
        }
        // Controls must exist before the background is set, because setBackgroundImageToSketch
        // uses paintView.
        initializeControls(view);

        if(backgroundImageUri != null){
            try {
                // true marks this as the initial image: strokes are kept, and in landscape the
                // sizing waits for layout. Any decode failure leaves a blank canvas.
                setBackgroundImageToSketch(false, true, decodeImageUri(backgroundImageUri));
            }catch(Exception e) {
                //No need to handle this exception;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items the host activity has already added, so only the annotator
        // menu shows.
        menu.clear();
        inflater.inflate(R.menu.annotator_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Enabled Done gets the accent tint. Disabled Done gets the primary colour at alpha 127 of
        // 255, about half opacity. mutate() keeps these tints from reaching other users of the
        // same icon drawable.
        if(isDoneMenuEnabled) {
            menu.findItem(R.id.done_menu).setEnabled(true);
            menu.findItem(R.id.done_menu).getIcon().mutate().setColorFilter(ancentColorResource, PorterDuff.Mode.SRC_IN);
        } else {
            menu.findItem(R.id.done_menu).setEnabled(false);
            Drawable drawable = menu.findItem(R.id.done_menu).getIcon().mutate();
            drawable.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            drawable.setAlpha(127);

        }
        // While saving, a small spinner tinted with the accent colour replaces the Done icon. The
        // success path finishes the activity, so only a failed save resets the flag.
        if(isNeedToShowProgress) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            View smallProgress = inflater.inflate(R.layout.menu_progress_small, null);
            ((ProgressBar) smallProgress.findViewById(R.id.progressBar)).
                    getIndeterminateDrawable().
                    setColorFilter(ancentColorResource,
                            PorterDuff.Mode.SRC_ATOP);
            menu.findItem(R.id.done_menu).setActionView(smallProgress);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        if (item.getItemId() == R.id.done_menu) {
            try {
                isNeedToShowProgress = true;
                // The menu is rebuilt before the save runs, so the spinner replaces the
                // Done icon while the file is written.
                activity.invalidateOptionsMenu();
                // The snapshot, the file write, setResult and finishing all run on the UI thread,
                // posted after the menu update.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The output file is tempPath joined with newFileName, the name computed
                        // in onViewCreated.
                        File scribbleFile = new File(tempPath,newFileName);
                        // If the snapshot or the write fails, the spinner is removed and no
                        // result is sent.
                        try {
                            saveSketchImageToPath(scribbleFile);
                        } catch (RuntimeException e) {
                            isNeedToShowProgress = false;
                            activity.invalidateOptionsMenu();
                            return;
                        }
                        Intent scribbleActivityData = new Intent();
                        Bundle bundle = new Bundle();
                        // The name the screen opened with goes under "fileName" and the written
                        // file's name under "originalFileName"; whoever receives the result reads
                        // these exact keys.
                        bundle.putString("fileName", originalFileName);
                        bundle.putString("originalFileName", newFileName);
                        bundle.putBoolean("isScribbleFile", isScribbleFile);
                        // The caller's attachment index is echoed back unchanged, or 0 when the
                        // argument was not supplied.
                        bundle.putInt("attachmentIndex", getArguments().getInt("attachmentIndex"));
                        scribbleActivityData.putExtra("extrasKey", bundle);
                        // The result carries a URI for the written file, built with the
                        // fileProviderAuthority argument.
                        scribbleActivityData.setData(UtilsKt.getUriFromFile(activity, scribbleFile, true, fileProviderAuthority));
                        activity.setResult(Activity.RESULT_OK, scribbleActivityData);
                        ActivityCompat.finishAfterTransition(activity);
                    }
                });
            } catch(Exception e) {
                // Ignored
            }
            return true;
        }else if (item.getItemId() == android.R.id.home) {
            ((AnnotatorActivity)activity).onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Order matters here. setNoteColorView finds previewPaintView and initializeStrokePopUp finds
     * strokeCircleView before setDefaultPaintView uses strokeCircleView, and the seekbar listener
     * uses both.
     */
    private void initializeControls(View sketchView) {
        paintView = sketchView.findViewById(R.id.paintView);
        paint_bg_view = sketchView.findViewById(R.id.paint_bg_view);
        fullscreen_exit = sketchView.findViewById(R.id.fullscreen_exit);
        selectedBrushView = sketchView.findViewById(R.id.selected_brush);
        tool_bar_layout = sketchView.findViewById(R.id.toolbar);
        popupShadowLayout = sketchView.findViewById(R.id.black_transparent_shadow);
        handDrawControlsLayout = sketchView.findViewById(R.id.handdraw_parent_layout);
        ZoomView zoomView = sketchView.findViewById(R.id.zoom_view);
        zoomView.setScaleListener(this);
        AnnotatorCustomViewPager viewPager = sketchView.findViewById(R.id.pager);
        viewPager.setSwipeDownListener(this);
        // The brush panel is told to show its attach-file icons only when no background image was
        // passed in.
        MyPagerAdapter adapter = new MyPagerAdapter(backgroundImageUri==null,getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Draws the circle behind the brush icon once into a bitmap twice stroke_diameter on each
        // side. enterFullScreen reuses it as the background of selectedBrushView.
        int stroke_diameter = UtilsKt.convertDpToPixel(35, getContext());
        SketchStrokeCircleView previewCircleView = new SketchStrokeCircleView(getActivity());
        previewCircleView.setCircleParameters(getResources().getColor(R.color.count_tile_bg),Color.BLACK,false,stroke_diameter, (int) getResources().getDimension(R.dimen.sketch_preview_circle_stroke));
        preview_bg_circle_bitmap = Bitmap.createBitmap(stroke_diameter * 2, stroke_diameter * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview_bg_circle_bitmap);
        previewCircleView.draw(canvas);
        setNoteColorView(sketchView);
        initializeStrokePopUp(sketchView);
        // Of the four swipe directions, only a downward swipe on the controls does anything; it
        // enters full-screen mode.
        handDrawControlsLayout.setOnTouchListener(new SwipeTouchListener(getActivity()) {
                                                    @Override
                                                    public void onSwipeLeft() {
                                                    }
                                                    @Override
                                                    public void onSwipeRight() {
                                                    }
                                                    @Override
                                                    public void onSwipeTop() {
                                                    }

                                                    @Override
                                                    public void onSwipeBottom() {
                                                        enterFullScreen();
                                                    }

                                                });

        fullscreen_exit.setOnClickListener(this);

        // Tapping the dimmed shadow dismisses the picker without applying a pending colour, unlike
        // Done or back, which pass true.
        popupShadowLayout.setOnClickListener(view -> {
            popupShadowLayout.setVisibility(View.GONE);
            closeColorPicker(false);

        });
        paintView.setViewModeListener(this);
        paintView.setUndoRedoListener(this);
        // The pencil width is set from the saved pencil progress whatever brush is active, so
        // PaintView already has it when the pencil is chosen later.
        paintView.setPencilWidth(getPencilStrokeWidth(scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext())));
        setDefaultPaintView(scribblePreferencesUtil.getSavedBrushId(getContext()));
        initAutoSave();
    }

    private void initializeStrokePopUp(View view) {
        // Stroke popup
        stroke_width_container = view.findViewById(R.id.stroke_width_container);
        strokeCircleView = view.findViewById(R.id.stroke_circle_view);
        strokeCircleView.setCircleParameters(Color.parseColor("#f2f2f2"),Color.LTGRAY,true,(int)getResources().getDimension(R.dimen.stroke_circle_diameter)/2,(int)getResources().getDimension(R.dimen.sketch_preview_circle_stroke));
        stroke_SeekBar = view.findViewById(R.id.stroke_seekbar);
        stroke_SeekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.seekbar_line_bg_color), PorterDuff.Mode.SRC_ATOP);
        stroke_SeekBar.getThumb().setColorFilter(ContextCompat.getColor(getContext(),R.color.seekbar_circle_color), PorterDuff.Mode.SRC_ATOP);
        stroke_SeekBar.setMax(MAX_SEEKBAR_SIZE);
        stroke_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // While dragging, only the previews change: the preview canvas, the stroke circle
                // and the brush snapshot. The real canvas width is committed on ACTION_UP.
                if (brushesFragment != null) {
                    setDummyPaintStrokeSize(brushesFragment.getSelectedView(), progress);
                }
                // The preview uses the colour the popup opened with until a new colour has been
                // picked.
                if (changedColor == invalidColor) {
                    setPreviewBrush(savedBrushColor, stroke_SeekBar.getProgress());
                } else {
                    setPreviewBrush(changedColor, stroke_SeekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Returning false lets the SeekBar still handle the touch itself. Lifting the finger
        // commits the width, so progress changes that do not come from touch are never committed
        // here.
        stroke_SeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    changeBrushStroke(true);
                }
                return false;
            }
        });
    }

    /**
     * Saves the raw progress (0 to 100) for whichever tool is selected, and gives paintView the
     * pixel width from that tool's range. The pencil also gets its pencil width. changeNib redraws
     * the tool's icon. Nothing happens without brushesFragment, or for a selected view that is
     * none of the four tools.
     */
    private void changeBrushStroke(boolean changeNib) {
        if (brushesFragment != null ) {
            if (brushesFragment.getSelectedView().getId() == R.id.pencil) {
                scribblePreferencesUtil.savePencilStrokeWidth(getContext(),stroke_SeekBar.getProgress());
                int currentSize = getPencilStrokeWidth(stroke_SeekBar.getProgress());
                paintView.setStrokeSize(currentSize);
                paintView.setPencilWidth(currentSize);
                if (changeNib) {
                    brushesFragment.changeBrushNib(R.id.pencil);
                }
            } else if (brushesFragment.getSelectedView().getId() == R.id.pen) {
                scribblePreferencesUtil.savePenStrokeWidth(getContext(),stroke_SeekBar.getProgress());
                paintView.setStrokeSize(getPenStrokeWidth(stroke_SeekBar.getProgress()));
                if (changeNib) {
                    brushesFragment.changeBrushNib(R.id.pen);
                }
            } else if (brushesFragment.getSelectedView().getId() == R.id.highlighter) {
                scribblePreferencesUtil.saveMarkerStrokeWidth(getContext(),stroke_SeekBar.getProgress());
                paintView.setStrokeSize(getMarkerStrokeWidth(stroke_SeekBar.getProgress()));
                if (changeNib) {
                    brushesFragment.changeBrushNib(R.id.highlighter);
                }
            } else if (brushesFragment.getSelectedView().getId() == R.id.eraser) {
                scribblePreferencesUtil.saveEraserStrokeWidth(getContext(),stroke_SeekBar.getProgress());
                paintView.setStrokeSize(getEraserStrokeWidth(stroke_SeekBar.getProgress()));
                if (changeNib) {
                    brushesFragment.changeBrushNib(R.id.eraser);
                }
            }
        }
    }

    /**
     * Mirrors the selected tool onto the preview canvas at the width the progress maps to, using
     * the same paint-mode ids as the main canvas. The circle radius is half the width, except for
     * the highlighter, which gets the full width.
     */
    private void setDummyPaintStrokeSize(View selectedTool, int progressSize) {
        if(selectedTool == null){
            return;
        }
        if (selectedTool.getId() == R.id.pencil) {
            int currentSize = getPencilStrokeWidth(progressSize);
            previewPaintView.setStrokeSize(currentSize);
            previewPaintView.setPencilWidth(currentSize);
            previewPaintView.setPaintMode(33);
            strokeCircleView.updateCircleWidth(currentSize / 2);
        } else if (selectedTool.getId() == R.id.pen) {
            int currentSize = getPenStrokeWidth(progressSize);
            previewPaintView.setStrokeSize(currentSize);
            previewPaintView.setPaintMode(22);
            strokeCircleView.updateCircleWidth(currentSize / 2);
        } else if (selectedTool.getId() == R.id.highlighter) {
            int currentSize = getMarkerStrokeWidth(progressSize);
            previewPaintView.setStrokeSize(currentSize);
            previewPaintView.setPaintMode(44);
            strokeCircleView.updateCircleWidth(currentSize);
        } else if (selectedTool.getId() == R.id.eraser) {
            int currentSize = getEraserStrokeWidth(progressSize);
            previewPaintView.setStrokeSize(currentSize);
            previewPaintView.setPaintMode(55);
            strokeCircleView.updateCircleWidth(currentSize / 2);
        }
    }

    /**
     * Each progress step is 100 / (10 - 3) = 14 in integer division. Progress 50 gives 50 / 14 =
     * 3, plus 3 makes 6 dp. Progress 100 gives 7 + 3 = 10 dp, the maximum. The clamp matters only
     * outside 0 to 100; for example, 126 gives 9 + 3 = 12, which is clamped to 10.
     */
    protected int getPencilStrokeWidth(int progressSize){
        int calculateProgressSize =progressSize/(MAX_SEEKBAR_SIZE / (MAX_PENCIL_STROKE_WIDTH - MIN_PENCIL_STROKE_WIDTH));
        int pencilStroke  =  (calculateProgressSize + MIN_PENCIL_STROKE_WIDTH);
        if(pencilStroke > MAX_PENCIL_STROKE_WIDTH){
            pencilStroke = MAX_PENCIL_STROKE_WIDTH;
        }else if(pencilStroke < MIN_PENCIL_STROKE_WIDTH){
            pencilStroke = MIN_PENCIL_STROKE_WIDTH;
        }
        return DisplayUtils.dpToPx(getContext(), pencilStroke);
    }

    /**
     * Same range as the pencil, so the step is also 14. Progress 30 gives 30 / 14 = 2, plus 3
     * makes 5 dp, which is then converted to pixels.
     */
    protected int getPenStrokeWidth(int progressSize){
        int calculateProgressSize = progressSize/(MAX_SEEKBAR_SIZE / (MAX_PEN_STROKE_WIDTH - MIN_PEN_STROKE_WIDTH));
        int  penStroke =   (calculateProgressSize + MIN_PEN_STROKE_WIDTH);
        if(penStroke > MAX_PEN_STROKE_WIDTH){
            penStroke = MAX_PEN_STROKE_WIDTH;
        }else if(penStroke < MIN_PEN_STROKE_WIDTH){
            penStroke = MIN_PEN_STROKE_WIDTH;
        }
        return DisplayUtils.dpToPx(getContext(), penStroke);
    }

    /**
     * The range is 3 to 13 dp, so the step is 100 / 10 = 10. Progress 55 gives 5 + 3 = 8 dp, and
     * 100 gives 10 + 3 = 13 dp.
     */
    protected int getMarkerStrokeWidth(int progressSize) {
        int calculateProgressSize = progressSize/(MAX_SEEKBAR_SIZE / (MAX_MARKER_STROKE_WIDTH - MIN_MARKER_STROKE_WIDTH));
        int  markerStroke =   (calculateProgressSize + MIN_MARKER_STROKE_WIDTH);
        if(markerStroke > MAX_MARKER_STROKE_WIDTH){
            markerStroke = MAX_MARKER_STROKE_WIDTH;
        }else if(markerStroke < MIN_MARKER_STROKE_WIDTH){
            markerStroke = MIN_MARKER_STROKE_WIDTH;
        }
        return  DisplayUtils.dpToPx(getContext(), markerStroke);
    }
    /**
     * The range is 10 to 30 dp, so the step is 100 / 20 = 5. Progress 37 gives 7 + 10 = 17 dp, and
     * 0 gives the minimum of 10 dp.
     */
    protected int getEraserStrokeWidth(int progressSize) {
        int calculateProgressSize = progressSize/(MAX_SEEKBAR_SIZE / (MAX_ERASER_STROKE_WIDTH - MIN_ERASER_STROKE_WIDTH));
        int  eraserStroke =   (calculateProgressSize + MIN_ERASER_STROKE_WIDTH);
        if(eraserStroke > MAX_ERASER_STROKE_WIDTH){
            eraserStroke = MAX_ERASER_STROKE_WIDTH;
        }else if(eraserStroke < MIN_ERASER_STROKE_WIDTH){
            eraserStroke = MIN_ERASER_STROKE_WIDTH;
        }
        return DisplayUtils.dpToPx(getContext(), eraserStroke);
    }

    /**
     * Restores the saved brush when the screen opens. 22 is pen, 33 pencil, 44 marker and 55
     * eraser, matching the paint modes used elsewhere. Drawing tools use xfermode 1 and the eraser
     * uses 2, and the eraser gets no colour. Any other id leaves paintView and currentStrokeSize
     * unchanged.
     */
    private void setDefaultPaintView(int brushId) {
        switch(brushId) {
            case 22:
                currentStrokeSize = scribblePreferencesUtil.getSavedPenStrokeWidth(getContext());
                strokeCircleView.setMinStrokeWidth(MIN_PEN_STROKE_WIDTH);
                paintView.setXfermode(1);
                paintView.setStrokeSize(getPenStrokeWidth(currentStrokeSize));
                paintView.setStrokeColor(scribblePreferencesUtil.getSavedPenColor(getContext()));
                paintView.setPaintMode(22);
                break;
            case 33:
                currentStrokeSize = scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext());
                strokeCircleView.setMinStrokeWidth(MIN_PENCIL_STROKE_WIDTH);
                paintView.setXfermode(1);
                paintView.setStrokeColor(scribblePreferencesUtil.getSavedPencilColor(getContext()));
                paintView.setPaintMode(33);
                paintView.setStrokeSize(getPencilStrokeWidth(currentStrokeSize));
                break;
            case 44:
                currentStrokeSize = scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext());
                strokeCircleView.setMinStrokeWidth(MIN_MARKER_STROKE_WIDTH);
                paintView.setXfermode(1);
                paintView.setStrokeSize(getMarkerStrokeWidth(currentStrokeSize));
                paintView.setStrokeColor(scribblePreferencesUtil.getSavedMarkerColor(getContext()));
                paintView.setPaintMode(44);
                break;
            case 55:
                currentStrokeSize = scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext());
                strokeCircleView.setMinStrokeWidth(MIN_ERASER_STROKE_WIDTH);
                paintView.setStrokeSize(getEraserStrokeWidth(currentStrokeSize));
                paintView.setXfermode(2);
                paintView.setPaintMode(55);
                break;
        }
    }

    /**
     * The colour grid height is the colour-view height from DisplayUtils minus the title bar
     * dimension. The grid's listener only stages a colour in changedColor; setChangedBrushColor
     * applies it when the picker closes.
     */
    public void setNoteColorView(View parentView) {
        int colorViewHeight = (int) (DisplayUtils.getColorViewHeight(getActivity()) -  getResources().getDimension(R.dimen.sketch_color_view_title_bar_height));
        dummy_paintview_mainlayout = parentView.findViewById(R.id.dummy_paintview_mainlayout);
        sketchNoteMainContainer = parentView.findViewById(R.id.sketch_note_color_picker_container);
        sketchColorView = parentView.findViewById(R.id.sketchColorView);
        fl_anim_slider = parentView.findViewById(R.id.slide_anim_layout);
        previewPaintView = parentView.findViewById(R.id.dummyCanvas);
        imgCurrentBrush = parentView.findViewById(R.id.current_brush_view);
        tvReset = parentView.findViewById(R.id.sketch_note_color_picker_reset);
        tvEraseAll = parentView.findViewById(R.id.eraser_all);
        tvEraseAll.setTextColor(statusColorResource);
        tvReset.setTextColor(statusColorResource);
        RelativeLayout title_bar = parentView.findViewById(R.id.color_picker_title_bar);
        TextView tvDone = parentView.findViewById(R.id.sketch_note_color_picker_done_btn);
        tvDone.setTextColor(statusColorResource);

        title_bar.setOnClickListener(this);
        // When the preview canvas asks to dismiss, a running slide animation is cancelled. Its end
        // listener then clears and hides the preview.
        previewPaintView.setAnimDismissListener(new PreviewPaintView.SketchPreviewAnimDismissListener() {
            @Override
            public void clearAnimation() {
                if (preview_anim_slider != null && preview_anim_slider.isRunning()) {
                    preview_anim_slider.cancel();
                }
            }
        });
        LinearLayout.LayoutParams sketchColorViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, colorViewHeight);
        sketchNoteMainContainer.setBackgroundColor(Color.parseColor("#f7f7f7"));
        sketchColorView.setLayoutParams(sketchColorViewParams);
        sketchColorView.setColorChangeListener(new ColorPicker.ColorChangeListener() {
            @Override
            public void onColorChange(int colorCode, boolean isLongPress, boolean isRecent) {
                // The picked colour is held as pending, along with whether it came from the recent
                // list, so Done or back can apply it and record it among the recent colours.
                changedColor = colorCode;
                mIsRecent = isRecent;
                if (sketchColorView != null) {
                    sketchColorView.setColorPreview(colorCode);
                }
                previewPaintView.setStrokeColor(changedColor);
                setPreviewBrush(changedColor, -1);
                if (brushesFragment != null) {
                    // Only the pencil and highlighter get their preview paint mode reset after a
                    // colour change.
                    if (brushesFragment.getSelectedView().getId() == R.id.pencil) {
                        previewPaintView.setPaintMode(33);
                    } else if (brushesFragment.getSelectedView().getId() == R.id.highlighter) {
                        previewPaintView.setPaintMode(44);
                    }
                }
                if (strokeCircleView != null) {
                    strokeCircleView.setPreviewCircleColor(getActivity(), changedColor);
                }

            }

            @Override
            public void onColorFocus(boolean focusChange, int returnColor) {

            }

        });

        // The grid is first filled using the saved pencil colour, whatever brush is active;
        // showColorAndStrokePopup later sets the current brush's colour.
        sketchColorView.setViewContent(getActivity(), scribblePreferencesUtil.getSavedPencilColor(getContext()), false);
        sketchColorView.setDefaultColorView();
        tvReset.setOnClickListener(this);
        tvEraseAll.setOnClickListener(this);
        tvDone.setOnClickListener(this);
    }

    /**
     * Asks BrushesFragment for a layout showing the brush in the given colour and progress, with
     * -1 when only the colour changes. The layout is rendered at the selected tool view's size and
     * shown in the popup header. Without brushesFragment nothing changes.
     */
    private void setPreviewBrush(int savedColorCode, int progressSize) {
        RelativeLayout dummyMainLayout;
        View selectedToolView;
        if (brushesFragment != null) {
            dummyMainLayout = brushesFragment.getPreviewBrush( savedColorCode, progressSize);
            selectedToolView = brushesFragment.getSelectedView();
            Bitmap snapShot = DisplayUtils.getSnapshot(dummyMainLayout, selectedToolView.getWidth(), selectedToolView.getHeight(), Bitmap.Config.ARGB_8888);
            imgCurrentBrush.setImageBitmap(snapShot);
        }
    }
    /**
     * The null check stops repeated onStart calls from adding a second timer while one is running.
     */
    private void initAutoSave() {
        if(autoSaveTimer == null){
            autoSaveTimer = new Timer();
            scheduleAutoSave();
        }
    }

    private void scheduleAutoSave(){
        // The task first runs at once and then every 5000 ms on the Timer's own background thread,
        // not the UI thread, asking paintView to store its undo paths when it reports an autosave
        // is due.
        autoSaveTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if(paintView.isExecuteAutoSave()) {
                    paintView.saveUndoPaths();
                }
            }
        },0,5000);
    }

    /**
     * A pending colour is applied before the sheet hides, and only when asked to. The popup is
     * marked closed, so back then follows the discard-or-finish path.
     */
    private void closeColorPicker(boolean isNeedToChangeColor) {
        if(isNeedToChangeColor) {
            setChangedBrushColor();
        }
        Animation exitAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_to_bottom);
        exitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        sketchNoteMainContainer.setVisibility(View.GONE);
        sketchNoteMainContainer.startAnimation(exitAnim);
        isColorChooserEnabled = false;
    }

    /**
     * Acts only when a colour was picked. It updates the brush icon, the canvas colour and the
     * recent colours, then resets changedColor to the sentinel so the next popup starts with
     * nothing pending.
     */
    private void setChangedBrushColor() {
        if (changedColor != invalidColor && brushesFragment != null) {
            brushesFragment.changeCurrentBrushColor(changedColor);
            paintView.setStrokeColor(changedColor);
            if (brushesFragment.getSelectedView().getId() == R.id.pencil) {
                paintView.setPaintMode(33);
            }
            sketchColorView.setRecentColors(changedColor, mIsRecent);
            sketchColorView.refreshRecentColors();
            changedColor = invalidColor;
        }
    }

    /**
     * Builds a round snapshot of the current brush in its current colour and saved progress, and
     * shows it over the prepared circle bitmap in selectedBrushView. The toolbar slides up and
     * becomes GONE when that animation ends, and the controls slide down. Once paintView exists,
     * brushesFragment must already be attached.
     */
    public void enterFullScreen() {
        if(inFullScreenMode) {
            return;
        }
        inFullScreenMode = true;
        if(paintView != null) {
            RelativeLayout dummyMainLayout = brushesFragment.getPreviewBrush( brushesFragment.getSelectedColor(), currentStrokeSize);
            View selectedToolView = brushesFragment.getSelectedView();
            Bitmap snapShot = DisplayUtils.getSnapshot(dummyMainLayout, selectedToolView.getWidth(), selectedToolView.getHeight(), Bitmap.Config.ARGB_8888);
            int strokeWidth = UtilsKt.convertDpToPixel(1, getContext());
            // The crop is sized at twice the view's width, with a border four times 1 dp in
            // pixels.
            Bitmap croppedImg = DisplayUtils.getCircleCroppedBitmap(snapShot, selectedBrushView.getWidth() * 2, strokeWidth * 4);
            selectedBrushView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            selectedBrushView.setImageBitmap(croppedImg);
            selectedBrushView.setBackground(new BitmapDrawable(getResources(), preview_bg_circle_bitmap));
            selectedBrushView.setVisibility(View.VISIBLE);
        }
        Animation topExitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_top);
        topExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tool_bar_layout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tool_bar_layout.startAnimation(topExitAnim);
        slideToBottom(handDrawControlsLayout);
    }

    /**
     * The view is made GONE at once, and the slide-out animation is started on it afterwards.
     */
    private void slideToBottom(final View slideView) {
        if(slideView != null) {
            Animation exitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_bottom);
            slideView.setVisibility(View.GONE);
            slideView.startAnimation(exitAnim);
        }
    }

    /**
     * Reads the "fileName" argument into originalFileName and installs the toolbar as the support
     * action bar. The title shows that name, or stays empty. The close icon comes from cancelIcon,
     * which onCreateView has already read.
     */
    private void setActionBar(View view) {
        originalFileName = getArguments().getString("fileName");
        toolBar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity)getActivity();
        toolBar.setTitleTextColor(ancentColorResource);
        activity.setSupportActionBar(toolBar);
        actionBar = activity.getSupportActionBar();
        if(actionBar!=null){
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setElevation(0);
        actionBar.setHomeAsUpIndicator( ContextCompat.getDrawable(getActivity(),cancelIcon));
        if(originalFileName == null){
            actionBar.setTitle("");
        }else{
            actionBar.setTitle(originalFileName);
        }

        }
        }

    /**
     * Only recreates the timer after onStop cancelled it. On first start, initializeControls has
     * already created it, so this call does nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(paintView != null) {
            initAutoSave();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelAutoSaveTimer();
    }

    /**
     * An open popup is closed with its pending colour applied. Otherwise a discard confirmation
     * appears when isSaveNewSketchNote finds content, and the activity finishes directly when it
     * does not.
     */
    public  void backPressed(){
        if(isColorChooserEnabled){
            popupShadowLayout.setVisibility(View.GONE);
            closeColorPicker(true);
        }else{
                if(isSaveNewSketchNote()) {
                    ConfirmationDialog discard_changesDialog = new ConfirmationDialog(this,1, R.string.discard_title, R.string.discard_message);
                    discard_changesDialog.show(getChildFragmentManager(), "dialog");
                } else {
                    ActivityCompat.finishAfterTransition(activity);
                }
            }

    }

    /**
     * True for strokes whose last path is not a clear, an existing background bitmap, the
     * multi-window flag, or an attached file when no initial image was given.
     */
    private boolean isSaveNewSketchNote() {
        return (!paintView.isPathsEmpty() && !paintView.isLastPathClear()) || paintView.isBackgroundBitmapExists() || saveImageForMultiWindow || (backgroundImageUri == null &&  paintView.isAttachedFileExists());
    }

    /**
     * Captures paintView at its current size. A positive rotation is applied to the bitmap, with
     * the degrees truncated to an int, before writing. Any failure is logged and rethrown as a
     * RuntimeException, so the Done runnable can restore the menu and skip sending a result.
     */
    private void saveSketchImageToPath(File saveFile){
        try {
            savedBitmap = DisplayUtils.getSketchSnapshot(paintView, paintView.getWidth(), paintView.getHeight(), Bitmap.Config.ARGB_8888);
            if(paintView.getRotation() > 0) {
                savedBitmap = DisplayUtils.rotateBitmap(savedBitmap,(int)paintView.getRotation());
            }
            UtilsKt.writeImage(saveFile, savedBitmap);
        } catch (Exception e) {
            UtilsKt.printException(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Cancelling and clearing the field lets initAutoSave build a fresh Timer on the next onStart.
     */
    private void cancelAutoSaveTimer(){
        if(autoSaveTimer != null){
            autoSaveTimer.cancel();
            autoSaveTimer = null;
        }
    }

    /**
     * Fades paint_bg_view between two colours by interpolating hue, saturation and value
     * separately. getAnimatedFraction runs from 0 to 1 whatever the animator's own values are.
     * Example: at fraction 0.5, hue 0 to 120 gives 60. Hue is interpolated linearly, so 350 to 10
     * passes through 180 rather than wrapping.
     */
    private void changeBackgroundColorWithAnim(int curColor, int fadeOutColor, int duration){
        final float[] from = new float[3];
        Color.colorToHSV(curColor, from);  // initial color

        final float[] to = new float[3];
        Color.colorToHSV(fadeOutColor, to); // target color

        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);   // animate from 1 to 0
        anim.setDuration(duration);
        final float[] hsv  = new float[3];                  // transition color
        anim.addUpdateListener(animation -> {
            // Transition along each axis of HSV (hue, saturation, value)
            hsv[0] = from[0] + (to[0] - from[0]) * animation.getAnimatedFraction();
            hsv[1] = from[1] + (to[1] - from[1]) * animation.getAnimatedFraction();
            hsv[2] = from[2] + (to[2] - from[2]) * animation.getAnimatedFraction();
            paint_bg_view.setBackgroundColor(Color.HSVToColor(hsv));
    });
    anim.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fullscreen_exit) {
            exitFullScreen();
        }else if (v.getId() == R.id.sketch_note_color_picker_reset) {
            // Reset clears the preview and moves the seekbar back to the opening progress, which
            // also refreshes the previews through the change listener. For drawing tools it
            // commits that width, and it sets changedColor to the opening colour so that closing
            // restores it.
            previewPaintView.clearAll();
            stroke_SeekBar.setProgress(savedBrushStrokeSize);
            if(brushesFragment != null && brushesFragment.getSelectedView().getId() != R.id.eraser) {
                changeBrushStroke(true);
                changedColor = savedBrushColor;
                sketchColorView.setColorPreview(savedBrushColor);
                sketchColorView.setColor(savedBrushColor);
                setPreviewBrush(changedColor, stroke_SeekBar.getProgress());
                previewPaintView.setStrokeColor(savedBrushColor);
                setSeekBar(brushesFragment.getSelectedView(), changedColor);
                setDummyPaintStrokeSize(brushesFragment.getSelectedView(), savedBrushStrokeSize);
            }
        } else if (v.getId() == R.id.eraser_all) {
            // Clears every stroke on the real canvas, then closes the picker and applies any
            // pending colour.
            paintView.clearAll();
            closeColorPicker(true);
        }
        else if (v.getId() == R.id.sketch_note_color_picker_done_btn) {
            popupShadowLayout.setVisibility(View.GONE);
            closeColorPicker(true);
        }
    }

    /**
     * Loads the selected tool's saved progress into the seekbar and tints the preview circle. The
     * eraser always uses the fixed current_brush_color resource. The saved progress is returned,
     * or -1 for an unrecognised view, and the popup keeps it for Reset.
     */
    private int setSeekBar(View selectedView, int savedColorCode) {
        if (selectedView.getId() == R.id.pencil) {
            setSeekBarColor(savedColorCode, scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext()));
            return scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext());
        } else if (selectedView.getId() == R.id.pen) {
            setSeekBarColor(savedColorCode, scribblePreferencesUtil.getSavedPenStrokeWidth(getContext()));
            return scribblePreferencesUtil.getSavedPenStrokeWidth(getContext());
        } else if (selectedView.getId() == R.id.highlighter) {
            setSeekBarColor(savedColorCode, scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext()));
            return scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext());
        } else if (selectedView.getId() == R.id.eraser) {
            setSeekBarColor(getResources().getColor(R.color.current_brush_color), scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext()));
            return scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext());
        }
        return -1;
    }

    /**
     * Does nothing when the stroke container was not found in the layout.
     */
    public void setSeekBarColor( int color, int progress) {
        if (stroke_width_container != null) {
            strokeCircleView.setPreviewCircleColor(getActivity(), color);
            stroke_SeekBar.setProgress(progress);
        }
    }

    /**
     * Slides the controls up from the bottom and the toolbar down from the top, making each
     * visible before its animation starts.
     */
    public void exitFullScreen() {
        if(!inFullScreenMode) {
            return;
        }
        inFullScreenMode = false;
        slideFromBottomAnimation(handDrawControlsLayout,null);
        slideFromTop(tool_bar_layout);
    }
    private void slideFromBottomAnimation(final View viewObject, Animation.AnimationListener listener) {
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_slow_from_bottom);
        slideIn.setAnimationListener(listener);
        viewObject.setVisibility(View.VISIBLE);
        viewObject.startAnimation(slideIn);
    }
    private void slideFromTop(final View slideView) {
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_slow_from_top);
        slideView.setVisibility(View.VISIBLE);
        slideView.startAnimation(slideIn);
    }
    /**
     * Counts a rotation as content, in addition to strokes that do not end in a clear and the
     * multi-window flag.
     */
    private boolean isSaveSketchInTextOrImageNote() {
        return (!paintView.isPathsEmpty() && !paintView.isLastPathClear())  || paintView.getRotation() > 0 ||saveImageForMultiWindow ;
    }

    @Override
    public void onScaleChanged(float scaleFactor, float focusx, float focusy, Matrix matrix) {
        paintView.setScalingFactor(scaleFactor, focusx, focusy, matrix);
    }

    @Override
    public void setActiveUndo(boolean isUndoEnabled) {
        if(brushesFragment != null) {
            brushesFragment.activeUndo(isUndoEnabled);
            // Done follows undo availability, an attached image or a rotation. The menu is only
            // invalidated when that state actually changes, to avoid rebuilding it on every stroke.
            boolean doneEnabled = isUndoEnabled || paintView.getRotation() > 0 || (backgroundImageUri == null && paintView.isAttachedFileExists());
            if(doneEnabled != isDoneMenuEnabled) {
                isDoneMenuEnabled = doneEnabled;
                activity.invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void setActiveRedo(boolean isRedoEnabled) {
        if(brushesFragment != null) {
            brushesFragment.activeRedo(isRedoEnabled);
        }
    }

    /**
     * Replaces the background with a blank bitmap the size of paint_bg_view, painted white, and
     * clears the strokes. Delete is disabled only after setBackgroundImageToSketch has enabled it.
     * A zero-sized paint_bg_view makes createBitmap throw.
     */
    private void deleteCanvas() {
        paintView.setBitmapAttachedFlag(false);
        setBackgroundImageToSketch(true, Bitmap.createBitmap(paint_bg_view.getWidth(), paint_bg_view.getHeight(), Bitmap.Config.ARGB_8888));
        brushesFragment.activeDeleteCanvas(false);
    }

    @Override
    public void onSketchToolsClick(View view, int selectedElement) {
        if(view.getId() == R.id.pencil){
            currentStrokeSize = scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext());
            strokeCircleView.setMinStrokeWidth(MIN_PENCIL_STROKE_WIDTH);
            paintView.setXfermode(1);
            paintView.setStrokeSize(getPencilStrokeWidth(currentStrokeSize));
            paintView.setStrokeColor(scribblePreferencesUtil.getSavedPencilColor(getContext()));
            paintView.setPaintMode(33);
        } else if(view.getId() == R.id.pen){
            currentStrokeSize = scribblePreferencesUtil.getSavedPenStrokeWidth(getContext());
            strokeCircleView.setMinStrokeWidth(MIN_PEN_STROKE_WIDTH);
            paintView.setXfermode(1);
            paintView.setStrokeSize(getPenStrokeWidth(currentStrokeSize));
            paintView.setStrokeColor(scribblePreferencesUtil.getSavedPenColor(getContext()));
            paintView.setPaintMode(22);
        } else if(view.getId() == R.id.highlighter){
            currentStrokeSize = scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext());
            strokeCircleView.setMinStrokeWidth(MIN_MARKER_STROKE_WIDTH);
            paintView.setXfermode(1);
            paintView.setStrokeSize(getMarkerStrokeWidth(currentStrokeSize));
            paintView.setStrokeColor(scribblePreferencesUtil.getSavedMarkerColor(getContext()));
            paintView.setPaintMode(44);
        } else if(view.getId() == R.id.eraser){
            if(brushesFragment.isUndoEnabled()) {
                currentStrokeSize = scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext());
                strokeCircleView.setMinStrokeWidth(MIN_ERASER_STROKE_WIDTH);
                paintView.setStrokeSize(getEraserStrokeWidth(currentStrokeSize));
                paintView.setXfermode(2);
                paintView.setPaintMode(55);
            } else {
                brushesFragment.displayContentEmptyToast();
            }
        }else if(view.getId() == R.id.undo){
            paintView.undo();
        }else if(view.getId() == R.id.redo){
            paintView.redo();
        } else if(view.getId() == R.id.rotate) {
            // A rotation always enables Done and the clear button, even when nothing has been
            // drawn.
            paintView.rotateCurrentView();
            isDoneMenuEnabled = true;
            activity.invalidateOptionsMenu();
            try {
                if(brushesFragment != null) {
                    brushesFragment.activeClearScribble(true);
                }
            }catch(Exception e) {
                AnnotatorUtil.triggerCrashLog("Exception while rotation image in lib. msg "+e.getMessage());
            }
        } else if(view.getId() == R.id.drop_down_arrow) {
            enterFullScreen();
        } else if(view.getId() == R.id.add_canvas) {
            // selectedElement tells which entry of the add-canvas menu was chosen: camera or photo
            // picker.
            if(selectedElement == R.id.camera) {
                startCameraIntent();
            } else if(selectedElement == R.id.photos) {
                startFileChooserIntent("image/*");
            }
        } else if(view.getId() == R.id.delete_canvas) {
            deleteCanvas();
        } else if(view.getId() == R.id.clear_scribble) {
            try {
                // Clearing while the eraser is active switches back to the pencil by clicking its
                // view, so the next stroke draws. The canvas is then wiped and, if the screen
                // opened with an image, that image is reloaded.
                if(brushesFragment.getSelectedView() != null && brushesFragment.getSelectedView().getId() == R.id.eraser) {
                    brushesFragment.getView().findViewById(R.id.pencil).performClick();
                }
            } catch(Exception e){
                AnnotatorUtil.triggerCrashLog("Exception while clearing scribble in lib. msg "+e.getMessage());
            }
            paintView.clearAll();
            if(backgroundImageUri != null) {
                try {
                    setSketchBackgroundImage(backgroundImageUri);
                }catch(Exception e){
                    AnnotatorUtil.triggerCrashLog("Exception while clearing scribble and reseting image in lib. msg "+e.getMessage());
                }
            }
        }

    }

    @Override
    public void onSketchToolsLongClick(View view, int savedColorCode) {
        try {
            if (view.getId() == R.id.eraser) {
                if (!brushesFragment.isUndoEnabled()) {
                    brushesFragment.displayContentEmptyToast();
                    return;
                }
            }
        } catch (Exception e) {
            AnnotatorUtil.triggerCrashLog("Exception while erasing scribble in lib. msg "+e.getMessage());
        }

        setSeekBar(view, savedColorCode);
        fl_anim_slider.setVisibility(View.VISIBLE);
        showColorAndStrokePopup(savedColorCode);
        slideFromBottomAnimation(sketchNoteMainContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startPreviewSlideAnimation(DisplayUtils.getDisplayWidth(getActivity(), UtilsKt.isInMultiWindowModeActive(activity)));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        sketchColorView.refreshRecentColors();

    }

    /**
     * Records the brush's current colour and saved progress as the baseline for Reset, and marks
     * the popup open for backPressed. For the eraser the colour grid, preview canvas and Reset are
     * hidden, leaving only the stroke control.
     */
    private void showColorAndStrokePopup(int savedColorCode){
        if (brushesFragment == null) {
            return;
        }
        if (previewPaintView != null) {
            previewPaintView.clearAll();
        }
        sketchColorView.setColor(savedColorCode);
        savedBrushColor = savedColorCode;
        View selectedView = brushesFragment.getSelectedView();
        setPreviewBrush(savedBrushColor, -1);
        savedBrushStrokeSize = setSeekBar(selectedView, savedBrushColor);
        isColorChooserEnabled = true;
        if (selectedView.getId() != R.id.eraser) {
            sketchColorView.setVisibility(View.VISIBLE);
            dummy_paintview_mainlayout.setVisibility(View.VISIBLE);
            tvEraseAll.setVisibility(View.GONE);
            tvReset.setVisibility(View.VISIBLE);
            previewPaintView.setStrokeColor(savedColorCode);
        } else {
            tvEraseAll.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            sketchColorView.setVisibility(View.GONE);
            dummy_paintview_mainlayout.setVisibility(View.GONE);
        }
        setDummyPaintStrokeSize(selectedView, savedBrushStrokeSize);
        previewPaintView.setDefaultPaint();
        sketchColorView.setGridColor(savedColorCode);
        popupShadowLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Moves the preview strip from x = 0 to the window width over 1500 ms. The animator is kept in
     * a field so the dismiss listener can cancel it. A cancel also ends it, so the end handler
     * always clears the preview, puts it back at x = 0 and hides it.
     */
    public void startPreviewSlideAnimation(int windowWidth) {
        if (fl_anim_slider != null) {
            preview_anim_slider = ObjectAnimator.ofFloat(fl_anim_slider, "x", 0f, windowWidth);
            preview_anim_slider.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    previewPaintView.clearAll();
                    fl_anim_slider.setX(0);
                    fl_anim_slider.setVisibility(View.GONE);
                }
            });
            preview_anim_slider.setDuration(1500);
            preview_anim_slider.start();
        }
    }

    @Override
    public void onSwipeDownListener() {
        enterFullScreen();
    }

    /**
     * Creates a timestamped .jpg path in attachmentCacheDirPath, shares it through FileProvider
     * with read and write grants, and stores the URI for onActivityResult. Without a camera app
     * the user sees a toast.
     */
    private  void startCameraIntent(){
        try {
            File cameraImgFile = null;
            cameraImgFile = new File(attachmentCacheDirPath, new SimpleDateFormat("yyyyMMdd_hhmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
            cameraUri = FileProvider.getUriForFile(getContext(), fileProviderAuthority, cameraImgFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, TAKE_PICTURE_REQUEST_CODE);
        } catch (ActivityNotFoundException exception) {
            UtilsKt.toast(getContext(), R.string.no_supported_applications_found);
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to items that can be opened as
     * streams, which decodeImageUri needs. The chosen URI comes back in the result's data.
     */
    private void startFileChooserIntent(String mimeType) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType(mimeType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
        } catch (ActivityNotFoundException exception) {
            UtilsKt.toast(getContext(), R.string.no_supported_applications_found);
        }
    }

    private void showStrokePopUp(View view){
        popupShadowLayout.setVisibility(View.VISIBLE);
        sketchNoteMainContainer.setVisibility(View.VISIBLE);
        float width = getResources().getDimension(R.dimen.tool_tip_width);
        float height = getResources().getDimension(R.dimen.tool_tip_height);
    }

    @Override
    public void enableEditMode() {
        toggleFullScreenMode();
    }

    public void toggleFullScreenMode() {
        if(inFullScreenMode) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onTouchDown() {

    }

    /**
     * Pager adapter with a single page, so getItem is only asked for position 0, and each call
     * builds a new BrushesFragment with the attach-icons flag. Because it is built on the child
     * fragment manager, the page reaches onAttachFragment.
     */
    private static class MyPagerAdapter extends FragmentPagerAdapter {

        private boolean isNeedAttachFileIcons;


        MyPagerAdapter(boolean isNeedAttachFileIcons,FragmentManager fm) {
            super(fm);
            this.isNeedAttachFileIcons = isNeedAttachFileIcons;
        }

        @Override
        public Fragment getItem(int pos) {
            return BrushesFragment.getInstance(isNeedAttachFileIcons);
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

}

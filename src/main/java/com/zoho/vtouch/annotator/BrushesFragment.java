/*
 * Fragment showing a toolbar of four drawing tools (pencil, pen, marker, eraser) plus undo, redo,
 * rotate, canvas and attachment buttons, with tool state persisted through
 * ScribblePreferencesUtil. After the first layout pass, the saved brush id picks the raised tool,
 * and the other three are lowered and dimmed. Later taps animate the swap, save the new id and
 * report the tool and its color to a SketchToolsOnClickListener. Each brush image is drawn from
 * its saved stroke width, bucketed into thin, medium or thick nib codes, and tinted with its saved
 * color. The host toggles undo, redo and canvas buttons through public methods and reads the
 * selected brush, color and preview views back.
 */
package com.zoho.vtouch.annotator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.scribble.ScribblePreferencesUtil;
import com.zoho.scribble.UtilsKt;
import com.zoho.vtouch.annotator.listener.AnnotatorListener;
import com.zoho.vtouch.annotator.listener.AnnotatorUtil;
import com.zoho.vtouch.annotator.listener.SketchToolsOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared click handler and one shared long-click handler serve every tool view, so both
 * dispatch on the clicked view's id.
 */
public class BrushesFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    // Currently selected view
    private View currentView;

    /**
     * Argument key read in initializeControls; when the key is absent the attach icons default to
     * visible.
     */
    public static final String IS_NEED_ATTACH_FILE_ICONS = "isNeedAttachFileIcons";

    //Views that are used in the layout
    private LinearLayout entire_brush_layout, brush_mainlayout;
    /**
     * Assigned only by getPreviewBrush, which resets it on each call and leaves it null when the
     * eraser is selected.
     */
    private ImageView preview_nib;

    /**
     * Nib images get the brush color as a SRC_ATOP tint, while the body and tip images on the next
     * lines are swapped by nib size but never tinted.
     */
    private ImageView imgPencilNib, imgPenNib, imgMarkerNib, imgEraser;
    private ImageView imgPencilBody, imgPenBody, imgMarkerBody;
    private ImageView imgPencilNibTip, imgPenNibTip, imgMarkerNibTip;

    /**
     * Clickable containers for each tool; their y position is animated to raise the selected tool
     * and lower the rest.
     */
    private RelativeLayout pencilView, penView, markerView, eraserView;
    /**
     * The enabled state of imgUndo doubles as the test for whether the canvas has content, used
     * through isUndoEnabled by the eraser and add-canvas handlers.
     */
    private ImageView imgUndo, imgRedo,  imgRotate, imgDropDowArrow;
    /**
     * addCanvas gets its own listener with a dialog or context menu, while deleteCanvas and
     * clearCanvas reach onClick's fallback branch.
     */
    private ImageView deleteCanvas, addCanvas, clearCanvas;

    /**
     * Set by the host through setSketchToolsOnClickListener; onClick and onLongClick skip their
     * callbacks while it is null.
     */
    private SketchToolsOnClickListener sketchToolsOnClickListener;
    /**
     * getPreviewBrush and getPreviewBrushNib look their views up in this layout rather than using
     * the cached view fields.
     */
    private View parentView;

    //Selected position
    private float selectedYPosition;

    // Selected Color
    private int selectedColor;

    // Alpha applied to the brushes that are not selected
    private float brushUnselectAlphaValue = 0.5f;

    // Preference Util for getting saved values
    private ScribblePreferencesUtil scribblePreferencesUtil;

    /**
     * Nib codes last drawn for each tool; they stay 0 until setBrushesDrawable runs, and
     * changeBrushNib compares the saved width's code against them to skip needless redraws.
     */
    private int pencilNibType;
    /**
     * Nib size codes returned by getRespectiveNibType and switched on by the set*Drawable methods;
     * any other value falls into their thin branch.
     */
    public static final int THIN_NIB = 80;
    public static final int MEDIUM_NIB = 81;
    public static final int THICK_NIB = 82;

    private int penNibType;

    private int eraserType;
    private int markerNibType;

    /**
     * initializeControls reads getArguments() directly, so it expects the bundle this factory sets
     * on the new fragment.
     */
    public static BrushesFragment getInstance(boolean isAttachFileIconsNeeded) {

        Bundle brushFragmentBundle = new Bundle();
        brushFragmentBundle.putBoolean(IS_NEED_ATTACH_FILE_ICONS, isAttachFileIconsNeeded);

        BrushesFragment brushesFragment = new BrushesFragment();
        brushesFragment.setArguments(brushFragmentBundle);

        return brushesFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper must exist before onViewCreated, since initializeControls and the layout
        // callback read the saved brush id, colors and widths from it.
        scribblePreferencesUtil = ScribblePreferencesUtil.getInstance();
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.brush_layout, container, false);
        return inflater.inflate(R.layout.brush_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every field by findViewById on the inflated view, so nothing else in the fragment
        // can run before this.
        initializeControls(view);
    }

    /**
     * Binds views, wires listeners, sets the initial button states and draws the brushes;
     * selecting the saved brush is deferred until layout has given the views real positions.
     */
    private void initializeControls(View view) {

        brush_mainlayout = view.findViewById(R.id.brush_mainlayout);

        entire_brush_layout = view.findViewById(R.id.entire_brush_layout);

        pencilView = view.findViewById(R.id.pencil);
        penView = view.findViewById(R.id.pen);
        markerView = view.findViewById(R.id.highlighter);
        eraserView = view.findViewById(R.id.eraser);
        imgUndo = view.findViewById(R.id.undo);
        imgRedo = view.findViewById(R.id.redo);
        imgRotate = view.findViewById(R.id.rotate);
        imgDropDowArrow = view.findViewById(R.id.drop_down_arrow);
        deleteCanvas= view.findViewById(R.id.delete_canvas);
        addCanvas = view.findViewById(R.id.add_canvas);
        clearCanvas = view.findViewById(R.id.clear_scribble);
        imgPencilNib = view.findViewById(R.id.iv_pencil_nib);
        imgPenNib = view.findViewById(R.id.iv_pen_nib);
        imgMarkerNib = view.findViewById(R.id.iv_marker_nib);
        imgEraser = view.findViewById(R.id.iv_eraser);
        imgPencilBody = view.findViewById(R.id.iv_pencil_body);
        imgPenBody = view.findViewById(R.id.iv_pen_body);
        imgMarkerBody = view.findViewById(R.id.iv_marker_body);
        imgPencilNibTip = view.findViewById(R.id.iv_pencil_nib_tip);
        imgPenNibTip = view.findViewById(R.id.iv_pen_nib_tip);
        imgMarkerNibTip = view.findViewById(R.id.iv_marker_nib_tip);

        // Tool views and action buttons all route to onClick; addCanvas is left out here because
        // it gets its own listener below.
        pencilView.setOnClickListener(this);
        penView.setOnClickListener(this);
        markerView.setOnClickListener(this);
        eraserView.setOnClickListener(this);
        imgUndo.setOnClickListener(this);
        imgRedo.setOnClickListener(this);
        imgRotate.setOnClickListener(this);
        imgDropDowArrow.setOnClickListener(this);
        deleteCanvas.setOnClickListener(this);
        clearCanvas.setOnClickListener(this);

        // Only the four tool views take long clicks; see onLongClick for how a long press on an
        // unselected tool falls back to selecting it.
        pencilView.setOnLongClickListener(this);
        penView.setOnLongClickListener(this);
        markerView.setOnLongClickListener(this);
        eraserView.setOnLongClickListener(this);

        // getY and getHeight return 0 before layout, so selecting the saved brush waits for the
        // first global layout pass.
        ViewTreeObserver brushesViewTreeObserver = brush_mainlayout.getViewTreeObserver();
        brushesViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                selectSavedBrushView(scribblePreferencesUtil.getSavedBrushId(getContext()));
                // Without removal every later layout pass would reselect the saved brush and reset
                // positions the user has since changed.
                brush_mainlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        addCanvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event fires on every tap, whether the dialog or the menu follows.
                AnnotatorUtil.triggerEvent(AnnotatorListener.Companion.getATTACHMENT_INCLUDE_IN_SCRIBBLE());
                // Enabled undo is taken to mean the canvas has strokes, so adding an attachment
                // first asks for confirmation in a dialog built with addCanvas; otherwise the
                // camera and gallery menu opens directly.
                if(isUndoEnabled()) {
                    new ConfirmationDialog(addCanvas, R.string.attachment_insert_discard_message).show(getChildFragmentManager(), "dialog");
                } else {
                    view.showContextMenu();
                }
            }
        });

        // The menu is built each time it opens; each item forwards addCanvas plus the R.id.camera
        // or R.id.photos id in the int argument that onClick fills with a color.
        addCanvas.setOnCreateContextMenuListener(
                (menu, v, menuInfo) -> {
                    MenuItem cameraChoice = menu.add(R.string.general_camera);
                    cameraChoice.setOnMenuItemClickListener(item -> {
                        sketchToolsOnClickListener.onSketchToolsClick(addCanvas, R.id.camera);
                        return true;
                    });

                    MenuItem photosChoice = menu.add(R.string.gallery);
                    photosChoice.setOnMenuItemClickListener(item -> {
                        sketchToolsOnClickListener.onSketchToolsClick(addCanvas, R.id.photos);
                        return true;
                    });
                }
        );

        // Undo, redo and delete start disabled, which through activeUndo and activeDeleteCanvas
        // also disables clear and enables add.
        activeUndo(false);
        activeRedo(false);
        activeDeleteCanvas(false);

        // getArguments() must be non-null here, which holds when the fragment comes from
        // getInstance.
        setVisibleOfAttachFileIcons(getArguments().getBoolean(IS_NEED_ATTACH_FILE_ICONS, true));

        // Runs before the layout callback, so the nib type fields are set before any selection or
        // changeBrushNib comparison.
        setBrushPreferences();

    }

    /**
     * Maps the saved brush id to a tool: 22 pen, 44 marker, 55 eraser, and anything else,
     * including the 33 that onClick saves for the pencil, to the pencil. The chosen view keeps its
     * laid-out y, stored in selectedYPosition as the raised height that applyTranslateAnimation
     * reuses for every later selection; the other three are lowered and dimmed.
     */
    private void selectSavedBrushView(int id) {

        switch (id) {
            case 22: {
                selectedYPosition = penView.getY();
                selectedColor = scribblePreferencesUtil.getSavedPenColor(getContext());
                setBrushPositions(pencilView, markerView, eraserView);
                setSelectedView(penView);
                pencilView.setAlpha(brushUnselectAlphaValue);
                markerView.setAlpha(brushUnselectAlphaValue);
                eraserView.setAlpha(brushUnselectAlphaValue);
                break;
            }

            case 44: {
                selectedYPosition = markerView.getY();
                selectedColor = scribblePreferencesUtil.getSavedMarkerColor(getContext());
                setBrushPositions(pencilView, penView, eraserView);
                setSelectedView(markerView);
                pencilView.setAlpha(brushUnselectAlphaValue);
                penView.setAlpha(brushUnselectAlphaValue);
                eraserView.setAlpha(brushUnselectAlphaValue);
                break;
            }

            case 55: {
                selectedYPosition = eraserView.getY();
                // The eraser has no saved color; it reports the fixed current_brush_color
                // resource, as onClick does.
                selectedColor = getResources().getColor(R.color.current_brush_color);
                setBrushPositions(pencilView, penView, markerView);
                setSelectedView(eraserView);
                pencilView.setAlpha(brushUnselectAlphaValue);
                penView.setAlpha(brushUnselectAlphaValue);
                markerView.setAlpha(brushUnselectAlphaValue);
                break;
            }

            default: {
                selectedYPosition = pencilView.getY();
                selectedColor = scribblePreferencesUtil.getSavedPencilColor(getContext());
                setBrushPositions(penView, markerView, eraserView);
                setSelectedView(pencilView);
                penView.setAlpha(brushUnselectAlphaValue);
                markerView.setAlpha(brushUnselectAlphaValue);
                eraserView.setAlpha(brushUnselectAlphaValue);
                break;
            }
        }
    }

    /**
     * Moves each view straight to y = height / 4 with a zero-duration animator, so it jumps
     * without visible motion; a 120px tall view ends at y 30.
     */
    private void setBrushPositions(View view1, View view2, View view3) {

        ObjectAnimator.ofFloat(view1, "y", view1.getY(), (float) view1.getHeight() / 4).setDuration(0).start();
        ObjectAnimator.ofFloat(view2, "y", view2.getY(), (float) view2.getHeight() / 4).setDuration(0).start();
        ObjectAnimator.ofFloat(view3, "y", view3.getY(), (float) view3.getHeight() / 4).setDuration(0).start();
    }

    /**
     * Draws all four brush images at their saved nib sizes, then tints the three colored nibs
     * again with the saved colors on the drawables now in place.
     */
    private void setBrushPreferences() {

        setBrushesDrawable();

        setPencilBrushColor(scribblePreferencesUtil.getSavedPencilColor(getContext()));
        setPenBrushColor(scribblePreferencesUtil.getSavedPenColor(getContext()));
        setMarkerBrushColor(scribblePreferencesUtil.getSavedMarkerColor(getContext()));
    }

    /**
     * Tints whatever drawable the nib image currently holds; the null check covers calls made
     * before the views are bound.
     */
    private void setPencilBrushColor(int color) {

        if (imgPencilNib != null) {
            imgPencilNib.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            imgPencilNib.requestLayout();
        }
    }

    private void setPenBrushColor(int color) {

        if (imgPenNib != null) {
            imgPenNib.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            imgPenNib.requestLayout();
        }
    }

    private void setMarkerBrushColor(int color) {

        if (imgMarkerNib != null) {
            imgMarkerNib.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            imgMarkerNib.requestLayout();
        }
    }

    /**
     * Each tool's saved stroke width is bucketed into a nib code and drawn with isNeedSaveNib
     * true, so the nib type fields record what is shown.
     */
    private void setBrushesDrawable() {

        setPencilDrawable(getRespectiveNibType(scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext())), scribblePreferencesUtil.getSavedPencilColor(getContext()), imgPencilNib, imgPencilBody, imgPencilNibTip, true);
        setPenDrawable(getRespectiveNibType(scribblePreferencesUtil.getSavedPenStrokeWidth(getContext())), scribblePreferencesUtil.getSavedPenColor(getContext()), imgPenNib, imgPenBody, imgPenNibTip, true);
        setMarkerDrawble(getRespectiveNibType(scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext())), scribblePreferencesUtil.getSavedMarkerColor(getContext()), imgMarkerNib, imgMarkerBody, imgMarkerNibTip, true);
        setEraserDrawable(getRespectiveNibType(scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext())), imgEraser, true);
    }

    /**
     * Picks the pencil nib, body and tip images for the nib code; the nib gets a fresh drawable
     * tinted with color, the other two are swapped untinted. Any code other than MEDIUM_NIB or
     * THICK_NIB, including the initial 0, draws thin. With isNeedSaveNib false, as from
     * getPreviewBrush, the stored pencil nib type is left unchanged.
     */
    private void setPencilDrawable(int strokeWidth, int color, ImageView preview_nib, ImageView body, ImageView nib_tip, boolean isNeedSaveNib) {


        switch (strokeWidth) {

            case MEDIUM_NIB:
                Drawable mediumDrawable = getResources().getDrawable(R.drawable.pencil_medium_nib);
                mediumDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(mediumDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pencil_medium_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pencil_medium_nib_tip));
                break;

            case THICK_NIB:
                Drawable thickDrawable = getResources().getDrawable(R.drawable.pencil_thick_nib);
                thickDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thickDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thick_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thick_nib_tip));
                break;

            default:
                Drawable thinDrawable = getResources().getDrawable(R.drawable.pencil_thin_nib);
                thinDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thinDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thin_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thin_nib_tip));
                break;
        }

        if (isNeedSaveNib) {
            setPencilNibType(strokeWidth);
        }
    }

    /**
     * Same selection as setPencilDrawable, using the pen images and the pen nib type field.
     */
    private void setPenDrawable(int strokeWidth, int color, ImageView preview_nib, ImageView body, ImageView nib_tip, boolean isNeedSaveNib) {


        switch (strokeWidth) {

            case MEDIUM_NIB:
                Drawable mediumDrawable = getResources().getDrawable(R.drawable.pen_medium_nib);
                mediumDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(mediumDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pen_medium_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pen_medium_nib_tip));
                break;

            case THICK_NIB:
                Drawable thickDrawable = getResources().getDrawable(R.drawable.pen_thick_nib);
                thickDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thickDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pen_thick_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pen_thick_nib_tip));
                break;

            default:
                Drawable thinDrawable = getResources().getDrawable(R.drawable.pen_thin_nib);
                thinDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thinDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.pen_thin_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.pen_thin_nib_tip));
                break;
        }

        if (isNeedSaveNib) {
            setPenNibType(strokeWidth);
        }
    }

    /**
     * Same selection as setPencilDrawable, using the marker images and the marker nib type field.
     */
    private void setMarkerDrawble(int strokeWidth, int color, ImageView preview_nib, ImageView body, ImageView nib_tip, boolean isNeedSaveNib) {


        switch (strokeWidth) {

            case MEDIUM_NIB:
                Drawable mediumDrawable = getResources().getDrawable(R.drawable.marker_medium_nib);
                mediumDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(mediumDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.marker_medium_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.marker_medium_nib_tip));
                break;

            case THICK_NIB:
                Drawable thickDrawable = getResources().getDrawable(R.drawable.marker_thick_nib);
                thickDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thickDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.marker_thick_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.marker_thick_nib_tip));
                break;

            default:
                Drawable thinDrawable = getResources().getDrawable(R.drawable.marker_thin_nib);
                thinDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                preview_nib.setImageDrawable(thinDrawable);
                body.setImageDrawable(getResources().getDrawable(R.drawable.marker_thin_body));
                nib_tip.setImageDrawable(getResources().getDrawable(R.drawable.marker_thin_nib_tip));
                break;
        }

        if (isNeedSaveNib) {
            setMarkerNibType(strokeWidth);
        }
    }

    /**
     * Eraser variant with a single image and no tint; only the image size follows the nib code.
     */
    private void setEraserDrawable(int strokeWidth, ImageView imgEraser, boolean isNeedSaveNib) {


        switch (strokeWidth) {

            case MEDIUM_NIB:
                imgEraser.setImageDrawable(getResources().getDrawable(R.drawable.eraser_medium));
                break;

            case THICK_NIB:
                imgEraser.setImageDrawable(getResources().getDrawable(R.drawable.eraser_thick));
                break;

            default:
                imgEraser.setImageDrawable(getResources().getDrawable(R.drawable.eraser_thin));
                break;
        }

        if (isNeedSaveNib) {
            setEraserType(strokeWidth);
        }
    }

    /**
     * Undo and clear share one flag here, so enabling undo also makes the canvas clearable;
     * activeClearScribble changes clear alone.
     */
    public void activeUndo(boolean enable) {
        UtilsKt.enabled(imgUndo, enable, 0.4f);
        UtilsKt.enabled(clearCanvas, enable, 0.4f);

    }

    public void activeClearScribble(boolean enable){
        UtilsKt.enabled(clearCanvas, enable, 0.4f);
    }

    /**
     * Redo is toggled independently of undo and clear.
     */
    public void activeRedo(boolean enable) {
        UtilsKt.enabled(imgRedo, enable, 0.4f);
    }

    /**
     * Returns false before the views are bound, which makes the eraser refuse selection and
     * add-canvas skip its confirmation.
     */
    public boolean isUndoEnabled() {
        return imgUndo != null && imgUndo.isEnabled();
    }

    /**
     * Delete and add are kept opposite: when a canvas can be deleted, adding another is disabled,
     * and the reverse.
     */
    public void activeDeleteCanvas(boolean enable) {
        UtilsKt.enabled(deleteCanvas, enable, 0.4f);
        UtilsKt.enabled(addCanvas, !enable, 0.4f);

    }

    /**
     * Shows or hides the delete and add canvas buttons together, from the argument flag or a later
     * host call.
     */
    public void setVisibleOfAttachFileIcons(boolean isVisible) {
        UtilsKt.visible(deleteCanvas, isVisible);
        UtilsKt.visible(addCanvas, isVisible);
    }

    /**
     * Set the layout params based on the width of inner brush layout width
     * For Moving the inner layout center of the view based on the brush image sizes
     */
    public void setBrushLayoutParams() {
        // Total width of the four tool views plus the configured margin; getWidth is 0 before
        // layout, so the views must be measured first. The float sum is truncated by the int cast.
        int brushImageViewWidths = (int) (pencilView.getWidth() + penView.getWidth() + markerView.getWidth() +
                eraserView.getWidth() + getResources().getDimension(R.dimen.sketch_brush_margin));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // Centers the row: with a 1080px display and 680px of brushes the left margin is (1080 -
        // 680) / 2 = 200. If the brushes are wider than the display the margin goes negative.
        layoutParams.leftMargin = (DisplayUtils.getDisplayWidth(getActivity(), DisplayUtils.isMultiWindow(getActivity())) - brushImageViewWidths) / 2;
        entire_brush_layout.setLayoutParams(layoutParams);
    }

    public void setSketchToolsOnClickListener(SketchToolsOnClickListener sketchToolsOnClickListener) {

        this.sketchToolsOnClickListener = sketchToolsOnClickListener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Long-pressing the already selected tool opens its options through onSketchToolsLongClick
     * with the current color; long-pressing any other tool selects it as a tap would. Returns true
     * in every case so no click fires after the long press, even when no listener is set.
     */
    public boolean onLongClick(View v) {

        if (sketchToolsOnClickListener == null) {
            return true;
        }

        if (currentView == v) {
            sketchToolsOnClickListener.onSketchToolsLongClick(v, selectedColor);
            return true;
        }

        onClick(v);
        return true;
    }

    /**
     * For a tool not yet selected, saves its brush id (33 pencil, 22 pen, 44 marker, 55 eraser),
     * animates it up, makes it current and loads its color, then reports a click. Tapping the tool
     * already selected reports a long click instead, so a second tap opens its options. Undo,
     * redo, rotate, drop-down, delete and clear have no branch and report a plain click with the
     * unchanged selectedColor.
     */
    public void onClick(View v) {

        // True when the clicked brush was already the selected one
        boolean brushSelected = true;

        if (v.getId() == R.id.pencil) {

            if (currentView != pencilView) {
                scribblePreferencesUtil.saveBrushId(getContext(), 33);
                // applyTranslateAnimation reads the old currentView, so it must run before
                // setSelectedView replaces it.
                applyTranslateAnimation(pencilView);
                setSelectedView(pencilView);
                selectedColor = scribblePreferencesUtil.getSavedPencilColor(getContext());
                brushSelected = false;
            }

        } else if (v.getId() == R.id.pen) {

            if (currentView != penView) {
                scribblePreferencesUtil.saveBrushId(getContext(), 22);
                applyTranslateAnimation(penView);
                setSelectedView(penView);
                selectedColor = scribblePreferencesUtil.getSavedPenColor(getContext());
                brushSelected = false;
            }

        } else if (v.getId() == R.id.highlighter) {

            if (currentView != markerView) {
                scribblePreferencesUtil.saveBrushId(getContext(), 44);
                applyTranslateAnimation(markerView);
                setSelectedView(markerView);
                selectedColor = scribblePreferencesUtil.getSavedMarkerColor(getContext());
                brushSelected = false;
            }

        } else if (v.getId() == R.id.eraser) {

            // An empty canvas (undo disabled) blocks the eraser entirely: no selection change and
            // no listener callback, only a toast.
            if(!isUndoEnabled()) {
                displayContentEmptyToast();
                return; // Don't perform any actions when the eraser is clicked and undo is not enabled
            }

            if (currentView != eraserView) {
                scribblePreferencesUtil.saveBrushId(getContext(), 55);
                applyTranslateAnimation(eraserView);
                setSelectedView(eraserView);
                selectedColor = getResources().getColor(R.color.current_brush_color);
                brushSelected = false;
            }
        } else {
            brushSelected = false;
        }

        // When no listener is set the callbacks are skipped, but the selection and saved brush id
        // above have already changed.
        if (sketchToolsOnClickListener != null) {
            if (brushSelected) {
                sketchToolsOnClickListener.onSketchToolsLongClick(v, selectedColor);
            } else {
                sketchToolsOnClickListener.onSketchToolsClick(v, selectedColor);
            }
        }
    }

    /**
     * Any exception from showing the toast is sent to the crash log instead of propagating to the
     * click handler.
     */
    public void displayContentEmptyToast() {
        try {
            UtilsKt.toast(getContext(), R.string.content_empty_message);
        } catch (Exception e) {
            AnnotatorUtil.triggerCrashLog("Exception while displaying toast in lib. msg " + e.getMessage());
        }
    }

    /**
     * Dims the outgoing currentView and lowers it to a quarter of its height while the incoming
     * brush returns to full opacity and rises to selectedYPosition, both over 150 ms together. The
     * height here uses integer division, so a 130px view lands at 32 rather than 32.5. If
     * currentView is still null the exception is caught and logged, and the caller continues.
     */
    private void applyTranslateAnimation(View currentBrushView) {

        try {
            currentView.setAlpha(brushUnselectAlphaValue);

            currentBrushView.setAlpha(1);

            List<Animator> parentArrayList = new ArrayList<>();

            parentArrayList.add(ObjectAnimator.ofFloat(currentView, "y", currentView.getY(), currentView.getHeight() / 4));
            parentArrayList.add(ObjectAnimator.ofFloat(currentBrushView, "y", currentBrushView.getY(), selectedYPosition));


            Animator[] animatorSet = parentArrayList.toArray(new Animator[parentArrayList.size()]);

            AnimatorSet s = new AnimatorSet();
            s.playTogether(animatorSet);
            s.setDuration(150);
            s.start();

        } catch (Exception e) {
            AnnotatorUtil.triggerCrashLog("Exception while animation in lib. msg " + e.getMessage());
        }

    }

    /**
     * Applies a new color to the current pencil, pen or marker only when it differs from the saved
     * one, updating the nib tint, selectedColor and the saved preference together. With the eraser
     * or nothing selected the call changes nothing.
     */
    public void changeCurrentBrushColor(int color) {

        if (currentView != null) {

            if (currentView.getId() == R.id.pencil) {
                if (color != scribblePreferencesUtil.getSavedPencilColor(getContext())) {
                    setPencilBrushColor(color);
                    selectedColor = color;
                    scribblePreferencesUtil.savePencilColor(getContext(), color);
                }

            } else if (currentView.getId() == R.id.pen) {

                if (color != scribblePreferencesUtil.getSavedPenColor(getContext())) {
                    setPenBrushColor(color);
                    selectedColor = color;
                    scribblePreferencesUtil.savePenColor(getContext(), color);
                }
            } else if (currentView.getId() == R.id.highlighter) {
                if (color != scribblePreferencesUtil.getSavedMarkerColor(getContext())) {
                    setMarkerBrushColor(color);
                    selectedColor = color;
                    scribblePreferencesUtil.saveMarkerColor(getContext(), color);
                }
            }
        }
    }

    /**
     * Redraws a tool after its stroke width preference changed, but only when the bucketed nib
     * code differs from the one last drawn. For example a pencil width moving from 20 to 30 stays
     * THIN_NIB and is skipped, while 20 to 40 becomes MEDIUM_NIB and redraws.
     */
    public void changeBrushNib(int viewId) {

        if (viewId == R.id.pencil) {

            int strokeWidth = getRespectiveNibType(scribblePreferencesUtil.getSavedPencilStrokeWidth(getContext()));

            if (strokeWidth != getPencilNibType()) {
                brushNibTranslateAnimation(pencilView, strokeWidth, scribblePreferencesUtil.getSavedPencilColor(getContext()), viewId);
            }

        } else if (viewId == R.id.pen) {

            int strokeWidth = getRespectiveNibType(scribblePreferencesUtil.getSavedPenStrokeWidth(getContext()));

            if (strokeWidth != getPenNibType()) {
                brushNibTranslateAnimation(penView, strokeWidth, scribblePreferencesUtil.getSavedPenColor(getContext()), viewId);
            }
        } else if (viewId == R.id.highlighter) {

            int strokeWidth = getRespectiveNibType(scribblePreferencesUtil.getSavedMarkerStrokeWidth(getContext()));

            if (strokeWidth != getMarkerNibType()) {
                brushNibTranslateAnimation(markerView, strokeWidth, scribblePreferencesUtil.getSavedMarkerColor(getContext()), viewId);
            }

        } else if (viewId == R.id.eraser) {

            int strokeWidth = getRespectiveNibType(scribblePreferencesUtil.getSavedEraserStrokeWidth(getContext()));

            if (strokeWidth != getEraserType()) {
                // The color argument is passed along, but the eraser drawing path takes no color.
                brushNibTranslateAnimation(eraserView, strokeWidth, scribblePreferencesUtil.getSavedPencilColor(getContext()), viewId);
            }

        }
    }


    /**
     * Written by the set*Drawable methods when isNeedSaveNib is true, and read as the fallback
     * size in getPreviewBrush and as the comparison value in changeBrushNib.
     */
    public int getPencilNibType() {
        return pencilNibType;
    }

    public void setPencilNibType(int pencilNibType) {
        this.pencilNibType = pencilNibType;
    }

    public int getPenNibType() {
        return penNibType;
    }

    public void setPenNibType(int penNibType) {
        this.penNibType = penNibType;
    }

    public int getMarkerNibType() {
        return markerNibType;
    }

    public void setMarkerNibType(int markerNibType) {
        this.markerNibType = markerNibType;
    }

    public int getEraserType() {
        return eraserType;
    }

    public void setEraserType(int eraserType) {
        this.eraserType = eraserType;
    }

    /**
     * Dispatches on viewId to the matching draw method with isNeedSaveNib true, so the nib type
     * field follows the new drawing; no animator is started here.
     */
    private void brushNibTranslateAnimation(View view, int value, int color, int viewId) {

        if (viewId == R.id.pencil) {
            setPencilDrawable(value, color, imgPencilNib, imgPencilBody, imgPencilNibTip, true);

        } else if (viewId == R.id.pen) {
            setPenDrawable(value, color, imgPenNib, imgPenBody, imgPenNibTip, true);
        } else if (viewId == R.id.highlighter) {
            setMarkerDrawble(value, color, imgMarkerNib, imgMarkerBody, imgMarkerNibTip, true);
        } else if (viewId == R.id.eraser) {
            setEraserDrawable(value, imgEraser, true);
        }
    }


    /**
     * Redraws the selected tool's images in parentView with a given color and width without
     * touching the stored nib type, and returns that tool's container. A stokeWidth of -1 keeps
     * the tool's stored nib code; any other value is bucketed by getRespectiveNibType. Returns
     * null when the selected view is none of the four tools, and needs a selected view to exist.
     */
    public RelativeLayout getPreviewBrush(int color, int stokeWidth) {

        RelativeLayout brushView = null;
        // Cleared on each call; stays null in the eraser branch, which has no separate nib image.
        preview_nib = null;

        if (getSelectedView().getId() == R.id.pencil) {

            brushView = parentView.findViewById(R.id.pencil);
            preview_nib = parentView.findViewById(R.id.iv_pencil_nib);
            ImageView body = parentView.findViewById(R.id.iv_pencil_body);
            ImageView nib_tip = parentView.findViewById(R.id.iv_pencil_nib_tip);

            if (stokeWidth != -1) {
                setPencilDrawable(getRespectiveNibType(stokeWidth), color, preview_nib, body, nib_tip, false);
            } else {
                setPencilDrawable(getPencilNibType(), color, preview_nib, body, nib_tip, false);
            }

        } else if (getSelectedView().getId() == R.id.pen) {
            brushView = parentView.findViewById(R.id.pen);
            preview_nib = parentView.findViewById(R.id.iv_pen_nib);
            ImageView body = parentView.findViewById(R.id.iv_pen_body);
            ImageView nib_tip = parentView.findViewById(R.id.iv_pen_nib_tip);

            if (stokeWidth != -1) {
                setPenDrawable(getRespectiveNibType(stokeWidth), color, preview_nib, body, nib_tip, false);
            } else {
                setPenDrawable(getPenNibType(), color, preview_nib, body, nib_tip, false);
            }
        } else if (getSelectedView().getId() == R.id.highlighter) {
            brushView = parentView.findViewById(R.id.highlighter);
            preview_nib = parentView.findViewById(R.id.iv_marker_nib);
            ImageView body = parentView.findViewById(R.id.iv_marker_body);
            ImageView nib_tip = parentView.findViewById(R.id.iv_marker_nib_tip);

            if (stokeWidth != -1) {
                setMarkerDrawble(getRespectiveNibType(stokeWidth), color, preview_nib, body, nib_tip, false);
            } else {
                setMarkerDrawble(getMarkerNibType(), color, preview_nib, body, nib_tip, false);
            }
        } else if (getSelectedView().getId() == R.id.eraser) {
            brushView = parentView.findViewById(R.id.eraser);
            ImageView body = parentView.findViewById(R.id.iv_eraser);

            if (stokeWidth != -1) {
                setEraserDrawable(getRespectiveNibType(stokeWidth), body, false);
            } else {
                setEraserDrawable(getEraserType(), body, false);
            }

        }
        return brushView;
    }

    public View getSelectedView() {
        return currentView;
    }

    public void setSelectedView(View selectedView) {
        this.currentView = selectedView;
    }

    /**
     * Returns the selected tool's nib image from parentView, or the eraser image for the eraser;
     * null for any other selected view.
     */
    public ImageView getPreviewBrushNib() {

        if (getSelectedView().getId() == R.id.pencil) {

            return parentView.findViewById(R.id.iv_pencil_nib);
        } else if (getSelectedView().getId() == R.id.pen) {

            return parentView.findViewById(R.id.iv_pen_nib);
        } else if (getSelectedView().getId() == R.id.highlighter) {

            return parentView.findViewById(R.id.iv_marker_nib);
        } else if (getSelectedView().getId() == R.id.eraser) {

            return parentView.findViewById(R.id.iv_eraser);
        }
        return null;
    }

    /**
     * Maps gestures on one view to the fragment's handlers: a confirmed single tap to onClick, and
     * a double tap or long press to onLongClick. The target must be set through setSelectedView
     * before gestures arrive.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private View selectedView = null;

        public void setSelectedView(View selectedView) {
            this.selectedView = selectedView;
        }

        /**
         * Claims every down event so the following tap, double tap and long press can be detected.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {

            onClick(selectedView);
            return super.onSingleTapConfirmed(event);

        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onLongClick(selectedView);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongClick(selectedView);
            super.onLongPress(e);
        }
    }

    /**
     * Buckets a stroke width: 0 to 32 is THIN_NIB, 33 to 65 MEDIUM_NIB, and 66 or more THICK_NIB;
     * for example 40 gives MEDIUM_NIB. Negative widths fail both range checks and also come out
     * THICK_NIB.
     */
    private int getRespectiveNibType(int strokeWidth) {

        if (strokeWidth >= 0 && strokeWidth < 33) {
            return THIN_NIB;

        } else if (strokeWidth >= 33 && strokeWidth < 66) {
            return MEDIUM_NIB;

        } else {
            return THICK_NIB;
        }
    }
}

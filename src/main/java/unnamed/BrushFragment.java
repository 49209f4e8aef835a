/*
 * Shows a row of drawing tools (pencil, pen, highlighter, eraser) with undo, redo, rotate, canvas
 * and clear buttons, and draws each tool's nib, body and tip to match the widths and colors held
 * by the shared AnnotatorSettings instance. onClick and onLongClick store the chosen brush id,
 * animate the new tool up and the old one down, and pass the view and a color on to toolListener.
 * toSizeLevel buckets a width into level 80, 81 or 82, which picks the thin, medium or thick
 * drawables. setupToolNibView draws into toolLayoutView, a second inflated copy, so onCreateView
 * must have run first.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zoho.zadashboards.R;

import java.util.ArrayList;

public class BrushFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener{
    public RelativeLayout pencilButton, penButton, highlighterButton, eraserButton;
    public ImageView undoButton, redoButton, rotateButton, dropDownArrowButton, addCanvasButton, deleteCanvasButton, clearScribbleButton;

    /**
     * Receives brush selections and picker requests; when it is null, clicks still change the
     * selection and write the brush id, but nothing is forwarded and long clicks do nothing.
     */
    public HandDrawNoteFragment toolListener;
    public ImageView pencilNibImage, penNibImage, markerNibImage, eraserImage, pencilBodyImage, penBodyImage, markerBodyImage, pencilNibTipImage, penNibTipImage, markerNibTipImage, currentNibImage;
    /**
     * The y a newly selected tool rises to in animateSelection; this class reads it but never
     * assigns it, so it is 0 until set from elsewhere.
     */
    public float targetY;
    /**
     * Alpha given at once to the previously selected tool when another is chosen; the new tool
     * gets 1.
     */
    public final float dimmedAlpha = 0.5f;
    /**
     * selectedToolView is one of the four tool buttons, or null before the first selection;
     * onClick compares against it to tell a fresh selection from a repeat click on the same tool.
     */
    public View toolLayoutView, selectedToolView;
    public LinearLayout mainLayout;
    /**
     * selectedColor is the color last sent to toolListener; each size field holds the level (80 to
     * 82) last drawn on the visible tool images, written only by set*Drawables calls that pass
     * overRideState true.
     */
    public int selectedColor, pencilSize, penSize, markerSize, eraserSize;

    /**
     * Points at the shared AnnotatorSettings.instance, from which every width and color here is
     * read and to which brush ids are written.
     */
    public AnnotatorSettings brushSettings;

    public BrushFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared settings object on first use, so later fragments reuse the same
        // instance and its values.
        if (AnnotatorSettings.instance == null) {
            AnnotatorSettings.instance = new AnnotatorSettings();
        }
        brushSettings = AnnotatorSettings.instance;
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A separate copy of the layout, used by setupToolNibView
        toolLayoutView = inflater.inflate(R.layout.brush_layout, container, false);
        // The returned view is a second, independent inflation and is the one wired up in
        // onViewCreated; toolLayoutView is inflated with attachToRoot false and is not attached
        // here.
        return inflater.inflate(R.layout.brush_layout, container, false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainLayout = view.findViewById(R.id.brush_mainlayout);
        LinearLayout brushLayout = view.findViewById(R.id.entire_brush_layout);

        pencilButton = view.findViewById(R.id.pencil);
        penButton = view.findViewById(R.id.pen);
        highlighterButton = view.findViewById(R.id.highlighter);
        eraserButton = view.findViewById(R.id.eraser);
        undoButton = view.findViewById(R.id.undo);
        redoButton = view.findViewById(R.id.redo);
        rotateButton = view.findViewById(R.id.rotate);
        dropDownArrowButton = view.findViewById(R.id.drop_down_arrow);
        deleteCanvasButton = view.findViewById(R.id.delete_canvas);
        addCanvasButton = view.findViewById(R.id.add_canvas);
        clearScribbleButton = view.findViewById(R.id.clear_scribble);

        pencilNibImage = view.findViewById(R.id.iv_pencil_nib);
        penNibImage = view.findViewById(R.id.iv_pen_nib);
        markerNibImage = view.findViewById(R.id.iv_marker_nib);
        eraserImage = view.findViewById(R.id.iv_eraser);
        pencilBodyImage = view.findViewById(R.id.iv_pencil_body);
        penBodyImage = view.findViewById(R.id.iv_pen_body);
        markerBodyImage = view.findViewById(R.id.iv_marker_body);
        pencilNibTipImage = view.findViewById(R.id.iv_pencil_nib_tip);
        penNibTipImage = view.findViewById(R.id.iv_pen_nib_tip);
        markerNibTipImage = view.findViewById(R.id.iv_marker_nib_tip);

        pencilButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        highlighterButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        dropDownArrowButton.setOnClickListener(this);
        deleteCanvasButton.setOnClickListener(this);
        clearScribbleButton.setOnClickListener(this);

        pencilButton.setOnLongClickListener(this);
        penButton.setOnLongClickListener(this);
        highlighterButton.setOnLongClickListener(this);
        eraserButton.setOnLongClickListener(this);

        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, 3));
        addCanvasButton.setOnClickListener(clicked -> {
            // With content present, adding a canvas first asks for confirmation with a discard
            // message; with none, the button's context menu opens directly, its items built by the
            // AddCanvasMenuListener set below.
            if (hasContent()) {
                ImageView anchor = addCanvasButton;
                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                // titleResId stays -1; requestCode is reset to -1 and then set to 2 a few lines
                // down, so 2 is the value the dialog sees.
                confirmDialog.titleResId = -1;
                confirmDialog.messageResId = -1;
                confirmDialog.requestCode = -1;
                // Holds the add button weakly, so the dialog does not keep it from being garbage
                // collected.
                confirmDialog.listenerRef = new java.lang.ref.WeakReference(anchor);
                confirmDialog.requestCode = 2;
                confirmDialog.messageResId = R.string.attachment_insert_discard_message;
                confirmDialog.show(getChildFragmentManager(), "dialog");
            } else {
                clicked.showContextMenu();
            }
        });
        addCanvasButton.setOnCreateContextMenuListener(new AddCanvasMenuListener(this));

        // Undo, clear, redo and delete start disabled and add starts enabled; since hasContent
        // reads the undo button's enabled state, the eraser is refused until undo is enabled.
        StringResourcesKt.setEnabledState(undoButton, false);
        StringResourcesKt.setEnabledState(clearScribbleButton, false);
        StringResourcesKt.setEnabledState(redoButton, false);
        StringResourcesKt.setEnabledState(deleteCanvasButton, false);
        StringResourcesKt.setEnabledState(addCanvasButton, true);

        // The fragment needs an arguments bundle here; a missing key defaults to true, so both
        // canvas buttons show.
        boolean isNeedAttachFileIcons = getArguments().getBoolean("isNeedAttachFileIcons", true);
        if (isNeedAttachFileIcons) {
            deleteCanvasButton.setVisibility(View.VISIBLE);
        }
        else {
            deleteCanvasButton.setVisibility(View.GONE);
        }
        if (isNeedAttachFileIcons) {
            addCanvasButton.setVisibility(View.VISIBLE);
        }
        else {
            addCanvasButton.setVisibility(View.GONE);
        }

        // Draws each visible tool from the saved widths and colors with overRideState true, so the
        // four size fields start at the drawn levels and refreshToolSize has a value to compare
        // against.
        setPencilDrawables(toSizeLevel(brushSettings.getPencilWidth(getContext())), brushSettings.getPencilColor(getContext()), pencilNibImage, pencilBodyImage, pencilNibTipImage, true);
        setPenDrawables(toSizeLevel(brushSettings.getPenWidth(getContext())), brushSettings.getPenColor(getContext()), penNibImage, penBodyImage, penNibTipImage, true);
        setMarkerDrawables(toSizeLevel(brushSettings.getMarkerWidth(getContext())), brushSettings.getMarkerColor(getContext()), markerNibImage, markerBodyImage, markerNibTipImage, true);
        setEraserDrawable(toSizeLevel(brushSettings.getEraserWidth(getContext())), eraserImage, true);

        int pencilColor = brushSettings.getPencilColor(getContext());
        // Re-applies each saved color as a SRC_ATOP filter on the nib image's current drawable and
        // requests layout; the null checks skip any nib image the layout lacks.
        if (pencilNibImage != null) {
            pencilNibImage.getDrawable().setColorFilter(pencilColor, PorterDuff.Mode.SRC_ATOP);
            pencilNibImage.requestLayout();
        }

        int penColor = brushSettings.getPenColor(getContext());
        if (penNibImage != null) {
            penNibImage.getDrawable().setColorFilter(penColor, PorterDuff.Mode.SRC_ATOP);
            penNibImage.requestLayout();
        }

        int markerColor = brushSettings.getMarkerColor(getContext());
        if (markerNibImage != null) {
            markerNibImage.getDrawable().setColorFilter(markerColor, PorterDuff.Mode.SRC_ATOP);
            markerNibImage.requestLayout();
        }
    }

    /**
     * Moves each nib view to y = height / 4 through a zero-duration animator, so the jump is
     * immediate; a 120 px tall nib ends at y 30. This is the same resting place animateSelection
     * gives a deselected tool.
     */
    public static void lowerNibs(View pencilNib, View penNib, View highlighterNib) {
        ObjectAnimator.ofFloat(pencilNib, "y", pencilNib.getY(), pencilNib.getHeight()/4f)
                .setDuration(0)
                .start();
        ObjectAnimator.ofFloat(penNib, "y", penNib.getY(), penNib.getHeight()/4f)
                .setDuration(0)
                .start();
        ObjectAnimator.ofFloat(highlighterNib, "y", highlighterNib.getY(), highlighterNib.getHeight()/4f)
                .setDuration(0)
                .start();
    }

    /**
     * A click on a new tool writes its brush id (33 pencil, 22 pen, 44 highlighter, 55 eraser) to
     * both the settings object and preferences, animates it in and takes that tool's color. A
     * click on the tool already selected leaves isColorClicked true, which opens the brush picker
     * instead of reselecting. Any other button with this listener (undo, redo, rotate, drop-down
     * arrow, delete, clear) goes to the last branch and is forwarded through selectBrush.
     */
    @Override
    public void onClick(View view) {
        // Stays true when the already selected tool is clicked again
        boolean isColorClicked = true;
        if(view.getId() == R.id.pencil) {
            if (selectedToolView != pencilButton) {
                AnnotatorSettings settings = brushSettings;
                Context context = getContext();
                // Throws NullPointerException when getContext returns null, before any setting is
                // written.
                context.getClass();
                settings.brushId = 33;
                AnnotatorSettings.writePreference(context, "brushId", 33);
                animateSelection(pencilButton);
                selectedToolView = pencilButton;
                this.selectedColor = brushSettings.getPencilColor(getContext());
                isColorClicked = false;
            }
        }
        else if(view.getId() == R.id.pen) {
            if (selectedToolView != penButton) {
                AnnotatorSettings settings = brushSettings;
                Context context = getContext();
                context.getClass();
                settings.brushId = 22;
                AnnotatorSettings.writePreference(context, "brushId", 22);
                animateSelection(penButton);
                selectedToolView = penButton;
                this.selectedColor = brushSettings.getPenColor(getContext());
                isColorClicked = false;
            }
        }
        else if(view.getId() == R.id.highlighter) {
            if (selectedToolView != highlighterButton) {
                AnnotatorSettings settings = brushSettings;
                Context context = getContext();
                context.getClass();
                settings.brushId = 44;
                AnnotatorSettings.writePreference(context, "brushId", 44);
                animateSelection(highlighterButton);
                selectedToolView = highlighterButton;
                selectedColor = brushSettings.getMarkerColor(getContext());
                isColorClicked = false;
            }
        }
        else if(view.getId() == R.id.eraser) {
            // The eraser is refused with a short toast while undo is disabled, and the listener is
            // not called; an exception from showing the toast, such as a null context, is
            // swallowed and the method also returns.
            if (!hasContent()) {
                try {
                    Context context = getContext();
                    context.getClass();
                    Toast.makeText(context, R.string.content_empty_message, Toast.LENGTH_SHORT).show();
                    return;
                }
                catch (Exception e) {
                    e.getMessage();
                    return;
                }
            }
            if (selectedToolView != eraserButton) {
                AnnotatorSettings settings = brushSettings;
                Context context = getContext();
                context.getClass();
                settings.brushId = 55;
                AnnotatorSettings.writePreference(context, "brushId", 55);
                animateSelection(eraserButton);
                selectedToolView = eraserButton;
                // The eraser takes a fixed resource color instead of a saved one.
                this.selectedColor = getResources().getColor(R.color.current_brush_color);
                isColorClicked = false;
            }
        }
        else {
            // Non-tool buttons clear the flag so they are forwarded through selectBrush, with
            // selectedColor left as it was.
            isColorClicked = false;
        }
        // selectBrush runs for a fresh selection and for any non-tool button; showBrushPicker runs
        // only for a repeat click on the selected tool.
        if (this.toolListener != null) {
            int color = this.selectedColor;
            if (!isColorClicked) {
                this.toolListener.selectBrush(view, color);
            }
            else {
                this.toolListener.showBrushPicker(view, color);
            }
        }
    }

    /**
     * Long-pressing the selected tool opens the picker directly; on any other tool it acts as a
     * click, which selects that tool, or for the eraser with no content shows the toast. It
     * returns true in every case, so the long press is consumed and no click follows.
     */
    @Override
    public boolean onLongClick(View view) {
        if (this.toolListener == null) {
            return true;
        }
        if (this.selectedToolView == view) {
            this.toolListener.showBrushPicker(view, selectedColor);
            return true;
        }
        onClick(view);
        return true;
    }

    /**
     * Dims the previous tool and lowers it to a quarter of its height, while the new tool gets
     * full alpha and rises to targetY. If no tool was selected before, selectedToolView is null:
     * only the new tool is raised.
     */
    public final void animateSelection(View view) {
        try {
            view.setAlpha(1.0f);
            ArrayList animatorList = new ArrayList();
            if (this.selectedToolView != null) {
                // The old tool is dimmed at once; only its position is animated.
                this.selectedToolView.setAlpha(this.dimmedAlpha);
                // getHeight() / 4 is integer division before it becomes a float, so a 150 px tall
                // tool drops to y 37, not 37.5.
                animatorList.add(ObjectAnimator.ofFloat(this.selectedToolView, "y", new float[]{this.selectedToolView.getY(), this.selectedToolView.getHeight() / 4}));
            }
            animatorList.add(ObjectAnimator.ofFloat(view, "y", new float[]{view.getY(), this.targetY}));
            // The list is copied into an ObjectAnimator array because playTogether takes the
            // animators as varargs.
            ObjectAnimator[] objectAnimatorArr = (ObjectAnimator[]) animatorList.toArray(new ObjectAnimator[animatorList.size()]);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimatorArr);
            // One or two moves share a 150 ms duration and start together.
            animatorSet.setDuration(150);
            animatorSet.start();
        }
        catch (Exception e) {
            e.getMessage();
        }
    }

    // Draws the selected tool in the separate layout copy and returns that tool's layout
    public final RelativeLayout setupToolNibView(int color, int brushId) {
        // Returns null if selectedToolView matches none of the four tool ids; selectedToolView
        // must be non-null, or the first getId call throws.
        RelativeLayout toolLayout = null;
        // Reset first so it ends null for the eraser, which has no nib image in the copy.
        currentNibImage = null;
        if (selectedToolView.getId() == R.id.pencil) {
            toolLayout = toolLayoutView.findViewById(R.id.pencil);
            currentNibImage = toolLayoutView.findViewById(R.id.iv_pencil_nib);
            ImageView bodyImage = toolLayoutView.findViewById(R.id.iv_pencil_body);
            ImageView nibTipImage = toolLayoutView.findViewById(R.id.iv_pencil_nib_tip);
            // A brushId other than -1 is bucketed by toSizeLevel like a width, so 40 draws the
            // medium pencil; -1 reuses pencilSize. overRideState false keeps pencilSize unchanged,
            // since only the copy is drawn.
            if (brushId != -1) {
                setPencilDrawables(toSizeLevel(brushId), color, currentNibImage, bodyImage, nibTipImage, false);
            }
            else {
                setPencilDrawables(pencilSize, color, currentNibImage, bodyImage, nibTipImage, false);
            }

        }
        else if (selectedToolView.getId() == R.id.pen) {
            toolLayout = toolLayoutView.findViewById(R.id.pen);
            currentNibImage = toolLayoutView.findViewById(R.id.iv_pen_nib);
            ImageView bodyImage = toolLayoutView.findViewById(R.id.iv_pen_body);
            ImageView nibTipImage = toolLayoutView.findViewById(R.id.iv_pen_nib_tip);
            if (brushId != -1) {
                setPenDrawables(toSizeLevel(brushId), color, currentNibImage, bodyImage, nibTipImage, false);
            }
            else {
                setPenDrawables(penSize, color, currentNibImage, bodyImage, nibTipImage, false);
            }

        }
        else if(selectedToolView.getId() == R.id.highlighter) {
            toolLayout = toolLayoutView.findViewById(R.id.highlighter);
            currentNibImage = toolLayoutView.findViewById(R.id.iv_marker_nib);
            ImageView bodyImage = toolLayoutView.findViewById(R.id.iv_marker_body);
            ImageView nibTipImage = toolLayoutView.findViewById(R.id.iv_marker_nib_tip);
            if (brushId != -1) {
                setMarkerDrawables(toSizeLevel(brushId), color, currentNibImage, bodyImage, nibTipImage, false);
            }
            else {
                setMarkerDrawables(markerSize, color, currentNibImage, bodyImage, nibTipImage, false);
            }

        }
        else if (selectedToolView.getId() == R.id.eraser) {
            toolLayout = toolLayoutView.findViewById(R.id.eraser);
            ImageView eraserPreviewImage = toolLayoutView.findViewById(R.id.iv_eraser);
            if (brushId != -1) {
                setEraserDrawable(toSizeLevel(brushId), eraserPreviewImage, false);
            }
            else {
                setEraserDrawable(eraserSize, eraserPreviewImage, false);
            }

        }
        return toolLayout;
    }

    /**
     * Re-reads the saved width for the tool with this view id, buckets it, and redraws the visible
     * tool only when the level differs from the stored size. A pencil stored at 80 with a new
     * width of 50 gives 81, so it redraws and stores 81; a color change at the same level does not
     * redraw, and unknown ids do nothing.
     */
    public final void refreshToolSize(int id) {
        if (id == R.id.pencil) {
            int newWidth = toSizeLevel(brushSettings.getPencilWidth(getContext()));
            if (newWidth != pencilSize) {
                updateToolDrawables(newWidth, brushSettings.getPencilColor(getContext()), id);
            }
        }
        else if (id == R.id.pen) {
            int newWidth = toSizeLevel(brushSettings.getPenWidth(getContext()));
            if (newWidth != penSize) {
                updateToolDrawables(newWidth, brushSettings.getPenColor(getContext()), id);
            }
        }
        else if (id == R.id.highlighter) {
            int newWidth = toSizeLevel(brushSettings.getMarkerWidth(getContext()));
            if (newWidth != markerSize) {
                updateToolDrawables(newWidth, brushSettings.getMarkerColor(getContext()), id);
            }
        }
        else if (id == R.id.eraser) {
            int newWidth = toSizeLevel(brushSettings.getEraserWidth(getContext()));
            if (newWidth != eraserSize) {
                // setEraserDrawable takes no color, so the pencil color passed here has no effect.
                updateToolDrawables(newWidth, brushSettings.getPencilColor(getContext()), id);
            }
        }
    }

    /**
     * Redraws the visible images for the given tool id with overRideState true, so the matching
     * size field takes newWidth.
     */
    public final void updateToolDrawables(int newWidth, int color, int id) {
        if (id == R.id.pencil) {
            setPencilDrawables(newWidth, color, pencilNibImage, pencilBodyImage, pencilNibTipImage, true);
        }
        else if (id == R.id.pen) {
            setPenDrawables(newWidth, color, penNibImage, penBodyImage, penNibTipImage, true);
        }
        else if (id == R.id.highlighter) {
            setMarkerDrawables(newWidth, color, markerNibImage, markerBodyImage, markerNibTipImage, true);
        }
        else if (id == R.id.eraser) {
            setEraserDrawable(newWidth, eraserImage, true);
        }
    }

    /**
     * Level 81 picks the medium drawables and 82 the thick ones; any other value, including 80 or
     * an unbucketed width, falls to thin. Only the nib drawable gets the color filter, while body
     * and tip keep their own look. The size field is written only when overRideState is true,
     * which keeps draws into the layout copy from changing it.
     */
    public final void setPencilDrawables(int pencilStrokeWidth, int color, ImageView pencilNibImage, ImageView pencilBodyImage, ImageView pencilNibTipImage, boolean overRideState) {
        Drawable pencilNibDrawable;
        switch (pencilStrokeWidth) {
            case 81:
                pencilNibDrawable = getResources().getDrawable(R.drawable.pencil_medium_nib);
                pencilNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                pencilNibImage.setImageDrawable(pencilNibDrawable);
                pencilBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_medium_body));
                pencilNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_medium_nib_tip));
                break;
            case 82:
                pencilNibDrawable = getResources().getDrawable(R.drawable.pencil_thick_nib);
                pencilNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                pencilNibImage.setImageDrawable(pencilNibDrawable);
                pencilBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thick_body));
                pencilNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thick_nib_tip));
                break;
            default:
                pencilNibDrawable = getResources().getDrawable(R.drawable.pencil_thin_nib);
                pencilNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                pencilNibImage.setImageDrawable(pencilNibDrawable);
                pencilBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thin_body));
                pencilNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pencil_thin_nib_tip));
                break;
        }
        if (overRideState) {
            pencilSize = pencilStrokeWidth;
        }
    }

    /**
     * Same level-to-drawable rule and size update as setPencilDrawables, using the pen drawables
     * and penSize.
     */
    public final void setPenDrawables(int penStrokeWidth, int color, ImageView penNibImage, ImageView penBodyImage, ImageView penNibTipImage, boolean overRideState) {
        Drawable penNibDrawable;
        switch (penStrokeWidth) {
            case 81:
                penNibDrawable = getResources().getDrawable(R.drawable.pen_medium_nib);
                penNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                penNibImage.setImageDrawable(penNibDrawable);
                penBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_medium_body));
                penNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_medium_nib_tip));
                break;
            case 82:
                penNibDrawable = getResources().getDrawable(R.drawable.pen_thick_nib);
                penNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                penNibImage.setImageDrawable(penNibDrawable);
                penBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_thick_body));
                penNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_thick_nib_tip));
                break;
            default:
                penNibDrawable = getResources().getDrawable(R.drawable.pen_thin_nib);
                penNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                penNibImage.setImageDrawable(penNibDrawable);
                penBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_thin_body));
                penNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.pen_thin_nib_tip));
                break;
        }
        if (overRideState) {
            penSize = penStrokeWidth;
        }
    }

    /**
     * Same level-to-drawable rule and size update as setPencilDrawables, using the marker
     * drawables and markerSize.
     */
    public final void setMarkerDrawables(int markerStrokeWidth, int color,  ImageView markerNibImage,ImageView markerBodyImage, ImageView markerNibTipImage, boolean overRideState) {
        Drawable markerNibDrawable;
        switch (markerStrokeWidth) {
            case 81:
                markerNibDrawable = getResources().getDrawable(R.drawable.marker_medium_nib);
                markerNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                markerNibImage.setImageDrawable(markerNibDrawable);
                markerBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_medium_body));
                markerNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_medium_nib_tip));
                break;
            case 82:
                markerNibDrawable = getResources().getDrawable(R.drawable.marker_thick_nib);
                markerNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                markerNibImage.setImageDrawable(markerNibDrawable);
                markerBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_thick_body));
                markerNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_thick_nib_tip));
                break;
            default:
                markerNibDrawable = getResources().getDrawable(R.drawable.marker_thin_nib);
                markerNibDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                markerNibImage.setImageDrawable(markerNibDrawable);
                markerBodyImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_thin_body));
                markerNibTipImage.setImageDrawable(getResources().getDrawable(R.drawable.marker_thin_nib_tip));
                break;
        }
        if (overRideState) {
            markerSize = markerStrokeWidth;
        }
    }

    /**
     * Same level choice as the other tools, but with a single image and no color; eraserSize
     * changes only when overRideState is true.
     */
    public final void setEraserDrawable(int eraserStrokeWidth, ImageView currentNibImage, boolean overRideState) {
        Drawable eraserDrawable;
        switch (eraserStrokeWidth) {
            case 81:
                eraserDrawable = getResources().getDrawable(R.drawable.eraser_medium);
                currentNibImage.setImageDrawable(eraserDrawable);
                break;
            case 82:
                eraserDrawable = getResources().getDrawable(R.drawable.eraser_thick);
                currentNibImage.setImageDrawable(eraserDrawable);
                break;
            default:
                eraserDrawable = getResources().getDrawable(R.drawable.eraser_thin);
                currentNibImage.setImageDrawable(eraserDrawable);
                break;
        }
        if (overRideState) {
            eraserSize = eraserStrokeWidth;
        }
    }

    // Maps a width percentage to the thin (80), medium (81) or thick (82) level
    public static int toSizeLevel(int percentage) {
        // 0 to 32 gives thin.
        if (percentage >= 0 && percentage < 33) {
            return 80;
        }
        else if (percentage < 33 || percentage >= 66) {
            return 82;
        }
        else {
            return 81;
        }
    }

    /**
     * Reads content from the undo button's enabled state; false before the views are bound or
     * while undo is disabled.
     */
    public final boolean hasContent() {
        boolean hasContents = false;
        if (undoButton != null && undoButton.isEnabled()) {
            hasContents = true;
        }
        return hasContents;
    }
}

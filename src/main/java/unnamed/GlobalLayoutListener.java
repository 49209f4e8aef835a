package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.zadashboards.R;

/**
 * Global layout listener that acts by kind; owner must match the kind. Kind 3 treats owner as a
 * BrushFragment: after the first layout (when the tools' positions are measured) it selects the
 * saved brush and then removes itself. Kind 5 (the chart action sheet) expands its bottom sheet and
 * skips the collapsed state; kinds 6 and 7 (the dashboard and workspace/folder pickers) expand their
 * bottom sheet; kind 8 (the hand-draw screen's root) removes itself after the first layout. The
 * sheet kinds stay registered, so every layout pass expands the sheet again.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public GlobalLayoutListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3: {
                BrushFragment fragment = (BrushFragment) this.owner;
                Context context = fragment.getContext();
                View selected;
                View first;
                View second;
                View third;
                int color;
                // 22 pen, 44 highlighter, 55 eraser; anything else (33) is the pencil. 22 when
                // nothing is saved.
                switch (AnnotatorSettings.readPreference(context, "brushId", 22)) {
                    case 22:
                        selected = fragment.penButton;
                        color = fragment.brushSettings.getPenColor(context);
                        first = fragment.pencilButton;
                        second = fragment.highlighterButton;
                        third = fragment.eraserButton;
                        break;
                    case 44:
                        selected = fragment.highlighterButton;
                        color = fragment.brushSettings.getMarkerColor(context);
                        first = fragment.pencilButton;
                        second = fragment.penButton;
                        third = fragment.eraserButton;
                        break;
                    case 55:
                        selected = fragment.eraserButton;
                        // The eraser uses the fixed colour resource, as a click on it does.
                        color = fragment.getResources().getColor(R.color.current_brush_color);
                        first = fragment.pencilButton;
                        second = fragment.penButton;
                        third = fragment.highlighterButton;
                        break;
                    default:
                        selected = fragment.pencilButton;
                        color = fragment.brushSettings.getPencilColor(context);
                        first = fragment.penButton;
                        second = fragment.highlighterButton;
                        third = fragment.eraserButton;
                        break;
                }
                // The selected tool stays raised where it was laid out; animateSelection later
                // raises a newly picked tool to the same height.
                fragment.targetY = selected.getY();
                fragment.selectedColor = color;
                BrushFragment.lowerNibs(first, second, third);
                fragment.selectedToolView = selected;
                first.setAlpha(fragment.dimmedAlpha);
                second.setAlpha(fragment.dimmedAlpha);
                third.setAlpha(fragment.dimmedAlpha);
                // Removed at once so later layout passes do not undo the user's choice.
                fragment.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 8: {
                // The hand-draw screen's root (HandDrawNoteFragment): as the annotator's own
                // ScribbleFragment does, it only removes itself after the first layout.
                HandDrawNoteFragment fragment = (HandDrawNoteFragment) this.owner;
                fragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 5: {
                DialogFragment fragment = (DialogFragment) this.owner;
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) fragment.getDialog().findViewById(R.id.design_bottom_sheet));
                // 3 is BottomSheetBehavior.STATE_EXPANDED.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
                return;
            }
            default: {
                DialogFragment fragment = (DialogFragment) this.owner;
                BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) fragment.getDialog().findViewById(R.id.design_bottom_sheet));
                behavior.setState(3);
                return;
            }
        }
    }
}

/*
 * Base for constraint helpers that can push their own visibility and elevation onto the views they
 * reference. Two layout attributes decide at inflation which of the two is passed on. On attach,
 * each referenced view found in a ConstraintLayout parent gets the helper's visibility and an
 * elevation boost. The elevation and visibility setters refresh layout features after storing the
 * new value, and subclasses supply updatePreLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityElevationHelper extends ConstraintHelperView
{
    /**
     * Both flags start false and are set only in init, from the XML attributes.
     */
    public boolean usesVisibility;
    public boolean usesElevation;
    
    public VisibilityElevationHelper(final Context context) {
        super(context);
    }
    
    public VisibilityElevationHelper(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    public VisibilityElevationHelper(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
    
    @Override
    public final void applyLayoutFeaturesInParent(final ConstraintLayout constraintLayout) {
        this.applyLayoutFeatures(constraintLayout);
    }
    
    @Override
    public void init(final AttributeSet set) {
        // Runs the parent's initialisation before reading the two attributes. With a null
        // attribute set both flags stay false.
        super.init(set);
        if (set != null) {
            final TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(set, LayoutStyleables.CONSTRAINT_LAYOUT);
            for (int indexCount = obtainStyledAttributes.getIndexCount(), i = 0; i < indexCount; ++i) {
                final int index = obtainStyledAttributes.getIndex(i);
                // attributes 6 and 22 make the helper pass its visibility and elevation on to the referenced views
                if (index == 6) {
                    this.usesVisibility = true;
                }
                else if (index == 22) {
                    this.usesElevation = true;
                }
            }
            // The TypedArray is recycled after the loop, which the platform requires before it can
            // reuse the array.
            obtainStyledAttributes.recycle();
        }
    }
    
    public abstract void updatePreLayout(final FlowContainer container, final int widthSpec, final int heightSpec);
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing unless one of the flags is set and the parent is a ConstraintLayout.
        if (this.usesVisibility || this.usesElevation) {
            final ViewParent parent = this.getParent();
            if (parent instanceof ConstraintLayout) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)parent;
                final int visibility = this.getVisibility();
                final float elevation = this.getElevation();
                // Only the first count entries of ids are used, and an id with no matching view in
                // the parent is skipped.
                for (int i = 0; i < this.count; ++i) {
                    final View viewById = constraintLayout.getViewById(this.ids[i]);
                    if (viewById != null) {
                        if (this.usesVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added to the view's current translationZ rather than
                        // replacing it, and only when it is positive. For example, elevation 4 on
                        // a view at translationZ 2 leaves it at 6.
                        if (this.usesElevation && elevation > 0.0f) {
                            viewById.setTranslationZ(viewById.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void setElevation(final float elevation) {
        super.setElevation(elevation);
        // The refresh runs after the new elevation is stored.
        this.refreshLayoutFeatures();
    }
    
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        // The refresh runs after the new visibility is stored.
        this.refreshLayoutFeatures();
    }
}

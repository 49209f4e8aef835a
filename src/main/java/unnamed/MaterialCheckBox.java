/*
 * Check box that can tint its button from the theme's surface and control colors instead of a
 * supplied tint. The tint list is built on first use from three theme attributes and then cached
 * in materialTintList. Turning the option on applies that list and turning it off clears the
 * button tint. On attach, the list is applied again if the option is on and no button tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.zoho.zadashboards.R;

public final class MaterialCheckBox extends TintableCheckBox {
    /**
     * Four state sets, matched by index to the four colors built below: enabled checked, enabled
     * unchecked, disabled checked, disabled unchecked.
     */
    public static final int[][] CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built only on the first call; later calls return the cached list.
        if (this.materialTintList == null) {
            int[] iArr = new int[4];
            int iResolveColorAttr = Preconditions6.resolveColorAttr(this, R.attr.colorControlActivated);
            int iResolveColorAttr2 = Preconditions6.resolveColorAttr(this, R.attr.colorOnSurface);
            int iResolveColorAttr3 = Preconditions6.resolveColorAttr(this, R.attr.colorSurface);
            // Each color mixes the surface color with another theme color at a set factor. The
            // checked color uses the activated control color at 1.0, the unchecked one uses
            // on-surface at 0.54, and both disabled states use on-surface at 0.38.
            int iCompositeColor = Preconditions6.compositeColor(iResolveColorAttr3, 1.0f, iResolveColorAttr);
            int iCompositeColor2 = Preconditions6.compositeColor(iResolveColorAttr3, 0.54f, iResolveColorAttr2);
            int iCompositeColor3 = Preconditions6.compositeColor(iResolveColorAttr3, 0.38f, iResolveColorAttr2);
            iArr[0] = iCompositeColor;
            iArr[1] = iCompositeColor2;
            iArr[2] = iCompositeColor3;
            iArr[3] = Preconditions6.compositeColor(iResolveColorAttr3, 0.38f, iResolveColorAttr2);
            this.materialTintList = new ColorStateList(CHECKED_STATES, iArr);
        }
        return this.materialTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the list again only if nothing has set a button tint by attach time, so an
        // explicit tint set earlier is kept.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}

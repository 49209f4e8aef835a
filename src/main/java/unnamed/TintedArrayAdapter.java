/*
 * Array adapter that highlights the row whose text matches the settings' current text. The
 * highlight is a background of the tint color; when a tint state list exists, it also gets a
 * pressed ripple and selected or hovered overlays. The color state lists are derived from the
 * settings and cached in fields, and getView reads them for each row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class TintedArrayAdapter extends ArrayAdapter {
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public final TintSettings settings;

    public TintedArrayAdapter(TintSettings tintSettings, Context context, int i, String[] strArr) {
        super(context, i, strArr);
        this.settings = tintSettings;
        // Runs once here, so the cached lists reflect the settings at construction; after the
        // settings change, this method must be called again.
        updateColorStateLists();
    }

    // The ripple uses the pressed color; the background tint blends the selected and hovered colors over the tint color.
    public final void updateColorStateLists() {
        TintSettings tintSettings = this.settings;
        ColorStateList colorStateList;
        ColorStateList colorStateList2;
        ColorStateList colorStateList3 = tintSettings.tintStateList;
        if (colorStateList3 != null) {
            // Only the pressed color is taken from the tint list, with 0 as the fallback when no
            // state matches.
            int colorForState = colorStateList3.getColorForState(new int[]{android.R.attr.state_pressed}, 0);
            // The trailing empty state set matches every other state, so the ripple is transparent
            // (0) unless the row is pressed.
            colorStateList = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{colorForState, 0});
        } else {
            colorStateList = null;
        }
        this.rippleColor = colorStateList;
        // The background tint needs both a non-zero tint color and a state list; otherwise it
        // stays null.
        if (tintSettings.tintColor != 0 && tintSettings.tintStateList != null) {
            int colorForState2 = tintSettings.tintStateList.getColorForState(new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, 0);
            int colorForState3 = tintSettings.tintStateList.getColorForState(new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, 0);
            // Selected and not pressed gets the selected color composited over tintColor, hovered
            // and not pressed gets the hovered color over it, and every other state falls back to
            // plain tintColor.
            colorStateList2 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, new int[0]}, new int[]{Cam16Factory.compositeColors(colorForState2, tintSettings.tintColor), Cam16Factory.compositeColors(colorForState3, tintSettings.tintColor), tintSettings.tintColor});
        } else {
            colorStateList2 = null;
        }
        this.backgroundTint = colorStateList2;
    }

    @Override // android.widget.ArrayAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        Drawable drawable;
        View view = super.getView(position, convertView, parent);
        // Views that are not TextViews are returned untouched.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Only the matching row gets a background, and only when tintColor is non-zero. Every
            // other row's background is set to null, which also clears highlights left on recycled
            // views.
            if (this.settings.getText().toString().contentEquals(textView.getText()) && this.settings.tintColor != 0) {
                drawable = new ColorDrawable(this.settings.tintColor);
                // With a ripple color present, the plain color is tinted by the state-based list
                // and wrapped in a ripple for pressed feedback.
                if (this.rippleColor != null) {
                    drawable.setTintList(this.backgroundTint);
                    drawable = new RippleDrawable(this.rippleColor, drawable, null);
                }
            } else {
                drawable = null;
            }
            textView.setBackground(drawable);
        }
        return view;
    }
}

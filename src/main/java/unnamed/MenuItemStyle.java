/*
 * Supplies an icon drawable and a Coil ImageRequest through abstract getters.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class MenuItemStyle {
    public abstract Drawable getIcon();
    public abstract coil.request.ImageRequest getAction();
}

/*
 * Exposes a single alpha value for all children of a ViewGroup as an animatable property. The last
 * value set is stored in a view tag, so reads return it.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.zoho.zadashboards.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    @Override
    public final Object get(Object object) {
        // Before any set the tag is empty, so the property reads as fully opaque, 1.0.
        Float f = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (f != null) {
            return f;
        }
        return Float.valueOf(1.0f);
    }

    @Override
    public final void set(Object object, Object obj) {
        ViewGroup target = (ViewGroup) object;
        Float targetAlpha = (Float) obj;
        float floatValue = targetAlpha.floatValue();
        // Only the children present at this moment receive the alpha; children added later are not
        // changed by this call.
        target.setTag(R.id.mtrl_internal_children_alpha_tag, targetAlpha);
        int childCount = target.getChildCount();
        for (int i = 0; i < childCount; i++) {
            target.getChildAt(i).setAlpha(floatValue);
        }
    }

    public ChildrenAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}

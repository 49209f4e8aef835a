/*
 * Reads, writes and compares one per-view value chosen by variant, on top of IndexedBase's tag
 * key, value type, change type and minimum SDK. Variants 0 and the default handle Boolean values,
 * and variants 1 and 2 handle CharSequence. Each variant pairs a getter and a setter from h88 or
 * j88.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewTagAccessor extends IndexedBase {
    public final int variant;

    /**
     * Arguments map in order to tagKey, valueType, changeType, minSdk and variant.
     */
    public ViewTagAccessor(int i, Class cls, int i2, int i3, int i4) {
        super();
        this.variant = i4;
        this.tagKey = i;
        this.valueType = cls;
        this.changeType = i2;
        this.minSdk = i3;
    }

    @Override
    public final Object getValue(View view) {
        switch (this.variant) {
            case 0:
                return h88.c(view);
            case 1:
                return h88.a(view);
            case 2:
                return j88.b(view);
            default:
                return h88.b(view);
        }
    }

    @Override
    public final void setValue(View view, Object obj) {
        switch (this.variant) {
            case 0:
                // Passing a value of the wrong type for the variant throws ClassCastException.
                h88.f(view, (Boolean) obj);
                break;
            case 1:
                h88.e(view, (CharSequence) obj);
                return;
            case 2:
                j88.c(view, (CharSequence) obj);
                return;
            default:
                h88.d(view, (Boolean) obj);
                return;
        }
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        boolean first = false;
        switch (this.variant) {
            case 0:
                // Null counts as false, so null and FALSE do not differ, while null and TRUE do.
                Boolean bool = (Boolean) obj;
                if (bool != null && bool.booleanValue()) {
                    first = true;
                }
                Boolean bool2 = (Boolean) obj2;
                if (first != (bool2 != null && bool2.booleanValue())) {
                    return true;
                }
                return false;
            case 1:
                // TextUtils.equals compares character content and treats two nulls as equal, so a
                // String and a StringBuilder with the same characters do not differ.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null && bool3.booleanValue()) {
                    first = true;
                }
                Boolean bool4 = (Boolean) obj2;
                if (first != (bool4 != null && bool4.booleanValue())) {
                    return true;
                }
                return false;
        }
    }
}

/*
 * Builds views from tag names. A few widget types have dedicated factory methods that use
 * compatibility classes or theme style attributes, and other names go through reflection.
 * Reflective creation looks the constructor up in a static cache keyed by the short name, loads
 * the class with the given prefix on a miss, and returns null on any exception. The
 * single-attribute id arrays and the three package prefixes are shared constants.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.zoho.zadashboards.R;

import java.lang.reflect.Constructor;

public class ViewInflater {
    /**
     * Each reflectively created view must declare a (Context, AttributeSet) constructor; otherwise
     * getConstructor throws and createView returns null.
     */
    public static final Class[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
    public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};
    public static final int[] accessibilityHeadingAttrs = new int[]{android.R.attr.accessibilityHeading};
    public static final int[] accessibilityPaneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] screenReaderFocusableAttrs = new int[]{android.R.attr.screenReaderFocusable};
    public static final String[] widgetPrefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
    public static final KeyValueStore constructorCache = new KeyValueStore(0);
    public final Object[] constructorArgs = new Object[2];

    public StyledAutoCompleteTextView createAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new StyledAutoCompleteTextView(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public StyledButton createButton(Context context, AttributeSet attrs) {
        return new StyledButton(context, attrs, R.attr.buttonStyle);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        return new AppCompatCheckBox(context, attrs);
    }

    public StyledEditText createEditText(Context context, AttributeSet attrs) {
        return new StyledEditText(context, attrs);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        KeyValueStore cache = constructorCache;
        // The cache key is the name without its prefix, so once a constructor is cached for a name
        // it is reused whatever prefix is passed later.
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                // Build the fully qualified class name
                String fullName = (prefix != null) ? prefix.concat(name) : name;
                // The class is loaded without running its static initializer at this point, and
                // asSubclass throws if the class is not a View.
                constructor = Class.forName(fullName, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}

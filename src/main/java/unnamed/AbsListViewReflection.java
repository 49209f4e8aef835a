/*
 * Finds three hidden AbsListView and AdapterView methods once, when the class loads, and makes
 * them callable through reflection. available becomes true only after all three lookups succeed,
 * so callers should check it before using any of the Method fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
    public static boolean available = false;
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;

    static {
        try {
            final Class<Float> type = Float.TYPE;
            positionSelectorMethod = AbsListView.class.getDeclaredMethod("positionSelector", Integer.TYPE, View.class, Boolean.TYPE, type, type);
            AbsListViewReflection.positionSelectorMethod.setAccessible(true);
            (setSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", Integer.TYPE)).setAccessible(true);
            (setNextSelectedPositionIntMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE)).setAccessible(true);
            available = true;
        }
        catch (final NoSuchMethodException ex) {
            // A missing method leaves available false, and any handle not yet found stays null.
            ex.printStackTrace();
        }
    }
}

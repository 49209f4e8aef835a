/*
 * Tests a touch event state's pointers and motion event source.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {
    public static final MultiProvider SOURCE_KIND = DispatchHelper.KIND_A;

    /**
     * Returns true when every pointer has tool type 2, including when there are no pointers.
     * Otherwise the result is decided at the first pointer with another tool type, by whether the
     * motion event reports source 8194 or 1048584.
     */
    public static final boolean isFromMouseOrStylus(TouchEventState touchEventState) {
        List pointers = touchEventState.pointers;
        int size = pointers.size();
        int i = 0;
        while (i < size) {
            if (((CacheStore2) pointers.get(i)).toolType == 2) {
                i++;
                continue;
            }
            InputEvent inputEvent = touchEventState.getMotionEvent();
            // A null motion event counts as matching neither source, which leads to false.
            if (inputEvent == null || !inputEvent.isFromSource(8194)) {
                InputEvent otherEvent = touchEventState.getMotionEvent();
                if (otherEvent == null || !otherEvent.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}

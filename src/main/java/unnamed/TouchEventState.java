/*
 * Snapshots a pointer event and reduces it to one action code. With a MotionEvent source,
 * classification, button and meta state come from the event, and the code comes from its masked
 * action. Without one, the code is inferred from the pointer list.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class TouchEventState {
    public final int buttonState;
    public final int classification;
    public final int metaState;
    public final List pointers;
    public final TabResult source;
    public int actionState;

    public TouchEventState(List pointers, TabResult tabResult) {
        this.pointers = pointers;
        this.source = tabResult;
        int i = 0;
        int i2 = Build.VERSION.SDK_INT;
        MotionEvent motionEvent;
        // getClassification exists only from API 29, so earlier versions record 0.
        this.classification = (i2 < 29 || (motionEvent = getMotionEvent()) == null) ? 0 : motionEvent.getClassification();
        MotionEvent motionEvent1 = getMotionEvent();
        this.buttonState = motionEvent1 != null ? motionEvent1.getButtonState() : 0;
        MotionEvent motionEvent2 = getMotionEvent();
        this.metaState = motionEvent2 != null ? motionEvent2.getMetaState() : 0;
        MotionEvent motionEvent3 = getMotionEvent();
        if (motionEvent3 != null) {
            // Classifications 3 and 5 are the two-finger swipe and pinch values added in API 34;
            // on older versions both flags stay false.
            boolean z = i2 >= 34 && motionEvent3.getClassification() == 3;
            boolean z2 = i2 >= 34 && motionEvent3.getClassification() == 5;
            int actionMasked = motionEvent3.getActionMasked();
            // Masked actions follow MotionEvent constants: 0 down, 1 up, 2 move, 5 pointer down, 6
            // pointer up, 7 hover move, 8 scroll, 9 hover enter, 10 hover exit. Example: a plain
            // move gives 3, a pinch move gives 8. Actions 3 and 4 keep 0.
            if (actionMasked == 0) {
                i = z ? 10 : (z2 ? 7 : 1);
            } else if (actionMasked != 1) {
                if (actionMasked == 2 || actionMasked == 7) {
                    if (z) {
                        i = 11;
                    } else if (z2) {
                        i = 8;
                    } else {
                        i = 3;
                    }
                } else if (actionMasked == 5) {
                    if (z) {
                        i = 10;
                    } else if (z2) {
                        i = 7;
                    } else {
                        i = z2 ? 8 : 1;
                    }
                } else if (actionMasked != 6) {
                    if (actionMasked == 8) {
                        i = 6;
                    } else if (actionMasked == 9) {
                        i = 4;
                    } else if (actionMasked == 10) {
                        i = 5;
                    }
                } else if (z) {
                    i = 12;
                } else if (z2) {
                    i = 9;
                } else if (z2) {
                    i = 8;
                } else {
                    i = 2;
                }
            } else if (z) {
                i = 12;
            } else if (z2) {
                i = 9;
            } else {
                i = 2;
            }
        } else {
            // Without an event, the first pointer that is last or cancelled sets the code to 2 or
            // 1. If none matches, or the list is empty, the code is 3.
            int size = this.pointers.size();
            while (true) {
                if (i >= size) {
                    i = 3;
                    break;
                }
                CacheStore2 cacheStore2 = (CacheStore2) this.pointers.get(i);
                if (DrawInsets.isLastPointer(cacheStore2)) {
                    i = 2;
                    break;
                } else if (DrawInsets.isCancelled(cacheStore2)) {
                    i = 1;
                    break;
                }
                i++;
            }
        }
        this.actionState = i;
    }

    /**
     * Returns null without a source; otherwise it casts the holder's secondary slot, which must
     * hold a MotionEvent or null.
     */
    public final MotionEvent getMotionEvent() {
        TabResult tabResult = this.source;
        if (tabResult != null) {
            return (MotionEvent) ((MultiHolder) tabResult.holder).secondary;
        }
        return null;
    }
}

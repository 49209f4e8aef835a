/*
 * Bundles unrelated helpers around one shared target object whose type depends on how the instance
 * was built: a clock function, a View, a Fragment or a 4-byte buffer. The kind code fixed at
 * construction decides the toString output. In the int constructor, it also decides whether target
 * becomes an epoch-millisecond clock (kind 9) or a new ByteBuffer. Each helper that reads target
 * casts it to the type it needs, so calling a helper on an instance built for another role throws
 * ClassCastException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.tasks.Task;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ApiClient2 implements DigestUpdater {
    public final Object target;
    public final int kind;

    /**
     * Returns a one-entry header map with the id written as decimal text, or an empty map when the
     * id is null; for example, 42 yields a single header whose value is "42".
     */
    public Map buildOrgIdHeaders(Long l) {
        if (l != null) {
            return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("ZANALYTICS-ORGID", l.toString()));
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    // Whole days from now until the given time, never negative.
    public Integer daysUntil(Long l) {
        if (l == null) {
            return null;
        }
        // Integer division truncates toward zero; for example, a time 1.5 days ahead gives
        // 129600000 / 86400000 = 1, and one a day in the past gives -1. Target must be a Function0
        // returning a Number.
        int i = (int) ((l - ((Number) ((Function0) this.target).invoke()).longValue()) / 86400000L);
        // The negative case is clamped here, so -1 becomes 0.
        return Integer.valueOf(i < 0 ? 0 : i);
    }

    /**
     * Target must be a View or null; with null nothing happens.
     */
    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Picks the view that gets the soft keyboard: the target itself if it is a text editor or in
     * edit mode, else the view focused in its window, else the window's content view.
     */
    public void requestFocusSafely() {
        View view = (View) this.target;
        if (view != null) {
            View edittext;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                edittext = view;
            } else {
                edittext = view.getRootView().findFocus();
            }
            if (edittext == null) {
                edittext = view.getRootView().findViewById(android.R.id.content);
            }
            // The keyboard is requested only while that view's window has focus.
            if (edittext != null && edittext.hasWindowFocus()) {
                View focusView = edittext;
                // Posting defers the call to the view's UI queue, so it runs after the current
                // pass and after the focus request above.
                focusView.post(() -> ((InputMethodManager) focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 0));
            }
        }
    }

    public ApiClient2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public String toString() {
        // Only kind 2 has its own text, and it treats target as a Fragment.
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((androidx.fragment.app.Fragment) this.target);
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public ApiClient2(int kind) {
        this.kind = kind;
        // Kind 9 makes target a function returning the current time in epoch milliseconds, the
        // form daysUntil expects; any other kind gets a 4-byte buffer for update.
        switch (kind) {
            case 9:
                Function0 serviceFactory3RetainedSingleton2 = () -> kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds();
                this.target = serviceFactory3RetainedSingleton2;
                break;
            default:
                this.target = ByteBuffer.allocate(4);
                break;
        }
    }

    @Override
    public void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer value = (Integer) obj;
        if (value == null) {
            return;
        }
        messageDigest.update(bytes);
        ByteBuffer buffer = (ByteBuffer) this.target;
        // The one buffer is shared by every call on this instance, so the reset, write and read
        // must stay under this lock.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(value.intValue()).array());
        }
    }
}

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

/**
 * kind selects the behaviour, and the type of target depends on it. Each method casts target, so
 * calling a method that does not fit the kind throws ClassCastException.
 */
public class ApiClient2 implements com.google.android.gms.tasks.OnCompleteListener, HeaderValues, DigestUpdater, ErrorHandler2 {
    public final Object target;
    public final int kind;

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 3: {
                Exception exception = task.getException();
                if (exception == null) {
                    // A task can finish without an exception and still be canceled. In that case
                    // the continuation is canceled instead of resumed.
                    if (task.isCanceled()) {
                        ((kotlinx.coroutines.CancellableContinuation) this.target).cancel(null);
                    } else {
                        ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(task.getResult());
                    }
                } else {
                    ((kotlinx.coroutines.CancellableContinuation) this.target).resumeWith(kotlin.ResultKt.createFailure(exception));
                }
                break;
            }
            case 6:
                ((PendingOperation) this.target).completion.complete(null);
                break;
            default: {
                com.google.android.gms.tasks.TaskCompletionSource resultCallback7 = (com.google.android.gms.tasks.TaskCompletionSource) this.target;
                // Success is ignored; only failures reach the callback.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; a null one throws here.
                    exception.getClass();
                    resultCallback7.trySetException(exception);
                }
                break;
            }
        }
    }

    public Map buildOrgIdHeaders(Long l) {
        if (l != null) {
            // The header is sent only when an org id is present; otherwise the map is empty.
            return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("ZANALYTICS-ORGID", l.toString()));
        }
        return kotlin.collections.MapsKt.emptyMap();
    }

    // Whole days from now until the given time, never negative.
    public Integer daysUntil(Long l) {
        if (l == null) {
            return null;
        }
        // target returns the current time in milliseconds, and 86400000 is one day. For example, a
        // time 36 hours ahead gives 129600000 / 86400000 = 1. The division truncates toward zero
        // before the clamp.
        int i = (int) ((l - ((Number) ((Function0) this.target).invoke()).longValue()) / 86400000L);
        return Integer.valueOf(i < 0 ? 0 : i);
    }

    public void hideKeyboard() {
        View view = (View) this.target;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void requestFocusSafely() {
        View view = (View) this.target;
        if (view != null) {
            View edittext;
            // A text editor takes focus itself. Otherwise the window's current focus is used, then
            // the content root.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                edittext = view;
            } else {
                edittext = view.getRootView().findFocus();
            }
            if (edittext == null) {
                edittext = view.getRootView().findViewById(android.R.id.content);
            }
            if (edittext != null && edittext.hasWindowFocus()) {
                // Runs only when the window has focus, and it is posted rather than run now.
                View focusView = edittext;
                focusView.post(() -> ((InputMethodManager) focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 0));
            }
        }
    }

    @Override
    public void handleErrorGlobally(ErrorModal errorModal) {
        errorModal.getClass();
        ReportHandler reportHandler = (ReportHandler) this.target;
        // Errors with these codes are shown inline as a message instead of going to the navigator.
        List listOfArgs = CollectionsKt.listOf(new Integer[]{6028, 7545, 7358, 7321});
        // Loading ends on both paths.
        reportHandler.finishLoading();
        // If the last message is already an error item, this error goes to the navigator instead
        // of adding a second inline error.
        if (!listOfArgs.contains(Integer.parseInt(StringUtils.substringBefore(Long.valueOf(errorModal.getErrorCode()).toString(), "%"))) || (CollectionsKt.lastOrNull((List) reportHandler.messagesState.getValue()) instanceof ErrorMessageItem)) {
            ErrorHandler2 errorHandler2 = reportHandler.navigator;
            if (errorHandler2 != null) {
                // With no navigator set, the error is dropped.
                errorHandler2.handleErrorGlobally(errorModal);
            }
        } else {
            reportHandler.addMessage(new ErrorMessageItem(NetworkUtils.formatMessage(errorModal.getErrorMessage())));
        }
    }

    @Override
    public void handleTimeOutError(Function1 function1) {
        ErrorHandler2 errorHandler2 = ((ReportHandler) this.target).navigator;
        if (errorHandler2 != null) {
            errorHandler2.handleTimeOutError(function1);
        }
    }

    public ApiClient2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public String toString() {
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
        switch (kind) {
            case 9:
                Function0 serviceFactory3RetainedSingleton2 = () -> kotlinx.datetime.Clock.System.INSTANCE.now().toEpochMilliseconds();
                this.target = serviceFactory3RetainedSingleton2;
                break;
            default:
                // Four bytes hold exactly one int, and update reuses this buffer.
                this.target = ByteBuffer.allocate(4);
                break;
        }
    }

    @Override
    public Set getKeys() {
        return ((io.ktor.util.StringValues) ByteUtils.copyHeaders((MapWrapperFactory) this.target)).entries();
    }

    @Override
    public void addValues(String name, Iterable iterable) {
        name.getClass();
        // A null name, value or element throws before anything is appended.
        iterable.getClass();
        Headers2 headers = (MapWrapperFactory) this.target;
        String encodedName = io.ktor.http.CodecsKt.encodeURLParameter(name, false);
        ArrayList encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            String value = (String) iterator.next();
            value.getClass();
            encodedValues.add(io.ktor.http.CodecsKt.encodeURLParameter(value, true));
        }
        headers.appendAll(encodedName, encodedValues);
    }

    @Override
    public void update(byte[] bytes, Object obj, MessageDigest messageDigest) {
        Integer value = (Integer) obj;
        // A null value leaves the digest untouched, including the bytes.
        if (value == null) {
            return;
        }
        messageDigest.update(bytes);
        ByteBuffer buffer = (ByteBuffer) this.target;
        // The buffer is shared by every call on this instance. Its position is reset so putInt
        // writes at index 0. ByteBuffer is big-endian by default, so 1 is written as 00 00 00 01.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(value.intValue()).array());
        }
    }
}

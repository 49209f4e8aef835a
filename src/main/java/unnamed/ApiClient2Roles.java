/*
 * Static forms of ApiClient2's roles, each taking the client as self and casting its target to the
 * type that role needs. onComplete turns a finished Play services Task into the outcome its waiter
 * expects, chosen by self.kind. handleErrorGlobally and handleTimeOutError route report errors
 * through a ReportHandler and its navigator. getKeys and addValues read and extend a header
 * builder. No state is kept here, so a caller must pass a client whose target matches the role it
 * calls.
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

/** The R8-merged ApiClient2's roles nothing reaches (OnCompleteListener, ErrorHandler2, HeaderValues), moved from it unchanged (`this.` → `self.`). */
final class ApiClient2Roles {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ApiClient2Roles() {
    }

    static void onComplete(ApiClient2 self, Task task) {
        // The kind picks the target's type: 3 is a coroutine continuation, 6 is a
        // PendingOperation, and any other kind is a TaskCompletionSource.
        switch (self.kind) {
            case 3: {
                Exception exception = task.getException();
                // An exception takes precedence over cancellation. A cancelled task with no
                // exception cancels the continuation instead of resuming it.
                if (exception == null) {
                    if (task.isCanceled()) {
                        ((kotlinx.coroutines.CancellableContinuation) self.target).cancel(null);
                    } else {
                        ((kotlinx.coroutines.CancellableContinuation) self.target).resumeWith(task.getResult());
                    }
                } else {
                    ((kotlinx.coroutines.CancellableContinuation) self.target).resumeWith(kotlin.ResultKt.createFailure(exception));
                }
                break;
            }
            case 6:
                ((PendingOperation) self.target).completion.complete(null);
                break;
            // Only failures are passed to the completion source; a successful task leaves it
            // untouched here.
            default: {
                com.google.android.gms.tasks.TaskCompletionSource resultCallback7 = (com.google.android.gms.tasks.TaskCompletionSource) self.target;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    exception.getClass();
                    resultCallback7.trySetException(exception);
                }
                break;
            }
        }
    }

    static void handleErrorGlobally(ApiClient2 self, ErrorModal errorModal) {
        errorModal.getClass();
        ReportHandler reportHandler = (ReportHandler) self.target;
        // Error codes that are shown as an inline error message in the report's messages instead
        // of going to the global handler.
        List listOfArgs = CollectionsKt.listOf(new Integer[]{6028, 7545, 7358, 7321});
        // Loading is finished before either path runs, whether the error is shown inline or
        // handled globally.
        reportHandler.finishLoading();
        // The code's text up to "%" is parsed as an int. For example, 6028 gives "6028" (there is
        // no "%", so the whole string is kept), which is in the list, so an ErrorMessageItem is
        // added. If the last message already is one, the navigator handles the error instead, as
        // it does for any other code.
        if (!listOfArgs.contains(Integer.parseInt(StringUtils.substringBefore(Long.valueOf(errorModal.getErrorCode()).toString(), "%"))) || (CollectionsKt.lastOrNull((List) reportHandler.messagesState.getValue()) instanceof ErrorMessageItem)) {
            ErrorHandler2 errorHandler2 = reportHandler.navigator;
            // With no navigator set, the error is dropped.
            if (errorHandler2 != null) {
                errorHandler2.handleErrorGlobally(errorModal);
            }
        } else {
            reportHandler.addMessage(new ErrorMessageItem(NetworkUtils.formatMessage(errorModal.getErrorMessage())));
        }
    }

    static void handleTimeOutError(ApiClient2 self, Function1 function1) {
        ErrorHandler2 errorHandler2 = ((ReportHandler) self.target).navigator;
        if (errorHandler2 != null) {
            errorHandler2.handleTimeOutError(function1);
        }
    }

    static Set getKeys(ApiClient2 self) {
        // Returns the name-to-values entries of the StringValues that ByteUtils.copyHeaders builds
        // from the target.
        return ((io.ktor.util.StringValues) ByteUtils.copyHeaders((MapWrapperFactory) self.target)).entries();
    }

    static void addValues(ApiClient2 self, String name, Iterable iterable) {
        name.getClass();
        iterable.getClass();
        Headers2 headers = (MapWrapperFactory) self.target;
        // The name is encoded with spaceToPlus false and each value with it true, so a space
        // inside a value becomes "+".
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
}

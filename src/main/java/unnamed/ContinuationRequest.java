/*
 * Pairs a supplier of current bounds with a cancellable continuation, mainly so both can be shown
 * in a debug string. toString adds the object's hex hash and the coroutine's name when its context
 * has one.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharsKt;

public final class ContinuationRequest {

    public final Function0 currentBounds;
    public final CancellableContinuation continuation;

    public ContinuationRequest(Function0 currentBounds, CancellableContinuation continuation) {
        this.currentBounds = currentBounds;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        String prefix = null;
        String name;

        CancellableContinuation continuation = this.continuation;
        // Reads the CoroutineName element from the continuation's context; it is null when no name
        // was set.
        CoroutineName element = continuation.getContext().get(CoroutineName.Key);
        if (element != null) {
            name = element.getName();
        } else {
            name = null;
        }

        int hash = this.hashCode();
        // Checks that 16 is a legal radix before the hash is formatted in hex.
        CharsKt.checkRadix(16);
        String pointer = Integer.toString(hash, 16);
        pointer.getClass();

        if (name != null) {
            // A name "scroll" gives "Request@1a2b[scroll](currentBounds()=..."; without a name
            // only "(" follows the hash.
            prefix = StringBuilderUtils.concatThree("[", name, "](");
        }

        // currentBounds is invoked on every toString call, so the text shows the bounds at that
        // moment.
        return "Request@" + pointer + (prefix != null ? prefix : "(") + "currentBounds()=" + this.currentBounds.invoke() + ", " +
                "continuation=" + this.continuation + ")";
    }
}

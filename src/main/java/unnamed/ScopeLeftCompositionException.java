/*
 * Stackless cancellation whose message is picked by its argument: 1 gives the coroutine-scope
 * text, and any other value gives the rememberCoroutineScope text.
 */
package unnamed;

public final class ScopeLeftCompositionException extends StacklessCancellation {
    public ScopeLeftCompositionException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}

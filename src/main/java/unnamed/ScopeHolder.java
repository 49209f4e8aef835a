/*
 * Bundles three fixed lambda actions with a scope derived from a given CoroutineContextHolder. The
 * scope's context is the given context plus a ChildJob built from the CoroutineJob stored under
 * ContextKey5, or from null when the context holds none, passed through
 * CoroutineScopes.createScope.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScopeHolder {
    public final Function2 firstAction;
    public final Function4 secondAction;
    public final Function0 thirdAction;
    public final CoroutineContextHolder scope;

    public ScopeHolder(CoroutineContextHolder params) {
        BinaryLambda binaryLambda = new BinaryLambda((byte) 0, 29);
        QuaternaryLambda quaternaryLambda = new QuaternaryLambda(9);
        NullaryLambda nullaryLambda = new NullaryLambda(18);
        this.firstAction = binaryLambda;
        this.secondAction = quaternaryLambda;
        this.thirdAction = nullaryLambda;
        CoroutineContext context = params.context;
        CoroutineJob parentJob = (CoroutineJob) context.get(ContextKey5.INSTANCE);
        this.scope = CoroutineScopes.createScope(context.plus(new ChildJob(parentJob)));
    }
}

/*
 * Transform step whose function produces another future. applyTransform runs the AsyncTransform on
 * the input, and setResult passes that future to setFuture instead of storing it as a plain value.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AsyncTransformFuture extends TransformFuture {
    public AsyncTransformFuture(ResultFuture future, Object function) {
        super(future, function);
    }

    @Override
    public final Object applyTransform(Object function, Object input) throws InterruptedException, ExecutionException {
        AsyncTransform transform = (AsyncTransform) function;
        ResultFuture result = transform.apply(input);
        if (result != null) {
            return result;
        }
        // A null future is reported through CoroutineUtil.fail; the null return below is reached
        // only if fail returns.
        CoroutineUtil.fail(ElementMapper.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", transform));
        return null;
    }

    @Override
    public final void setResult(Object result) {
        setFuture((ResultFuture) result);
    }
}

/*
 * Wraps a bounds builder as a pipeline. Each add call wraps an operation built from the
 * empty-value mode in an OperationWrapper and sends it through dispatch to the builder's a method.
 * flush and the subscription calls hand this wrapper to static helpers. The builder is fixed at
 * construction and exposed through getPipeline.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PipelineWrapper implements PipelineBuilder, PipelineHolder {
    public final LatLngBoundsBuilder pipeline;

    public PipelineWrapper(LatLngBoundsBuilder latLngBoundsBuilder) {
        this.pipeline = latLngBoundsBuilder;
    }

    @Override
    public final LatLngBoundsBuilder getPipeline() {
        return pipeline;
    }

    @Override
    public final void addFilter(EmptyValueMode emptyValueMode) {
        // Filter, mapper and transform differ only in the operation type they wrap; all go through
        // dispatch, so the builder receives them in call order.
        this.dispatch(new OperationWrapper(new FilterOperation(emptyValueMode)));
    }

    @Override
    public final void addMapper(EmptyValueMode emptyValueMode) {
        this.dispatch(new OperationWrapper(new SpaceTypeWrapper(emptyValueMode)));
    }

    @Override
    public final void addTransform(EmptyValueMode emptyValueMode) {
        this.dispatch(new OperationWrapper(new SpacingSpan(emptyValueMode)));
    }

    @Override
    public final PipelineBuilder copy() {
        // copy starts from a fresh builder created with 0, so operations already added are not
        // carried over.
        return new PipelineWrapper(new LatLngBoundsBuilder(0));
    }

    @Override
    public final void dispatch(WindowLayoutProvider windowLayoutProvider) {
        this.pipeline.a(windowLayoutProvider);
    }

    @Override
    public final void flush() {
        ColorUtils.finish(this);
    }

    @Override
    public final void subscribe(String topic, Function1 callback) {
        AppCoroutines.subscribe(this, topic, callback);
    }

    @Override
    public final void subscribeAll(Function1[] callbacks, Function1 callback) {
        AppCoroutines.subscribeAll(this, callbacks, callback);
    }

    @Override
    public final void unsubscribe(String topic) {
        AppCoroutines.unsubscribe(this, topic);
    }
}

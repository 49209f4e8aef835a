/*
 * Converts each model with the dispatcher's own ResultConverter and passes the result straight to
 * ResultPublisher.publish.
 */
package unnamed;

public final class ResultDispatcher {
    public final ResultConverter converter;

    public ResultDispatcher() {
        this.converter = new ResultConverter();
    }

    public final void dispatch(MultiTypeAdapter weakCallModel) {
        ResultPublisher.publish(converter.convert(weakCallModel));
    }
}

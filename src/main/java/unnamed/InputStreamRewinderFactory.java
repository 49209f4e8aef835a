/*
 * Rewinder factory for InputStream data. It reports InputStream as its data class and wraps each
 * stream, together with the stored byte-array pool, in a MultiTypeWrapper.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements RewinderFactory {
    public final ComponentBuilder byteArrayPool;

    public InputStreamRewinderFactory(ComponentBuilder componentBuilder) {
        this.byteArrayPool = componentBuilder;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataRewinder build(Object data) {
        return new MultiTypeWrapper((InputStream) data, this.byteArrayPool);
    }
}

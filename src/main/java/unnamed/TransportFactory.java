/*
 * Creates transports only for encodings in the supplied set. A supported encoding gets a new
 * ProfileDao built from the stored context, a fixed name string, the encoding,
 * AppticsDebug.VARIANT_5 and the stored executor. Any other encoding is logged together with the
 * supported set and yields null.
 */
package unnamed;

import java.util.Set;

public final class TransportFactory implements TransportFactoryApi {
    public final Set supportedEncodings;
    public final TransportContext clock;
    public final ExecutorService2 transportPolicy;

    public TransportFactory(Set set, TransportContext transportContext, ExecutorService2 executorService2) {
        this.supportedEncodings = set;
        this.clock = transportContext;
        this.transportPolicy = executorService2;
    }

    @Override // unnamed.TransportFactoryApi
    public final Transport createTransport(EncodingName encodingName) {
        AppticsDebug transformer = AppticsDebug.VARIANT_5;
        Set set = this.supportedEncodings;
        if (set.contains(encodingName)) {
            return new ProfileDao(this.clock, "FCM_CLIENT_EVENT_LOGGING", encodingName, transformer, this.transportPolicy);
        }
        CryptoLog.logFormatError("%s is not supported byt this factory. Supported encodings are: %s.", new Object[] {encodingName, set});
        return null;
    }
}

/*
 * Registers a JSON response converter on a ClientBuilder that decodes with the given JsonCodec.
 * The static block builds a JsonFactory from the default codec and a JsonModule when the class
 * loads.
 */
package unnamed;

public abstract class FeatureRegistrar {
    public static void register(ClientBuilder clientBuilder, JsonCodec jsonCodec) {
        io.ktor.http.ContentType mediaType = MediaTypes.JSON;
        // The converter is appended to the builder's converter list, so converters added earlier
        // stay ahead of it.
        clientBuilder.converters.add(new ResponseConverter(new ResponseDecoder(jsonCodec), mediaType, mediaType.equals(mediaType) ? PlatformAdapter.ANY_MATCHER : new PolymorphicDelegate(mediaType)));
    }

    static {
        JsonModule jsonModule = new JsonModule(6);
        JsonFactory.create(JsonCodec.DEFAULT, jsonModule);
    }
}

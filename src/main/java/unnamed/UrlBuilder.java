/*
 * Mutable builder that holds the parts of a URL, fills in defaults and produces an immutable Url
 * plus its string form. A new builder has an empty host, port 0, no scheme or credentials, no path
 * segments and nothing in the query map. Callers set the public fields, and setPort checks the
 * range. build fills defaults, decodes the stored path, segment and credential text, and pairs it
 * with a copy of the query parameters and the toString text.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;

public final class UrlBuilder {
    public static final Url defaultUrl;

    public String host;
    public boolean encodedHost;
    /**
     * 0 means not set, so fillDefaults then takes the default port.
     */
    public int port;
    public UrlScheme scheme;
    public String username;
    public String password;
    public String encodedPath;
    public List pathSegments;
    public MapWrapperFactory queryParameters;
    /**
     * Built over queryParameters; build reads the query map back through its target field.
     */
    public ApiClient2 queryBuilder;

    static {
        // Built once at class load; fillDefaults copies host, scheme and port from defaultUrl.
        UrlBuilder builder = new UrlBuilder();
        HttpUrlSetter.takeFrom(builder, "http://localhost");
        defaultUrl = builder.build();
    }

    /**
     * Sets every part to its unset value. encodedPath comes from UTF-8 encoding an empty value
     * into a buffer, then passing each byte through SwitchFunction into a StringBuilder.
     */
    public UrlBuilder() {
        Headers.Companion.getClass();
        this.host = "";
        this.encodedHost = false;
        this.port = 0;
        this.scheme = null;
        this.username = null;
        this.password = null;

        Set safePathChars = StringUtils2.unreserved;
        Charset charset = Charsets.UTF_8;
        charset.getClass();
        StringBuilder string = new StringBuilder();
        CharsetEncoder encoder = charset.newEncoder();
        encoder.getClass();
        String value = "";
        int count = value.length();
        EncodedBuffer sink = new EncodedBuffer();
        FlowKt.encodeToBuffer(encoder, sink, value, 0, count);
        StringUtils2.forEachByte(sink, new SwitchFunction(string, 18));
        this.encodedPath = string.toString();

        Iterable segmentList = EmptyList.INSTANCE;
        // segmentList is Kotlin's EmptyList, so the loop below runs zero times and pathSegments
        // starts empty.
        List<String> segmentListCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(segmentList, 10));

        for (String segment : (Iterable<String>) segmentList) {
            ((String) segment).getClass();
            StringBuilder builder = new StringBuilder();
            Charset segmentCharset = Charsets.UTF_8;
            int currentUtf8Index = 0;

            while (currentUtf8Index < segment.length()) {
                int currentIndex = currentUtf8Index;
                char currentChar = segment.charAt(currentIndex);

                // Characters outside the allowed sets are percent-encoded byte by byte
                if (!StringUtils2.pathSafeChars.contains(currentChar) && !StringUtils2.pathExtraChars.contains(currentChar)) {
                    currentUtf8Index = '\ud800' <= currentChar && currentChar < '\ue000' ? 2 : 1;
                    CharsetEncoder utf8encoder = segmentCharset.newEncoder();
                    utf8encoder.getClass();
                    int endUtf8Index = currentIndex + currentUtf8Index;
                    EncodedBuffer utf8sink = new EncodedBuffer();
                    // Only the chars from currentIndex up to endUtf8Index are encoded. Each
                    // resulting UTF-8 byte is then appended as its own percent escape.
                    FlowKt.encodeToBuffer(utf8encoder, utf8sink, segment, currentIndex, endUtf8Index);

                    while (!utf8sink.isExhausted()) {
                        while (!utf8sink.isExhausted()) {
                            byte unsignedByte = utf8sink.readByte();
                            byte currentByte = unsignedByte;
                            builder.append(StringUtils2.percentEncode(currentByte));
                        }
                    }

                    // Moves past the encoded chars, e.g. from index 4 to 6 after a surrogate pair.
                    currentUtf8Index = endUtf8Index;
                } else {
                    builder.append(currentChar);
                    // A char in either allowed set is copied unchanged and advances the index by
                    // one.
                    ++currentUtf8Index;
                }
            }

            String segmentResult = builder.toString();
            segmentListCopy.add(segmentResult);
        }

        this.pathSegments = segmentListCopy;
        MapWrapperFactory parameterMap = new MapWrapperFactory(6);

        // EmptySet yields no names, so nothing is appended to the parameter map here.
        for (String queryParameters : (Iterable<String>) (Iterable) EmptySet.INSTANCE) {
            String queryParametersCopy = queryParameters;
            queryParametersCopy.getClass();
            String encodedText = StringUtils2.encodeParameter(queryParametersCopy, false);
            List encodedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(segmentList, 10));

            for (String value2 : (Iterable<String>) segmentList) {
                String it = value2;
                it.getClass();
                String encodedItem = StringUtils2.encodeParameter(it, true);
                encodedValues.add(encodedItem);
            }

            parameterMap.appendAll(encodedText, encodedValues);
        }

        this.queryParameters = parameterMap;
        this.queryBuilder = new ApiClient2(this.queryParameters, 4);
    }

    /**
     * Acts only when the host is empty and the scheme is not named file, using UrlScheme.DEFAULT
     * when no scheme is set. It then takes the default host, plus the default scheme and port if
     * those are unset. A hostless file URL is left as it is.
     */
    public final void fillDefaults() {
        if (this.host.length() <= 0) {
            if (!getScheme().name.equals("file")) {
                this.host = defaultUrl.host;
                if (this.scheme == null) {
                    this.scheme = defaultUrl.scheme;
                }

                if (this.port == 0) {
                    this.setPort(defaultUrl.port);
                }
            }
        }
    }

    /**
     * fillDefaults runs first, so the scheme, host and port copied below already hold defaults.
     * Segments, username and password are decoded with decodePart and the path with decodePath;
     * null credentials stay null.
     */
    public final Url build() {
        this.fillDefaults();
        UrlScheme scheme = this.scheme;

        String host = this.host;

        int port = this.port;

        Iterable<String> segments = this.pathSegments;

        List destinationList = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
        Iterator iterator = segments.iterator();

        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            destinationList.add(StringUtils2.decodePart(item));
        }
        Headers queryParameters = ComposeUtils2.copyHeaders((MapWrapperFactory) this.queryBuilder.target);
        String decodedPath = StringUtils2.decodePath(0, 0, 15, this.encodedPath);
        String username = this.username;

        String decodedUsername;
        if (username != null) {
            decodedUsername = StringUtils2.decodePart(username);
        } else {
            decodedUsername = null;
        }
        String password = this.password;

        String decodedPassword;
        if (password != null) {
            decodedPassword = StringUtils2.decodePart(password);
        } else {
            decodedPassword = null;
        }

        // Runs again before toString so the string form is built from the same filled-in fields.
        this.fillDefaults();
        String urlString = this.toString();
        return new Url(scheme, host, port, (List) destinationList, queryParameters, decodedPath, decodedUsername, decodedPassword, urlString);
    }

    /**
     * An unset scheme reads as UrlScheme.DEFAULT, which fillDefaults relies on for its file check.
     */
    public final UrlScheme getScheme() {
        UrlScheme result;
        if (this.scheme == null) {
            UrlScheme defaultScheme = UrlScheme.DEFAULT;
            result = UrlScheme.DEFAULT;
        } else {
            result = this.scheme;
        }

        return result;
    }

    /**
     * Accepts 0 to 65535 inclusive. For example, 443 is stored, while -1 or 65536 goes to
     * throwIllegalArgument and leaves the port unchanged.
     */
    public final void setPort(int value) {
        if (value >= 0) {
            if (value < 65536) {
                this.port = value;
                return;
            }
        }

        Preconditions.throwIllegalArgument("Port must be between 0 and 65535, or 0 if not set. Provided: " + value);
    }

    @Override
    public final String toString() {
        // appendUri writes this builder's text into a StringBuilder sized 256 up front.
        StringBuilder builder = new StringBuilder(256);
        AppUtils.appendUri(this, builder);
        return builder.toString();
    }
}

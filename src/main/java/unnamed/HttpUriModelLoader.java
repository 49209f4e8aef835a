/*
 * Glide model loader that accepts only http and https Uris. It converts each accepted Uri to a
 * GlideUrl built from the Uri's string form and hands it to a wrapped loader. Glide asks handles
 * first; buildLoadData then delegates with the same size and options.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriModelLoader implements ModelLoader {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ModelLoader delegate;

    public HttpUriModelLoader(ModelLoader modelLoader) {
        this.delegate = modelLoader;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        return this.delegate.buildLoadData(new GlideUrl(((Uri) obj).toString()), width, height, options);
    }

    @Override
    public final boolean handles(Object obj) {
        // Matching is exact and case-sensitive, so an upper-case HTTP scheme is rejected; a Uri
        // with no scheme gives null, which is not in the set.
        return SUPPORTED_SCHEMES.contains(((Uri) obj).getScheme());
    }
}

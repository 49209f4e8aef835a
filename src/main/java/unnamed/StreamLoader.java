package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.stream.UrlLoader;
import java.io.InputStream;

/**
 * Glide's UrlLoader (what its UrlLoader.StreamFactory builds) as the tree's ResourceDecoder: URL models are loaded as
 * streams through the GlideUrl loader handed in.
 */
public final class StreamLoader implements ResourceDecoder {
    public final ModelLoader loader;

    @SuppressWarnings("unchecked")
    public StreamLoader(ModelLoader inner) {
        this.loader = new UrlLoader((ModelLoader<GlideUrl, InputStream>) inner);
    }

    @Override
    public final boolean handles(Object model) {
        return this.loader.handles(model);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.loader.buildLoadData(model, width, height, options);
    }
}

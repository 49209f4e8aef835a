package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.StringLoader;
import java.io.InputStream;

/**
 * Glide's StringLoader (what its StringLoader.StreamFactory builds) as the tree's ResourceDecoder: string models are
 * loaded as streams through the Uri loader handed in. kind is the merged factory's tag (0 = the stream factory).
 */
public final class UriStreamLoader implements ResourceDecoder {
    public final StringLoader<InputStream> loader;
    public final int kind;

    @SuppressWarnings("unchecked")
    public UriStreamLoader(ModelLoader inner, int kind) {
        this.loader = new StringLoader<>((ModelLoader<android.net.Uri, InputStream>) inner);
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        return this.loader.handles((String) model);
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.loader.buildLoadData((String) model, width, height, options);
    }
}

package unnamed;

import com.bumptech.glide.load.Options;

/**
 * The model-loader registry's empty loader (what Glide's MultiModelLoaderFactory hands out while every matching loader is
 * already being built): it handles no model and gives no load data. kind is the R8 merge's tag.
 */
public final class NoOpLoader implements ResourceDecoder {
    public final int kind;

    public NoOpLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}

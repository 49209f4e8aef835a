package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * What the loader registry (InsightDataRepository, Glide's MultiModelLoaderFactory copy) returns for two or more matching
 * loaders: Glide's own MultiModelLoader over them, sharing the registry's exception-list pool. MultiModelLoader is
 * package-private in Glide 4.16, so it is built by reflection under its real name; kind is the R8 merge tag, read nowhere.
 */
public final class CompositeLoader implements ResourceDecoder {
    public final int kind;
    public final ModelLoader inner;

    public CompositeLoader(int kind, List loaders, Pools.Pool exceptionListPool) {
        this.kind = kind;
        try {
            Constructor constructor = Class.forName("com.bumptech.glide.load.model.MultiModelLoader")
                .getDeclaredConstructor(List.class, Pools.Pool.class);
            constructor.setAccessible(true);
            this.inner = (ModelLoader) constructor.newInstance(loaders, exceptionListPool);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean handles(Object model) {
        return inner.handles(model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return inner.buildLoadData(model, width, height, options);
    }
}

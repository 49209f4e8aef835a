/*
 * Glide model loader that tests whether it handles a model and builds load data for a size.
 */
package unnamed;

public interface ResourceDecoder extends com.bumptech.glide.load.model.ModelLoader {
    boolean handles(Object model);

    com.bumptech.glide.load.model.ModelLoader.LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options);
}

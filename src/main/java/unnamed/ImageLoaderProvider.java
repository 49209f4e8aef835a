/*
 * Supplies an ImageLoaderService through its single factory method, newImageLoader.
 */
package unnamed;

public interface ImageLoaderProvider {
    ImageLoaderService newImageLoader();
}

/*
 * Callback that receives an image request together with its result.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(coil.request.ImageRequest menuAction, coil.request.ImageResult imageResult);
}

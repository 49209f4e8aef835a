package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeHelper {
    public static final int zeroValue;
    public static final long zeroConstraints;

    static {
        zeroValue = 0;
        if ((1 & 1) == 0) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("width and height must be >= 0");
        }
        zeroConstraints = androidx.compose.ui.unit.ConstraintsKt.createConstraints(0, 0, 0, 0);
    }

    /**
     * An image request passes through unchanged; anything else becomes the data of a new coil image
     * request built with the Context read from the composition.
     */
    public static final coil.request.ImageRequest toComposition(Object obj, androidx.compose.runtime.Composer composer) {
        if (obj instanceof coil.request.ImageRequest) {
            return (coil.request.ImageRequest) obj;
        }
        androidx.compose.runtime.ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
        Context context = (Context) composer.consume(localContext);
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(context);
        imageRequestBuilder.data(obj);
        return imageRequestBuilder.build();
    }
}

package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeHelper {
    public static final int zeroValue;
    public static final long zeroConstraints;

    static {
        zeroValue = 0;
        if ((1 & 1) == 0) {
            ConstraintErrors.report("width and height must be >= 0");
        }
        zeroConstraints = DurationFactory.create(0, 0, 0, 0);
    }

    /**
     * A MenuAction passes through unchanged; anything else becomes the data of a new image request
     * built with the Context read from the composition.
     */
    public static final MenuAction toComposition(Object obj, CompositionHost composer) {
        if (obj instanceof MenuAction) {
            return (MenuAction) obj;
        }
        NullableRef localContext = AndroidCompositionLocals_androidKt.b;
        Context context = (Context) ((CompositionHostImpl) composer).consume(localContext);
        ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
        imageRequestBuilder.data = obj;
        return imageRequestBuilder.build();
    }
}

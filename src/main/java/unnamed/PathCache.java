/*
 * Shared drawing objects created once at class load: two paths, two bounds rectangles, a path
 * builder over the first path, a text renderer, and a repository. Each of the repository's six
 * setters receives a function that maps a datum to a double.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class PathCache {
    public static final Path firstPath = new Path();
    public static final Path secondPath = new Path();
    public static final RectF firstBounds = new RectF();
    public static final RectF secondBounds = new RectF();
    public static final OAuthTokenRepository repository;
    public static final ArcPathBuilder arcBuilder;
    public static final CanvasTextRenderer textRenderer;

    static {
        new RectF();
        OAuthTokenRepository tokenRepository = new OAuthTokenRepository();
        Double zero = 0.0d;
        // The first three setters receive functions that ignore the datum and always return zero.
        tokenRepository.setDatabase((kotlin.jvm.functions.Function1<Object, Double>) datum -> zero);
        tokenRepository.setIamOAuthTokenDao((kotlin.jvm.functions.Function1<Object, Double>) datum -> zero);
        tokenRepository.setCurrentUserDao((kotlin.jvm.functions.Function1<Object, Double>) datum -> zero);
        // The last three functions read padding, radius and lastValue; the datum must be an
        // ArcSlice, or the cast throws.
        tokenRepository.setCurrentUserIAMOAuthTokenDao((kotlin.jvm.functions.Function1<Object, Double>) datum -> (double) ((ArcSlice) datum).padding);
        tokenRepository.setCache((kotlin.jvm.functions.Function1<Object, Double>) datum -> (double) ((ArcSlice) datum).radius);
        tokenRepository.setApi((kotlin.jvm.functions.Function1<Object, Double>) datum -> ((ArcSlice) datum).lastValue);
        repository = tokenRepository;
        arcBuilder = new ArcPathBuilder(firstPath);
        textRenderer = new CanvasTextRenderer();
    }
}

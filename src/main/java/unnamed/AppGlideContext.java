/*
 * Wraps the application context of whatever context is given and keeps the collaborators passed to
 * its constructor, each stored once in a final field, plus one static default options object built
 * when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class AppGlideContext extends ContextWrapper {
    public static final TransitionDefaults defaultOptions;
    /**
     * Not set by the constructor and not final, so it stays null until a caller assigns it.
     */
    public ComponentRegistry registry;
    public final ComponentBuilder arrayPool;
    public final EngagementStatsDao memoryCache;
    public final SsoKitHelper bitmapPool;
    public final PlatformAdapter decodeFormat;
    public final List targetList;
    public final t10 eventListener;
    public final ConnectionFactory connectionFactory;
    public final int logLevel;

    static {
        TransitionDefaults options = new TransitionDefaults();
        options.factory = TransitionFactories.NONE;
        defaultOptions = options;
    }

    public AppGlideContext(Context context, ComponentBuilder arrayPool, EngagementStatsDao memoryCache,
            SsoKitHelper bitmapPool, PlatformAdapter decodeFormat, t10 eventListener, List targetList,
            ConnectionFactory connectionFactory) {
        // Only the application context is wrapped, never the passed context itself.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
        this.targetList = targetList;
        this.eventListener = eventListener;
        this.connectionFactory = connectionFactory;
        logLevel = 4;
    }
}

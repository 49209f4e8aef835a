package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlin.coroutines.CoroutineContext;

/**
 * A role of the merged holders (UtilityHub, PlatformAdapter): hands a byte channel on under a coroutine context.
 */
public interface GraphTraverser {
    ByteReadChannel consumeChannel(ByteReadChannel channel, CoroutineContext context);

    ByteReadChannel selectSend(ByteReadChannel channel, CoroutineContext context);
}

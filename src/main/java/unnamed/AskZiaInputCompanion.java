package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link AskZiaInput}: hands out its JSON serializer. */
public final class AskZiaInputCompanion {
    public final KSerializer<AskZiaInput> serializer() {
        return ApiInputSerializer.INSTANCE;
    }
}

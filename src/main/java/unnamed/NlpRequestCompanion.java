/*
 * Returns ZDDiagnosticKnowMoreSerializer.INSTANCE as this companion's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class NlpRequestCompanion {
    public final KSerializer serializer() {
        return ZDDiagnosticKnowMoreSerializer.INSTANCE;
    }
}

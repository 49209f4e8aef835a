package unnamed;

/**
 * Each serializer() call returns the shared CauseAndEffectPeriodSerializer instance.
 */
public final class CauseAndEffectPeriodCompanion {
    public final Serializer serializer() {
        return CauseAndEffectPeriodSerializer.INSTANCE;
    }
}

package unnamed;

/**
 * Stateless InteractionEvent; separate instances differ only by identity.
 */
public final class DefaultInteractionEvent
implements InteractionEvent {
}

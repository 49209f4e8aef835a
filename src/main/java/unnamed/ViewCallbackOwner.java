package unnamed;

/**
 * The owner TaggedHolder's kind 12 keeps beside its view and its API 33/34 back-callback helper (second). No caller
 * builds that kind or asks the owner for a member; it types that slot.
 */
public interface ViewCallbackOwner {
}

package unnamed;

/**
 * The object a StateHolder (and a FrameState's renderer field) holds, written from its callers: they only create it
 * and keep it, so it has no members of its own.
 */
public final class FrameRenderer {
}

package unnamed;

/** Builds a protocol message (a message builder's build step). */
public interface MessageProvider {
    GeneratedMessage provide();
}

package unnamed;

/**
 * A node of the Compose modifier chain that other node kinds (layout, observer, composition-local consumer)
 * build on. It declares no members of its own; each node kind adds its own.
 */
public interface Producer {
}

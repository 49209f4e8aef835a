package unnamed

/**
 * Element that creates a [ZDShareLoader] holding [key] and resets the node when the key changes.
 */
internal class KeyedNodeElement(
    val key: InteractionEmitter,
) : NodeElement<ZDShareLoader>() {
    override fun create(): ZDShareLoader = ZDShareLoader().also { it.emitter = key }

    /**
     * Resets only when the key differs, so an equal key keeps the node's existing state.
     */
    override fun update(node: ZDShareLoader) {
        if (node.emitter != key) {
            node.reset()
            node.emitter = key
        }
    }

    override fun equals(other: Any?) = other is KeyedNodeElement && other.key == key

    /**
     * Hashes only key, consistent with equals.
     */
    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}

package unnamed

/**
 * A role the merged text renderer ([CanvasTextRenderer]) takes on: a provider of drawing colours. No caller asks it
 * for a member; it types that renderer.
 */
interface ColorProvider

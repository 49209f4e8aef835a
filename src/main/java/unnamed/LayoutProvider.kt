package unnamed

/** A role CanvasTextRenderer takes on; nothing in the tree calls anything through the type (as ColorProvider). */
interface LayoutProvider

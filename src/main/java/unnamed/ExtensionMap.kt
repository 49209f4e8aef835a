package unnamed

/** A pivot's per-column visual properties ([PropSet], ZAProp.propSet), under the name ZAProp and PropSetSerializer use. */
typealias ExtensionMap = PropSet

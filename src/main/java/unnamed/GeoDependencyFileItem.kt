package unnamed

/** A geo dependency file with its path and fetch state ([ZDGeoDependencyFileItem]), under the name these callers use. */
typealias GeoDependencyFileItem = ZDGeoDependencyFileItem

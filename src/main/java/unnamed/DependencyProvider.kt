package unnamed

/**
 * A source of one dependency (the generated factories read their inputs through it: `get()` gives the instance),
 * under the name those factories use: the tree's [InstanceProvider].
 */
typealias DependencyProvider = InstanceProvider

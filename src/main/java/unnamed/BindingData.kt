package unnamed

/**
 * The data AbstractHolder.bindData takes. Nothing in the tree builds, passes or reads one, so it has no members
 * (written from its one use, as Api33Impl/Api34Impl).
 */
class BindingData

package unnamed

/**
 * The R8 composable-body holder ArrayUtils.memoFirst/memoSecond hand to composableLambdaInstance (ComposableBody(21) /
 * (22)), written from those uses: the constructor's kind only (the bodies of kinds 21/22 are not in the tree).
 */
class ComposableBody(@JvmField val kind: Int)

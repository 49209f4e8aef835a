package unnamed

/** An action a screen hands to its view model's `process`: the [MapLike] interface that every action implements. */
typealias ZDAction = MapLike

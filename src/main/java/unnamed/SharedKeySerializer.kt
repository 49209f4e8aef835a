package unnamed

/**
 * The key serializer the view-list models' generated serializers share (their lists of ids and the keys of
 * their JSON maps): kotlinx's String serializer ([StringSerializer]).
 */
typealias SharedKeySerializer = StringSerializer

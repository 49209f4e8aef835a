package unnamed

/**
 * The kind of an engagement record ([JsonValue.type]): the engagement store files each record under its kind. Only
 * the in-app update popup's kind is recorded through this path.
 */
enum class EventType {
    APP_UPDATES_POPUP,
}

package unnamed

/** The Ask Zia chat entry a load task is started for (ChitChatBase), under the name the task's case 25 reads it by. */
typealias WidgetSource = ChitChatBase
